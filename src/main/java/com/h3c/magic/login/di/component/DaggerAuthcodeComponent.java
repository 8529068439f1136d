/*
 * Implements AuthcodeComponent by wiring a set of providers once, in initialize, and reading from
 * them on each inject call. The Builder must receive both an AppComponent and a view, and build()
 * rejects either one being absent. The repository manager and error handler are pulled lazily from
 * the AppComponent through small adapter providers. The business object, model, presenter and wait
 * dialog are memoized with DoubleCheck, so one component instance hands the same presenter and
 * dialog to every activity it injects.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.AuthcodeModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;
import com.h3c.magic.login.mvp.model.AuthcodeModel;
import com.h3c.magic.login.mvp.model.AuthcodeModel_Factory;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl_Factory;
import com.h3c.magic.login.mvp.presenter.AuthcodePresenter;
import com.h3c.magic.login.mvp.presenter.AuthcodePresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwdActivity;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwdActivity_MembersInjector;
import com.h3c.magic.login.mvp.ui.activity.UserRegisterActivity;
import com.h3c.magic.login.mvp.ui.activity.UserRegisterActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAuthcodeComponent implements AuthcodeComponent {
    private Provider<GetAuthcodeBl> getAuthcodeBlProvider;
    private Provider<AuthcodeModel> authcodeModelProvider;
    private Provider<AuthcodeContract.View> viewProvider;
    private Provider<AuthcodePresenter> authcodePresenterProvider;
    private Provider<WaitDialog> waitDialogProvider;
    /**
     * These adapters are not memoized, so every get() asks the AppComponent again.
     */
    private RepositoryManagerProvider repositoryManager;
    private RxErrorHandlerProvider rxErrorHandler;

    private static final class Builder implements AuthcodeComponent.Builder {
        private AppComponent appComponent;
        private AuthcodeContract.View view;

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null view at once, instead
         * of leaving the failure for build().
         */
        public DaggerAuthcodeComponent.Builder setView(AuthcodeContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerAuthcodeComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AuthcodeComponent build() {
            // appComponent is tested first, so when neither value was set the exception names
            // AppComponent, not the view.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view != null) {
                return new DaggerAuthcodeComponent(this);
            } else {
                throw new IllegalStateException(AuthcodeContract.View.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * The interface methods delegate to the concrete setters so the null check lives in one
         * place.
         */
        @Override
        public AuthcodeComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public AuthcodeComponent.Builder view(AuthcodeContract.View view) {
            return setView(view);
        }
    }

    /**
     * Defers to appComponent.repositoryManager() on every get() instead of caching it, and turns a
     * null result into a NullPointerException carrying the given message.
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

    /**
     * The same lazy adapter, for the AppComponent's RxErrorHandler, which is first queried when
     * the presenter is first built.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private DaggerAuthcodeComponent(Builder builder) {
        initialize(builder);
    }

    public static AuthcodeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider fields passed to it. A field must
     * be assigned before any later line uses it; moving the model line above the repository
     * manager line would hand the model factory a null provider. DoubleCheck.provider makes the
     * first get() create the object, and later calls return that same instance.
     */
    private void initialize(Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.getAuthcodeBlProvider = DoubleCheck.provider(GetAuthcodeBl_Factory.create());
        this.authcodeModelProvider = DoubleCheck.provider(AuthcodeModel_Factory.create(this.repositoryManager, this.getAuthcodeBlProvider));
        // InstanceFactory returns the builder's view on every get(); the view is non-null because
        // build() refuses to run without it.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter receives the memoized model, the fixed view and the lazy error handler.
        // Because it is memoized, it is created on the first inject call and reused by any later
        // one on this component.
        this.authcodePresenterProvider = DoubleCheck.provider(AuthcodePresenter_Factory.create((Provider) this.authcodeModelProvider, this.viewProvider, this.rxErrorHandler));
        // The wait dialog is built from the view provider, once per component instance.
        this.waitDialogProvider = DoubleCheck.provider(AuthcodeModule_ProvideWaitDialogFactory.create(this.viewProvider));
    }

    @Override
    public void inject(UserForgetpwdActivity activity) {
        injectActivity(activity);
    }

    /**
     * Assigns the presenter before the loading dialog, both from memoized providers, and returns
     * the filled instance, which the public inject discards.
     */
    private UserForgetpwdActivity injectActivity(UserForgetpwdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (AuthcodePresenter) this.authcodePresenterProvider.get());
        UserForgetpwdActivity_MembersInjector.injectLoadingDialog(instance, this.waitDialogProvider.get());
        return instance;
    }

    @Override
    public void inject(UserRegisterActivity activity) {
        // Fills the same two kinds of field as the UserForgetpwdActivity path, but inline, writing
        // the dialog to waitDialog. If both activities are injected by one component, they share
        // one presenter and one dialog object.
        BaseActivity_MembersInjector.injectMPresenter(activity, (AuthcodePresenter) this.authcodePresenterProvider.get());
        UserRegisterActivity_MembersInjector.injectWaitDialog(activity, this.waitDialogProvider.get());
    }
}
