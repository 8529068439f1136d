/*
 * Builds and wires the objects for the user-info screen. A builder collects an AppComponent and
 * the screen's view, the private constructor turns them into providers, and
 * injectUserInfoDetailActivity hands a presenter and a wait dialog to the activity. The repository
 * manager and error handler are fetched from the AppComponent on each get. The model, presenter
 * and dialog are memoized by DoubleCheck, so one component gives the same objects on every
 * injection. build is the only way to reach the constructor, so it must succeed before any
 * injection.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.UserInfoCollectModule_ProvideLoadingDialogFactory;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;
import com.h3c.magic.router.mvp.model.UserInfoCollectModel;
import com.h3c.magic.router.mvp.model.UserInfoCollectModel_Factory;
import com.h3c.magic.router.mvp.presenter.UserInfoCollectPresenter;
import com.h3c.magic.router.mvp.presenter.UserInfoCollectPresenter_Factory;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoDetailActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoDetailActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserInfoCollectComponent implements UserInfoCollectComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<UserInfoCollectModel> model;

  private Provider<UserInfoCollectContract.View> view;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<UserInfoCollectPresenter> presenter;

  private Provider<WaitDialog> loadingDialog;

  private DaggerUserInfoCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static UserInfoCollectComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from fields set above it. repositoryManager must
   * exist before model, and model, view and rxErrorHandler must exist before presenter; moving a
   * line up would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(
            UserInfoCollectModel_Factory.create(repositoryManager));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is memoized, so injecting two activities through one component gives both the
    // same presenter.
    this.presenter =
        DoubleCheck.provider(
            UserInfoCollectPresenter_Factory.create((Provider) model, view, rxErrorHandler));
    // The loading dialog depends only on the view, not on the model or presenter.
    this.loadingDialog =
        DoubleCheck.provider(UserInfoCollectModule_ProvideLoadingDialogFactory.create(view));
  }

  @Override
  public void injectUserInfoDetailActivity(UserInfoDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the base-class presenter field first, then the activity's own wait dialog, and returns
   * the same instance it was given.
   */
  private UserInfoDetailActivity injectActivity(UserInfoDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    UserInfoDetailActivity_MembersInjector.injectWaitDialog(instance, loadingDialog.get());
    return instance;
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. It asks the AppComponent again on each
   * get and throws NullPointerException if that call returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, but for the error handler that the presenter
   * factory receives.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters reject null immediately. build then fails if a setter was never called, checking
   * appComponent before view, so with neither set the message names AppComponent.
   */
  private static final class Builder implements UserInfoCollectComponent.Builder {
    private AppComponent appComponent;

    private UserInfoCollectContract.View view;

    @Override
    public Builder setView(UserInfoCollectContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserInfoCollectComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(
            UserInfoCollectContract.View.class.getCanonicalName() + " must be set");
      }

      return new DaggerUserInfoCollectComponent(this);
    }
  }
}
