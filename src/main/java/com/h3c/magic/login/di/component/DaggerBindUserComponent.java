/*
 * Implements BindUserComponent with a provider graph built once in initialize and used by inject.
 * The two business objects, the model and the wait dialog are memoized with DoubleCheck, but the
 * presenter is not. Each inject builds a fresh BindUserPresenter around the shared model and the
 * stored view, then sets its error handler. The view and AppComponent are also kept in plain
 * fields, because presenter creation and activity injection read them directly rather than through
 * providers. AppManager reaches the model through a lazy adapter and reaches the activity through
 * a direct AppComponent call.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.BindUserModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.BindUserContract;
import com.h3c.magic.login.mvp.model.BindUserModel;
import com.h3c.magic.login.mvp.model.BindUserModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl_Factory;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.business.UserLoginBL_Factory;
import com.h3c.magic.login.mvp.presenter.BindUserPresenter;
import com.h3c.magic.login.mvp.presenter.BindUserPresenter_Factory;
import com.h3c.magic.login.mvp.presenter.BindUserPresenter_MembersInjector;
import com.h3c.magic.login.mvp.ui.activity.BindUserActivity;
import com.h3c.magic.login.mvp.ui.activity.BindUserActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBindUserComponent implements BindUserComponent {
    private Provider<UserLoginBL> userLoginBlProvider;
    private Provider<DeviceDiscoverBL> deviceDiscoverBlProvider;
    private Provider<GetAuthcodeBl> getAuthcodeBlProvider;
    private Provider<BindUserModel> bindUserModelProvider;
    private Provider<BindUserContract.View> viewProvider;
    private Provider<WaitDialog> waitDialogProvider;
    /**
     * These are plain copies of the builder's values, read by createPresenter, injectPresenter and
     * injectActivity; they stay null until initialize assigns them.
     */
    private BindUserContract.View view;
    private AppComponent appComponent;
    private RepositoryManagerProvider repositoryManager;
    private AppManagerProvider appManager;

    /**
     * Setters throw NullPointerException on null. build() reports a missing AppComponent before a
     * missing view, so with both unset the message names AppComponent.
     */
    private static final class Builder implements BindUserComponent.Builder {
        private BindUserContract.View view;
        private AppComponent appComponent;

        public DaggerBindUserComponent.Builder setView(BindUserContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerBindUserComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BindUserComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public BindUserComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view != null) {
                return new DaggerBindUserComponent(this);
            } else {
                throw new IllegalStateException(BindUserContract.View.class.getCanonicalName() + " must be set");
            }
        }

        @Override
        public BindUserComponent.Builder view(BindUserContract.View view) {
            return setView(view);
        }
    }

    /**
     * Reads appComponent.appManager() on each get() without caching it. Only the model factory is
     * given this provider, and a null result becomes a NullPointerException with the given
     * message.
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
     * A lazy adapter over appComponent.repositoryManager(), queried again on every get(); a null
     * result throws NullPointerException.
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

    private DaggerBindUserComponent(Builder builder) {
        initialize(builder);
    }

    public static BindUserComponent.Builder builder() {
        return new Builder();
    }

    /**
     * deviceDiscoverBlProvider must be assigned before userLoginBlProvider, which wraps it. All
     * four model inputs must be assigned before bindUserModelProvider, because each factory
     * captures the fields as they are at that moment; swapping these lines would pass null
     * providers into the factories.
     */
    private void initialize(Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.deviceDiscoverBlProvider = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
        this.userLoginBlProvider = DoubleCheck.provider(UserLoginBL_Factory.create(this.deviceDiscoverBlProvider));
        this.getAuthcodeBlProvider = DoubleCheck.provider(GetAuthcodeBl_Factory.create());
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.bindUserModelProvider = DoubleCheck.provider(BindUserModel_Factory.create(this.repositoryManager, this.userLoginBlProvider, this.getAuthcodeBlProvider, this.appManager));
        // These copies are needed by createPresenter and injectPresenter; without them inject
        // would fail with a NullPointerException on the first call.
        this.view = builder.view;
        this.appComponent = builder.appComponent;
        this.viewProvider = InstanceFactory.create(builder.view);
        // The wait dialog is memoized per component and built from the view provider, so it must
        // come after viewProvider is set.
        this.waitDialogProvider = DoubleCheck.provider(BindUserModule_ProvideWaitDialogFactory.create(this.viewProvider));
    }

    @Override
    public void inject(BindUserActivity activity) {
        injectActivity(activity);
    }

    /**
     * The presenter is fully built, error handler included, before it is assigned. AppManager is
     * fetched straight from the AppComponent on each call, not through the appManager field, and a
     * null value throws NullPointerException.
     */
    private BindUserActivity injectActivity(BindUserActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
        BindUserActivity_MembersInjector.injectWaitDialog(instance, this.waitDialogProvider.get());
        BindUserActivity_MembersInjector.injectAppManager(instance, Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The first call creates the memoized model, and later calls reuse it. Injecting two
     * activities therefore gives them distinct presenters that share one model and one view.
     */
    private BindUserPresenter createPresenter() {
        return injectPresenter(BindUserPresenter_Factory.newBindUserPresenter(this.bindUserModelProvider.get(), this.view));
    }

    /**
     * The RxErrorHandler field is set after construction, so the presenter's constructor runs
     * before it is assigned. The handler is looked up from the AppComponent on every call, and a
     * null value throws NullPointerException.
     */
    private BindUserPresenter injectPresenter(BindUserPresenter instance) {
        BindUserPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
