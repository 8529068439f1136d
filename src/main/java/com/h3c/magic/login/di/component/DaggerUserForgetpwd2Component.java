/*
 * Wires the activity that sets a new password after a forgotten one. A Builder collects the view
 * and AppComponent, initialize links the providers, and inject gives the activity a presenter and
 * a loading dialog. Data flows from the repository manager and one business-logic object into the
 * model, then into the presenter along with the view and error handler. The business logic, model,
 * presenter and dialog are each cached by DoubleCheck, so one instance of each serves every inject
 * on this component.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.Forgetpwd2Module_ProvideLoadingDialogFactory;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;
import com.h3c.magic.login.mvp.model.UserForgetpwd2Model;
import com.h3c.magic.login.mvp.model.UserForgetpwd2Model_Factory;
import com.h3c.magic.login.mvp.model.business.UserForgetpwd2BL;
import com.h3c.magic.login.mvp.model.business.UserForgetpwd2BL_Factory;
import com.h3c.magic.login.mvp.presenter.UserForget2Presenter;
import com.h3c.magic.login.mvp.presenter.UserForget2Presenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwd2Activity;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwd2Activity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 忘记密码-设置新密码输入用户帐号密码
 */
public final class DaggerUserForgetpwd2Component implements UserForgetpwd2Component {
  private RepositoryManagerProvider repositoryManager;

  private Provider<UserForgetpwd2BL> userForgetpwd2BLProvider;

  private Provider<UserForgetpwd2Model> modelProvider;

  private Provider<UserForgetpwd2Contract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandler;

  private Provider<UserForget2Presenter> presenterProvider;

  private Provider<WaitDialog> loadingDialogProvider;

  /**
   * Reachable only through Builder.build, which guarantees both inputs are set.
   */
  private DaggerUserForgetpwd2Component(Builder builder) {

    initialize(builder);
  }

  public static UserForgetpwd2Component.Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    // getInstance hands back a factory with no inputs. DoubleCheck then turns it into one
    // business-logic object per component, shared with the model.
    this.userForgetpwd2BLProvider =
        DoubleCheck.provider(UserForgetpwd2BL_Factory.getInstance());

    // Depends on both providers above, which is why they are assigned first.
    this.modelProvider =
        DoubleCheck.provider(
            UserForgetpwd2Model_Factory.create(repositoryManager, userForgetpwd2BLProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

    // The raw cast passes the model provider where the factory expects another Provider type.
    // Unlike the device login presenter, this one takes only the model, view and error handler.
    this.presenterProvider =
        DoubleCheck.provider(
            UserForget2Presenter_Factory.create((Provider) modelProvider, viewProvider, rxErrorHandler));

    // The dialog comes from the view provider, so it belongs to the view given to the Builder.
    this.loadingDialogProvider =
        DoubleCheck.provider(Forgetpwd2Module_ProvideLoadingDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(UserForgetpwd2Activity userForgetpwd2Activity) {
    injectUserForgetpwd2Activity(userForgetpwd2Activity);
  }

  /**
   * Sets the presenter before the loading dialog. Repeated calls reuse the same cached objects.
   */
  private UserForgetpwd2Activity injectUserForgetpwd2Activity(UserForgetpwd2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    UserForgetpwd2Activity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
    return instance;
  }

  /**
   * Null arguments to the setters fail immediately. A missing one makes build throw
   * IllegalStateException, with AppComponent checked first.
   */
  private static final class Builder implements UserForgetpwd2Component.Builder {
    private UserForgetpwd2Contract.View view;

    private AppComponent appComponent;

    @Override
    public UserForgetpwd2Component.Builder view(UserForgetpwd2Contract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserForgetpwd2Component.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserForgetpwd2Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserForgetpwd2Contract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserForgetpwd2Component(this);
    }
  }

  /**
   * Queries AppComponent on each get and turns a null result into an exception with the given
   * message.
   */
  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's error handler, rejecting null from AppComponent.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
