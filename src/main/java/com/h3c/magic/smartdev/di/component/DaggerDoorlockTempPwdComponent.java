/*
 * Builds the object graph for DoorlockTempPwdActivity and injects it into the activity. The static
 * builder() hands out a Builder that collects an AppComponent and the contract View, and build()
 * turns them into a component whose initialize links providers from the repository manager through
 * the model and module up to the presenter. inject then sets the activity's presenter, wait dialog
 * and confirmation dialog. The model, contract model and presenter are each created once per
 * component instance through DoubleCheck, while the dialogs are new on every call.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.di.module.DoorlockTempPwdModule;
import com.h3c.magic.smartdev.di.module.DoorlockTempPwdModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockTempPwdModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockTempPwdModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockTempPwdPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockTempPwdPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockTempPwdActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockTempPwdActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerDoorlockTempPwdComponent implements DoorlockTempPwdComponent
{
    /**
     * Wrapped by DoubleCheck in initialize, so the model is built on the first get() and the same
     * object is returned after that; the module's contract-model provider is its only reader here.
     */
    private Provider<DoorlockTempPwdModel> pwdModel;
    private Provider<DoorlockTempPwdContract.Model> contractModel;
    private Provider<DoorlockTempPwdContract.View> view;
    private Provider<DoorlockTempPwdPresenter> presenter;
    /**
     * Both adapter fields are assigned inline inside initialize while the factories that need them
     * are built; each get() asks the AppComponent again rather than caching the result.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;
    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

    public static DoorlockTempPwdComponent.Builder builder()
    {
        return new DaggerDoorlockTempPwdComponent.Builder();
    }

    private DaggerDoorlockTempPwdComponent(DaggerDoorlockTempPwdComponent.Builder builder)
    {
        this.initialize(builder);
    }

    @Override
    public void inject(DoorlockTempPwdActivity activity)
    {        this.injectActivity(activity);
    }

    private DoorlockTempPwdActivity injectActivity(DoorlockTempPwdActivity instance)
    {
        // The DoubleCheck providers are lazy, so this presenter.get() is what first builds the
        // presenter, its contract model and the model. Later injections through the same component
        // receive that same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        // Dialogs are created with new on each injection, so two activities never share a dialog
        // even when they use one component.
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DoorlockTempPwdActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    private void initialize(DaggerDoorlockTempPwdComponent.Builder builder)
    {
        // Each provider must exist before the factory that takes it, so the chain runs repository
        // manager, then model, then contract model, then view and error handler into the
        // presenter. Nothing is constructed at this point; the factories only hold providers until
        // get() is called.
        this.pwdModel = DoubleCheck.provider(DoorlockTempPwdModel_Factory.create(this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent), DoorlockMainBL_Factory.create()));
        this.contractModel = DoubleCheck.provider(DoorlockTempPwdModule_ProvideModelFactory.create(builder.module, this.pwdModel));
        // The exact view passed to the builder is wrapped as a provider so the presenter factory
        // can take it like the other inputs.
        this.view = InstanceFactory.create(builder.view);
        this.presenter = DoubleCheck.provider(DoorlockTempPwdPresenter_Factory.create(this.contractModel, this.view, this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent)));
    }

    private static final class Builder implements DoorlockTempPwdComponent.Builder
    {
        private DoorlockTempPwdModule module;
        private AppComponent appComponent;
        private DoorlockTempPwdContract.View view;

        @Override
        public DoorlockTempPwdComponent.Builder appComponent(AppComponent component) {
            this.setAppComponent(component);
            return this;
        }

        @Override
        public DoorlockTempPwdComponent.Builder view(DoorlockTempPwdContract.View view) {
            this.setView(view);
            return this;
        }

        @Override
        public DoorlockTempPwdComponent build()
        {
            // No setter in this builder assigns module, so build always creates a default one
            // here.
            if (this.module == null)
            {
	            this.module = new DoorlockTempPwdModule();
            }
            // AppComponent and View have no defaults. Building without either fails with
            // IllegalStateException naming the missing type, before any provider is wired.
            if (this.appComponent == null)
            {
	            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null)
            {
	            throw new IllegalStateException(DoorlockTempPwdContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDoorlockTempPwdComponent(this);
        }

        public DaggerDoorlockTempPwdComponent.Builder setView(DoorlockTempPwdContract.View view) {
            // Throws NullPointerException on null, so a null view is rejected when it is set
            // instead of when build runs.
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public DaggerDoorlockTempPwdComponent.Builder setAppComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }


    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // The AppComponent is queried on every get(). A null result becomes a
            // NullPointerException carrying the message below rather than reaching the presenter.
            RxErrorHandler handler = this.appComponent.rxErrorHandler();
            return Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Same null check as the error-handler adapter, applied to the repository manager that
            // feeds the model factory.
            IRepositoryManager manager = this.appComponent.repositoryManager();
            return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        }
    }

}
