/*
 * Creates the injector for DoorlockUserMgrActivity. The Builder requires an AppComponent and a
 * contract View, build() checks them, and initialize chains the app's repository manager and error
 * handler through the model, module and presenter factories. injectDoorlockUserMgrActivity sets
 * the presenter, a wait dialog and a yes/no dialog on the activity. The presenter and both model
 * layers are created lazily on first request and then kept for the life of this component, while
 * the two dialogs are constructed anew on each injection.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.di.module.DoorlockUserMgrModule;
import com.h3c.magic.smartdev.di.module.DoorlockUserMgrModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserMgrModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserMgrModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserMgrPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserMgrPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserMgrActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserMgrActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerDoorlockUserMgrComponent implements DoorlockUserMgrComponent
{
    /**
     * DoubleCheck-wrapped, so the model is created on first demand and the same instance is reused
     * for as long as this component lives.
     */
    private Provider<DoorlockUserMgrModel> model;
    private Provider<DoorlockUserMgrContract.Model> contractModel;
    private Provider<DoorlockUserMgrContract.View> view;
    private Provider<DoorlockUserMgrPresenter> presenter;
    /**
     * Adapters assigned during initialize; they look up the AppComponent's services on every
     * get().
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;
    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

    public static DoorlockUserMgrComponent.Builder builder()
    {
        return new DaggerDoorlockUserMgrComponent.Builder();
    }

    private DaggerDoorlockUserMgrComponent(DaggerDoorlockUserMgrComponent.Builder builder) {
        this.initialize(builder);
    }

    @Override
    public void injectDoorlockUserMgrActivity(DoorlockUserMgrActivity activity)
    {
        // Delegates to the private helper, whose return value is not needed because the activity
        // is filled in place.
        this.injectActivity(activity);
    }

    private DoorlockUserMgrActivity injectActivity(DoorlockUserMgrActivity instance)
    {
        // The presenter comes first, and its get() triggers lazy construction of the model chain
        // on the first injection. Both dialogs below are new objects each time.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        DoorlockUserMgrActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    private void initialize(DaggerDoorlockUserMgrComponent.Builder builder)
    {
        // Wiring order follows dependencies: the repository manager and business-logic factories
        // feed the model, which feeds the module's contract model on the next line.
        this.model = DoubleCheck.provider(DoorlockUserMgrModel_Factory.create(this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent), DoorlockMainBL_Factory.create()));
        this.contractModel = DoubleCheck.provider(DoorlockUserMgrModule_ProvideModelFactory.create(builder.module, this.model));
        this.view = InstanceFactory.create(builder.view);
        // The presenter factory receives the contract model, the wrapped view and the
        // error-handler adapter, which is built and stored inline as the last argument.
        this.presenter = DoubleCheck.provider(DoorlockUserMgrPresenter_Factory.create(this.contractModel, this.view, this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent)));
    }

    private static final class Builder implements DoorlockUserMgrComponent.Builder
    {
        private DoorlockUserMgrModule module;
        private AppComponent appComponent;
        private DoorlockUserMgrContract.View view;

        @Override
        public DoorlockUserMgrComponent build() {
            // There is no setter for module, so this branch always supplies the default instance.
            if (this.module == null) {
                this.module = new DoorlockUserMgrModule();
            }

            // The checks run in sequence, so when both inputs are missing only the AppComponent
            // error is reported.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view == null) {
                throw new IllegalStateException(DoorlockUserMgrContract.View.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDoorlockUserMgrComponent(this);
            }
        }

        @Override
        public DoorlockUserMgrComponent.Builder appComponent(AppComponent component) {
            this.withAppComponent(component);
            return this;
        }

        @Override
        public DoorlockUserMgrComponent.Builder view(DoorlockUserMgrContract.View view) {
            this.withView(view);
            return this;
        }

        public DaggerDoorlockUserMgrComponent.Builder withView(DoorlockUserMgrContract.View view) {
            // Throws NullPointerException on a null view; otherwise it stores the value and
            // returns this builder for chaining.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerDoorlockUserMgrComponent.Builder withAppComponent(AppComponent component) {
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
            // Looks up the handler on every call and turns a null into a NullPointerException with
            // the given message.
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Same pattern for the repository manager, which the model factory reads when the
            // model is first built.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
