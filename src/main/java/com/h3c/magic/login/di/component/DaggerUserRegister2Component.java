/*
 * Builds and wires the object graph for the second registration screen. The Builder collects the
 * screen's view and the app-level component, and initialize links providers in dependency order.
 * inject then gives the activity a presenter and a wait dialog. Providers wrapped in DoubleCheck
 * keep their first instance, so one component always returns the same presenter, model, business
 * objects and dialog. The three AppComponent adapters instead call through to the app component on
 * every get.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.Register2Module_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;
import com.h3c.magic.login.mvp.model.UserRegister2Model;
import com.h3c.magic.login.mvp.model.UserRegister2Model_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL_Factory;
import com.h3c.magic.login.mvp.model.business.UserRegister2BL;
import com.h3c.magic.login.mvp.model.business.UserRegister2BL_Factory;
import com.h3c.magic.login.mvp.presenter.UserRegister2Presenter;
import com.h3c.magic.login.mvp.presenter.UserRegister2Presenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.UserRegister2Activity;
import com.h3c.magic.login.mvp.ui.activity.UserRegister2Activity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserRegister2Component implements UserRegister2Component {
  /**
   * Not cached: each get asks the app component for its repository manager again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManager;

  /**
   * Cached, and passed to userRegister2BL, so the business object and anything else reading this
   * provider share one DeviceDiscoverBL.
   */
  private Provider<DeviceDiscoverBL> deviceDiscoverBL;

  private Provider<UserRegister2BL> userRegister2BL;

  private com_jess_arms_di_component_AppComponent_appManager appManager;

  private Provider<UserRegister2Model> userRegister2Model;

  /**
   * Wraps the view held by the Builder, so every get returns that same instance.
   */
  private Provider<UserRegister2Contract.View> view;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandler;

  private Provider<UserRegister2Presenter> userRegister2Presenter;

  private Provider<WaitDialog> waitDialog;

  /**
   * Reached only through Builder.build, which has already rejected a missing view or app
   * component.
   */
  private DaggerUserRegister2Component(Builder builder) {
    initialize(builder);
  }

  public static UserRegister2Component.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManager =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.deviceDiscoverBL = DoubleCheck.provider(DeviceDiscoverBL_Factory.create());
    this.userRegister2BL = DoubleCheck.provider(UserRegister2BL_Factory.create(deviceDiscoverBL));
    this.appManager = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.userRegister2Model =
        DoubleCheck.provider(
            UserRegister2Model_Factory.create(
                repositoryManager, userRegister2BL, appManager));
    this.view = InstanceFactory.create(builder.view);
    this.rxErrorHandler =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Nothing is constructed here; the presenter, and through it the model and business objects,
    // are first built when get is called.
    this.userRegister2Presenter =
        DoubleCheck.provider(
            UserRegister2Presenter_Factory.create(
                (Provider) userRegister2Model, view, rxErrorHandler));
    // The dialog is built lazily from the view's activity on first get and then reused for the
    // life of this component.
    this.waitDialog =
        DoubleCheck.provider(Register2Module_ProvideWaitDialogFactory.create(view));
  }

  private UserRegister2Activity injectUserRegister2Activity(UserRegister2Activity instance) {
    // The first get on the presenter builds the whole chain: presenter, model, UserRegister2BL,
    // DeviceDiscoverBL. Calling inject again on the same component hands over the cached presenter
    // and dialog, which stay tied to the view given to the Builder.
    BaseActivity_MembersInjector.injectMPresenter(instance, userRegister2Presenter.get());
    UserRegister2Activity_MembersInjector.injectWaitDialog(instance, waitDialog.get());
    return instance;
  }

  @Override
  public void inject(UserRegister2Activity activity) {
    injectUserRegister2Activity(activity);
  }

  /**
   * Each setter fails at once with a NullPointerException on null. build fails with
   * IllegalStateException if either value was never set.
   */
  private static final class Builder implements UserRegister2Component.Builder {
    private UserRegister2Contract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserRegister2Contract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserRegister2Component build() {
      // The app component is checked first, so when neither value was set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            UserRegister2Contract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserRegister2Component(this);
    }
  }

  /**
   * Each of these adapters turns one AppComponent accessor into a Provider. A null result throws
   * NullPointerException with the message shown instead of passing null into the graph.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
