/*
 * Assembles the dependency graph for DoorlockUserAddEditActivity and injects it. A Builder gathers
 * the AppComponent and the contract View, and build() checks them and constructs the component.
 * Its initialize links the repository-manager and business-logic factories into the model, the
 * module's contract model and finally the presenter. inject then sets the presenter and four
 * dialogs on the activity: wait, editor, key-selection and yes/no. The model, contract model and
 * presenter are each created once per component instance through DoubleCheck, whereas every dialog
 * is a new object per injection.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.smartdev.di.module.DoorlockUserAddEditModule;
import com.h3c.magic.smartdev.di.module.DoorlockUserAddEditModule_ProvideModelFactory;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserAddEditModel;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserAddEditModel_Factory;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL_Factory;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserAddEditPresenter;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserAddEditPresenter_Factory;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserAddEditActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserAddEditActivity_MembersInjector;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySelectDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerDoorlockUserAddEditComponent implements DoorlockUserAddEditComponent
{
    /**
     * Concrete model provider, made single per component by DoubleCheck; the module adapts it to
     * the contract Model type that the presenter needs.
     */
    private Provider<DoorlockUserAddEditModel> model;
    private Provider<DoorlockUserAddEditContract.Model> contractModel;
    private Provider<DoorlockUserAddEditContract.View> view;
    private Provider<DoorlockUserAddEditPresenter> presenter;
    /**
     * Set as a side effect inside initialize. Each get() forwards to the AppComponent and does no
     * caching of its own.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;
    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

    public static DoorlockUserAddEditComponent.Builder builder()
    {
        return new DaggerDoorlockUserAddEditComponent.Builder();
    }

    private DaggerDoorlockUserAddEditComponent(DaggerDoorlockUserAddEditComponent.Builder builder)
    {
        this.initialize(builder);
    }

    @Override
    public void inject(DoorlockUserAddEditActivity activity)
    {        this.injectActivity(activity);
    }

    private DoorlockUserAddEditActivity injectActivity(DoorlockUserAddEditActivity instance)
    {
        // The first call builds the whole lazy chain: repository manager, model, contract model
        // and presenter. Repeated inject calls on this component reuse that presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        BaseSmartdevActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
        // The three activity-specific dialogs are freshly constructed here rather than provided,
        // so no component-level state links them between injections.
        DoorlockUserAddEditActivity_MembersInjector.injectEditorDialog(instance, new EditorDialog());
        DoorlockUserAddEditActivity_MembersInjector.injectKeySelectDialog(instance, new DoorKeySelectDialog());
        DoorlockUserAddEditActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
        return instance;
    }

    private void initialize(DaggerDoorlockUserAddEditComponent.Builder builder)
    {
        // DoorlockMainBL_Factory.create() supplies the business-logic dependency next to the
        // repository manager. Wrapping the result in DoubleCheck means the model constructor runs
        // at most once for this component.
        this.model = DoubleCheck.provider(DoorlockUserAddEditModel_Factory.create(this.repositoryManager = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent), DoorlockMainBL_Factory.create()));
        // Depends on this.model from the line above, which must therefore be assigned first, or
        // the module factory would capture a null provider.
        this.contractModel = DoubleCheck.provider(DoorlockUserAddEditModule_ProvideModelFactory.create(builder.module, this.model));
        // Wraps the builder's view instance unchanged; the presenter receives exactly the object
        // given to Builder.view.
        this.view = InstanceFactory.create(builder.view);
        // The error-handler adapter is created and stored inline as the third factory argument,
        // after the contract model and the view.
        this.presenter = DoubleCheck.provider(DoorlockUserAddEditPresenter_Factory.create(this.contractModel, this.view, this.rxErrorHandler = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent)));
    }

    private static final class Builder implements DoorlockUserAddEditComponent.Builder
    {
        private DoorlockUserAddEditModule module;
        private AppComponent appComponent;
        private DoorlockUserAddEditContract.View view;

        @Override
        public DoorlockUserAddEditComponent.Builder appComponent(AppComponent component) {
            this.setAppComponent(component);
            return this;
        }

        @Override
        public DoorlockUserAddEditComponent.Builder view(DoorlockUserAddEditContract.View view) {
            this.setView(view);
            return this;
        }

        @Override
        public DoorlockUserAddEditComponent build()
        {
            // The module has no setter here, so a default instance is always created at this point
            // before the required inputs are checked.
            if (this.module == null)
            {
	            this.module = new DoorlockUserAddEditModule();
            }
            // An AppComponent is required because both adapter providers read from it. Its absence
            // is reported as IllegalStateException with the canonical type name.
            if (this.appComponent == null)
            {
	            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (this.view == null)
            {
	            throw new IllegalStateException(DoorlockUserAddEditContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDoorlockUserAddEditComponent(this);
        }

        public DaggerDoorlockUserAddEditComponent.Builder setView(DoorlockUserAddEditContract.View view) {
            // The null check runs before the assignment, so a null view throws
            // NullPointerException and never reaches the field.
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public DaggerDoorlockUserAddEditComponent.Builder setAppComponent(AppComponent component) {
            // checkNotNull returns its argument, which allows the check and the assignment in one
            // statement.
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
            // Reads the handler from the AppComponent on each call; a null return is turned into a
            // NullPointerException with the message shown.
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
            // Repository-manager counterpart of the adapter above, with the same per-call lookup
            // and null check.
            IRepositoryManager manager = this.appComponent.repositoryManager();
            return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        }
    }

}
