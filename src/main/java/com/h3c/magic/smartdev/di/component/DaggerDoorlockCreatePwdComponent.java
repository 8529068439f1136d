/*
 * Wires the door-lock password-creation screen: the builder stores AppComponent and the screen's
 * View, and inject fills a DoorLockCreatPwdActivity with its presenter, a wait dialog and a share
 * dialog. Providers are chained so the model gets the IRepositoryManager and a DoorlockMainBL
 * instance, the module exposes it as the contract model, and the presenter takes that model plus
 * the View and an RxErrorHandler. Model and presenter are held in DoubleCheck providers, giving
 * one lazily created instance of each per component. AppComponent services are fetched on each
 * request. The builder must receive both inputs before build, and injection uses the built
 * component.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.DoorlockCreatePwdModule;
import com.h3c.magic.smartdev.di.module.DoorlockCreatePwdModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockCreatePwdModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockCreatePwdModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockCreatePwdPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockCreatePwdPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorLockCreatPwdActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorLockCreatPwdActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.ShareDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDoorlockCreatePwdComponent implements DoorlockCreatePwdComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * This caches the concrete model that the module's provideModel step receives, and that step's
     * result is cached again in modelProvider.
     */
    private Provider<DoorlockCreatePwdModel> doorlockCreatePwdModelProvider;
    private Provider<DoorlockCreatePwdContract.Model> modelProvider;
    private Provider<DoorlockCreatePwdContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<DoorlockCreatePwdPresenter> presenterProvider;

    /**
     * build on the returned builder throws unless appComponent and view were both set.
     */
    public static DoorlockCreatePwdComponent.Builder builder() {
        return new DaggerDoorlockCreatePwdComponent.Builder();
    }

    /**
     * The presenter is shared across all injections through this component because its provider
     * caches, but WaitDialog and ShareDialog are newly created for every injected activity.
     */
    private DoorLockCreatPwdActivity injectMembers(DoorLockCreatPwdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (DoorlockCreatePwdPresenter)this.presenterProvider.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DoorLockCreatPwdActivity_MembersInjector.injectShareDialog(instance, new ShareDialog());
        return instance;
    }

    /**
     * Private, so construction happens only after Builder.build has validated its fields.
     */
    private DaggerDoorlockCreatePwdComponent(DaggerDoorlockCreatePwdComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * Provider fields are assigned in dependency order, since each factory call captures the
     * providers set before it; reordering would pass a null field. No model or presenter exists
     * after this method, only the provider chain.
     */
    private void initialize(DaggerDoorlockCreatePwdComponent.Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // The model takes the repository-manager provider and a DoorlockMainBL factory, and
        // DoubleCheck turns it into a single lazily built instance.
        this.doorlockCreatePwdModelProvider = DoubleCheck.provider(DoorlockCreatePwdModel_Factory.create(this.repositoryManagerProvider, DoorlockMainBL_Factory.create()));
        this.modelProvider = DoubleCheck.provider(DoorlockCreatePwdModule_ProvideModelFactory.create(builder.doorlockCreatePwdModule, this.doorlockCreatePwdModelProvider));
        // The builder's View is wrapped as a constant, so every request yields that same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter needs model, view and error-handler providers, so it is assigned last, and
        // DoubleCheck limits it to one instance.
        this.presenterProvider = DoubleCheck.provider(DoorlockCreatePwdPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider));
    }

    @Override
    public void inject(DoorLockCreatPwdActivity activity) {
        this.injectMembers(activity);
    }

    private static final class Builder implements DoorlockCreatePwdComponent.Builder {
        private DoorlockCreatePwdModule doorlockCreatePwdModule;
        private AppComponent appComponent;
        private DoorlockCreatePwdContract.View view;

        private Builder() {
        }

        @Override
        public DoorlockCreatePwdComponent.Builder appComponent(AppComponent appComponent) {
            // Null is refused here with a NullPointerException, so the failure points at the
            // caller rather than at build.
            this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DoorlockCreatePwdComponent.Builder view(DoorlockCreatePwdContract.View view) {
            // The View gets the same immediate null check, and repeated calls keep only the newest
            // value.
            this.view = (DoorlockCreatePwdContract.View)Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DoorlockCreatePwdComponent build() {
            // Nothing else in the builder writes this field, so a default DoorlockCreatePwdModule
            // is always created at build.
            if (this.doorlockCreatePwdModule == null) {
                this.doorlockCreatePwdModule = new DoorlockCreatePwdModule();
            }

            // AppComponent is validated first, so a builder missing both inputs reports
            // AppComponent; one missing only the View reports the View contract type.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(DoorlockCreatePwdContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDoorlockCreatePwdComponent(this);
            }
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // The error handler is not stored; AppComponent is asked on each get, and null is
            // turned into a NullPointerException with this text.
            return (RxErrorHandler)Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The repository manager is looked up on demand the same way, with null rejected.
            return (IRepositoryManager)Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
