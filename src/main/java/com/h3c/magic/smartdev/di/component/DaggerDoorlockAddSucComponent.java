/*
 * Wires the screen shown after a door lock is added: a builder takes the AppComponent and the
 * screen's View, and inject gives a DoorlockAddSucActivity its presenter, a wait dialog and a
 * rename dialog. The model is built from the IRepositoryManager and a DoorlockMainBL instance,
 * then exposed through the module as the contract model. The presenter combines that model, the
 * View and an RxErrorHandler. DoubleCheck makes model and presenter lazy single instances per
 * component, while the repository manager and error handler are looked up from AppComponent on
 * demand. build requires both inputs, and inject may only be called on the built component.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.DoorlockAddSucModule;
import com.h3c.magic.smartdev.di.module.DoorlockAddSucModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddSucModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddSucModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddSucPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddSucPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddSucActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddSucActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDoorlockAddSucComponent implements DoorlockAddSucComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * This field holds the cached concrete model, and modelProvider below wraps the module step
     * that turns it into the contract type.
     */
    private Provider<DoorlockAddSucModel> doorlockAddSucModelProvider;
    private Provider<DoorlockAddSucContract.Model> modelProvider;
    private Provider<DoorlockAddSucContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<DoorlockAddSucPresenter> presenterProvider;

    /**
     * Both appComponent and view must be set on the returned builder, or build throws.
     */
    public static DoorlockAddSucComponent.Builder builder() {
        return new DaggerDoorlockAddSucComponent.Builder();
    }

    /**
     * The presenter is taken from its DoubleCheck provider, so repeated injections through one
     * component share it; each call still creates a fresh WaitDialog and a fresh EditorDialog for
     * renaming.
     */
    private DoorlockAddSucActivity injectMembers(DoorlockAddSucActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (DoorlockAddSucPresenter)this.presenterProvider.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DoorlockAddSucActivity_MembersInjector.injectRenameDialog(instance, new EditorDialog());
        return instance;
    }

    /**
     * Reached only through Builder.build, which has already checked for required inputs.
     */
    private DaggerDoorlockAddSucComponent(DaggerDoorlockAddSucComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * Each line passes providers assigned on earlier lines into the next factory, so the order
     * cannot be rearranged without a factory receiving a null field. Nothing is instantiated until
     * the presenter is first requested.
     */
    private void initialize(DaggerDoorlockAddSucComponent.Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // The model is backed by DoorlockMainBL rather than DoorlockAddBL, and DoubleCheck keeps a
        // single model for this component.
        this.doorlockAddSucModelProvider = DoubleCheck.provider(DoorlockAddSucModel_Factory.create(this.repositoryManagerProvider, DoorlockMainBL_Factory.create()));
        this.modelProvider = DoubleCheck.provider(DoorlockAddSucModule_ProvideModelFactory.create(builder.doorlockAddSucModule, this.doorlockAddSucModelProvider));
        // This wraps the exact View object from the builder, returned unchanged on every request.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter comes last since it depends on the three providers above, and it is
        // created once per component.
        this.presenterProvider = DoubleCheck.provider(DoorlockAddSucPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider));
    }

    @Override
    public void inject(DoorlockAddSucActivity activity) {
        this.injectMembers(activity);
    }

    private static final class Builder implements DoorlockAddSucComponent.Builder {
        private DoorlockAddSucModule doorlockAddSucModule;
        private AppComponent appComponent;
        private DoorlockAddSucContract.View view;

        private Builder() {
        }

        @Override
        public DoorlockAddSucComponent.Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected immediately with a NullPointerException, and a later
            // call overwrites the stored component.
            this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DoorlockAddSucComponent.Builder view(DoorlockAddSucContract.View view) {
            // The View is checked for null the same way, and the last value set is the one used.
            this.view = (DoorlockAddSucContract.View)Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DoorlockAddSucComponent build() {
            // No method here assigns the module, so build always creates a default
            // DoorlockAddSucModule.
            if (this.doorlockAddSucModule == null) {
                this.doorlockAddSucModule = new DoorlockAddSucModule();
            }

            // With both inputs missing the AppComponent check fires first, so the message names
            // AppComponent rather than the View type.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(DoorlockAddSucContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDoorlockAddSucComponent(this);
            }
        }
    }

    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Each get asks AppComponent again rather than caching, and a null handler becomes a
            // NullPointerException with this message.
            return (RxErrorHandler)Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // This uses the same on-demand lookup and null check for the repository manager that
            // the model factory receives.
            return (IRepositoryManager)Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
