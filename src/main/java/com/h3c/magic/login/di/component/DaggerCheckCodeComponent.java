/*
 * Implements CheckCodeComponent by building a provider graph once in initialize and reading it on
 * every inject. The business objects, the model and the wait dialog are memoized through
 * DoubleCheck, while each inject call constructs a new CheckCodePresenter around the shared model
 * and the stored view. After construction, that presenter receives an error handler, an AppManager
 * and the Application, each read directly from the AppComponent at that moment. The Builder
 * demands both an AppComponent and a view. initialize keeps raw copies of both because presenter
 * creation uses them outside the provider graph.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.CheckCodeModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;
import com.h3c.magic.login.mvp.model.CheckCodeModel;
import com.h3c.magic.login.mvp.model.CheckCodeModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl_Factory;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.business.UserLoginBL_Factory;
import com.h3c.magic.login.mvp.presenter.CheckCodePresenter;
import com.h3c.magic.login.mvp.presenter.CheckCodePresenter_Factory;
import com.h3c.magic.login.mvp.presenter.CheckCodePresenter_MembersInjector;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCheckCodeComponent implements CheckCodeComponent {
    private Provider<DeviceDiscoverBL> deviceDiscoverBlProvider;
    private Provider<UserLoginBL> userLoginBlProvider;
    private Provider<GetAuthcodeBl> getAuthcodeBlProvider;
    private Provider<CheckCodeModel> checkCodeModelProvider;
    private Provider<CheckCodeContract.View> viewProvider;
    /**
     * The view is kept as a plain field as well as in viewProvider, because createPresenter passes
     * the view itself to the presenter constructor.
     */
    private CheckCodeContract.View view;
    private Provider<WaitDialog> waitDialogProvider;
    /**
     * The AppComponent is read directly by injectPresenter for three dependencies, so it must be
     * set in initialize before any inject call.
     */
    private AppComponent appComponent;
    private RepositoryManagerProvider repositoryManager;
    private AppManagerProvider appManager;

    /**
     * Setters throw NullPointerException on null arguments. build() then checks appComponent
     * before view, so with both unset the exception names AppComponent.
     */
    private static final class Builder implements CheckCodeComponent.Builder {
        private CheckCodeContract.View view;
        private AppComponent appComponent;

        public DaggerCheckCodeComponent.Builder setView(CheckCodeContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerCheckCodeComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CheckCodeComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public CheckCodeComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view != null) {
                return new DaggerCheckCodeComponent(this);
            } else {
                throw new IllegalStateException(CheckCodeContract.View.class.getCanonicalName() + " must be set");
            }
        }

        @Override
        public CheckCodeComponent.Builder view(CheckCodeContract.View view) {
            return setView(view);
        }
    }

    /**
     * Asks appComponent.appManager() on every get(). Only the model factory uses this adapter; the
     * presenter gets its AppManager by a separate direct call.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A lazy adapter for the repository manager: nothing is cached, and a null result throws
     * NullPointerException with the given message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private DaggerCheckCodeComponent(Builder builder) {
        initialize(builder);
    }

    public static CheckCodeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependency. deviceDiscoverBlProvider comes before
     * userLoginBlProvider, which wraps it, and the repository manager, login, authcode and app
     * manager providers come before checkCodeModelProvider, because factories capture field values
     * when created. Reordering would give a factory a null provider that fails only when get() is
     * first called.
     */
    private void initialize(Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.deviceDiscoverBlProvider = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
        this.userLoginBlProvider = DoubleCheck.provider(UserLoginBL_Factory.create(this.deviceDiscoverBlProvider));
        this.getAuthcodeBlProvider = DoubleCheck.provider(GetAuthcodeBl_Factory.create());
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.checkCodeModelProvider = DoubleCheck.provider(CheckCodeModel_Factory.create(this.repositoryManager, this.userLoginBlProvider, this.getAuthcodeBlProvider, this.appManager));
        // These copies are used by createPresenter and injectPresenter; without them inject would
        // throw a NullPointerException.
        this.view = builder.view;
        this.appComponent = builder.appComponent;
        this.viewProvider = InstanceFactory.create(builder.view);
        // The wait dialog is memoized per component, so repeated inject calls on one component
        // share a single dialog.
        this.waitDialogProvider = DoubleCheck.provider(CheckCodeModule_ProvideWaitDialogFactory.create(this.viewProvider));
    }

    @Override
    public void inject(CheckCodeActivity activity) {
        injectActivity(activity);
    }

    /**
     * The presenter is created and fully field-injected before it is assigned to the activity,
     * then the memoized wait dialog is assigned.
     */
    private CheckCodeActivity injectActivity(CheckCodeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
        CheckCodeActivity_MembersInjector.injectWaitDialog(instance, this.waitDialogProvider.get());
        return instance;
    }

    private CheckCodePresenter createPresenter() {
        // The first call triggers creation of the memoized model, and later calls reuse it. Two
        // injected activities thus get separate presenters over one model.
        return injectPresenter(CheckCodePresenter_Factory.newCheckCodePresenter(this.checkCodeModelProvider.get(), this.view));
    }

    /**
     * The three field injections happen after the constructor returns, so the presenter's
     * constructor cannot use them. Each value is fetched from the AppComponent on every call, and
     * any null one throws NullPointerException with the given message, stopping the remaining
     * injections.
     */
    private CheckCodePresenter injectPresenter(CheckCodePresenter instance) {
        CheckCodePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        CheckCodePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        CheckCodePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
