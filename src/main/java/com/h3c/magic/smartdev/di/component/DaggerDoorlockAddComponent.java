/*
 * Wires the door-lock add screen: a builder collects the app-wide AppComponent and the screen's
 * View, and inject hands a DoorlockAddActivity its presenter and a wait dialog. The presenter is
 * built from a model, the View and an RxErrorHandler, and the model is built from the
 * IRepositoryManager and a DoorlockAddBL instance. Model and presenter are wrapped in DoubleCheck,
 * so each component instance creates them lazily once and reuses them. The repository manager and
 * error handler are fetched from AppComponent each time they are requested. Both builder inputs
 * must be set before build, and inject comes after build.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.smartdev.di.module.DoorlockAddModule;
import com.h3c.magic.smartdev.di.module.DoorlockAddModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockAddBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDoorlockAddComponent implements DoorlockAddComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * The concrete model cache feeds the module's provideModel step, whose result is cached again
     * in modelProvider under the contract type the presenter expects.
     */
    private Provider<DoorlockAddModel> doorlockAddModelProvider;
    private Provider<DoorlockAddContract.Model> modelProvider;
    private Provider<DoorlockAddContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<DoorlockAddPresenter> presenterProvider;

    /**
     * The returned builder refuses to build until both appComponent and view have been supplied.
     */
    public static DoorlockAddComponent.Builder builder() {
        return new DaggerDoorlockAddComponent.Builder();
    }

    /**
     * The presenter comes from a cached provider, so a second activity injected by the same
     * component gets the same presenter, while the WaitDialog is a new instance on every call.
     */
    private DoorlockAddActivity injectMembers(DoorlockAddActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (DoorlockAddPresenter)this.presenterProvider.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        return instance;
    }

    /**
     * Private, so instances come only from Builder.build after its checks have passed.
     */
    private DaggerDoorlockAddComponent(DaggerDoorlockAddComponent.Builder builder) {
        this.initialize(builder);
    }

    /**
     * Order matters because each factory receives provider fields assigned on earlier lines;
     * moving a line up would hand it a still-null field. Only provider objects are created here,
     * and no model or presenter is built yet.
     */
    private void initialize(DaggerDoorlockAddComponent.Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.doorlockAddModelProvider = DoubleCheck.provider(DoorlockAddModel_Factory.create(this.repositoryManagerProvider, DoorlockAddBL_Factory.create()));
        this.modelProvider = DoubleCheck.provider(DoorlockAddModule_ProvideModelFactory.create(builder.doorlockAddModule, this.doorlockAddModelProvider));
        // The View given to the builder is held as a fixed instance, and every request returns
        // that same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is built last because it needs the model, view and error-handler
        // providers, and DoubleCheck keeps it to one per component.
        this.presenterProvider = DoubleCheck.provider(DoorlockAddPresenter_Factory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider));
    }

    @Override
    public void inject(DoorlockAddActivity activity) {
        this.injectMembers(activity);
    }

    private static final class Builder implements DoorlockAddComponent.Builder {
        private DoorlockAddModule doorlockAddModule;
        private AppComponent appComponent;
        private DoorlockAddContract.View view;

        private Builder() {
        }

        @Override
        public DoorlockAddComponent.Builder appComponent(AppComponent appComponent) {
            // A null argument fails at once with a NullPointerException instead of at build;
            // calling again replaces the earlier value.
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DoorlockAddComponent.Builder view(DoorlockAddContract.View view) {
            this.view = (DoorlockAddContract.View) Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DoorlockAddComponent build() {
            // This builder has no setter for the module, so build always supplies a default one
            // here.
            if (this.doorlockAddModule == null) {
                this.doorlockAddModule = new DoorlockAddModule();
            }

            // appComponent is checked before view, so when both are missing the exception names
            // AppComponent, for example "com.jess.arms.di.component.AppComponent must be set".
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(DoorlockAddContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDoorlockAddComponent(this);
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
            // The handler is fetched from AppComponent on every get, and a null result throws a
            // NullPointerException carrying this message.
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
            // Same lookup rule as the error-handler provider: no caching here, and a null
            // repository manager is rejected.
            return (IRepositoryManager)Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
