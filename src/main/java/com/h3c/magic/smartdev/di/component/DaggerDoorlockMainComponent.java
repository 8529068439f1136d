/*
 * Wires the main door-lock screen: the builder keeps the AppComponent and the screen's View, and
 * inject supplies a DoorlockMainActivity with its presenter, a wait dialog and two editor dialogs.
 * The model is built from the IRepositoryManager and a DoorlockMainBL instance and passed through
 * the module to become the contract model. The presenter is assembled from that model, the View
 * and an RxErrorHandler. DoubleCheck caches model and presenter once per component, while
 * repository manager and error handler are requested from AppComponent each time. Both builder
 * inputs are required before build, and inject follows build.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.DoorlockMainModule;
import com.h3c.magic.smartdev.di.module.DoorlockMainModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockMainModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockMainModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockMainPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockMainPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockMainActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockMainActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDoorlockMainComponent implements DoorlockMainComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * The cached concrete model is the input to the module's provideModel step, whose output
     * modelProvider caches under the contract type.
     */
    private Provider<DoorlockMainModel> doorlockMainModelProvider;
    private Provider<DoorlockMainContract.Model> modelProvider;
    private Provider<DoorlockMainContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<DoorlockMainPresenter> presenterProvider;

    /**
     * The returned builder throws from build unless appComponent and view are both supplied.
     */
    public static DoorlockMainComponent.Builder builder() {
        return new DaggerDoorlockMainComponent.Builder();
    }

    /**
     * The presenter is reused across injections through one component, while every call creates
     * fresh dialogs.
     */
    private DoorlockMainActivity injectMembers(DoorlockMainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (DoorlockMainPresenter)this.presenterProvider.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DoorlockMainActivity_MembersInjector.injectRenameDialog(instance, new EditorDialog());
        // Rename and user dialogs are two separate EditorDialog instances, so state set on one
        // does not show up in the other.
        DoorlockMainActivity_MembersInjector.injectUserDialog(instance, new EditorDialog());
        return instance;
    }

    /**
     * Only Builder.build calls this, after confirming both required inputs are present.
     */
    private DaggerDoorlockMainComponent(DaggerDoorlockMainComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * The assignments follow dependency order because every factory captures the provider fields
     * already set; a field used before its line would be null. Only providers exist after this,
     * and the presenter and model are made on first request.
     */
    private void initialize(DaggerDoorlockMainComponent.Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck ensures this component builds one model from the repository-manager provider
        // and the DoorlockMainBL factory.
        this.doorlockMainModelProvider = DoubleCheck.provider(DoorlockMainModel_Factory.create(this.repositoryManagerProvider, DoorlockMainBL_Factory.create()));
        this.modelProvider = DoubleCheck.provider(DoorlockMainModule_ProvideModelFactory.create(builder.doorlockMainModule, this.doorlockMainModelProvider));
        // The View supplied to the builder is returned as-is on every request.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is assigned last as it depends on all three earlier providers, and it is
        // created at most once per component.
        this.presenterProvider = DoubleCheck.provider(DoorlockMainPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider));
    }

    @Override
    public void inject(DoorlockMainActivity activity) {
        this.injectMembers(activity);
    }

    private static final class Builder implements DoorlockMainComponent.Builder {
        private DoorlockMainModule doorlockMainModule;
        private AppComponent appComponent;
        private DoorlockMainContract.View view;

        private Builder() {
        }

        @Override
        public DoorlockMainComponent.Builder appComponent(AppComponent appComponent) {
            // A null AppComponent throws a NullPointerException right away, and a second call
            // replaces the first value.
            this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DoorlockMainComponent.Builder view(DoorlockMainContract.View view) {
            // A null View is rejected in the same way, and the most recent View wins.
            this.view = (DoorlockMainContract.View)Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DoorlockMainComponent build() {
            // The builder exposes no module setter, so build always falls back to a new
            // DoorlockMainModule.
            if (this.doorlockMainModule == null) {
                this.doorlockMainModule = new DoorlockMainModule();
            }

            // The AppComponent check runs first, so its message is the one reported when both
            // inputs are absent.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(DoorlockMainContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDoorlockMainComponent(this);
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
            // AppComponent is consulted on every get, and a null handler throws a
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
            // The repository manager follows the same uncached lookup and null check.
            return (IRepositoryManager)Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
