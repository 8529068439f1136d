/*
 * Wires the password-error dialog fragment for directly connected devices. A Builder gathers the
 * fragment's view and the app-wide AppComponent, initialize builds a graph of providers once, and
 * inject hands the fragment a presenter and a wait dialog. The model is built from the repository
 * manager plus two business-logic factories. The presenter combines the model, view, error
 * handler, app manager and application. Model, presenter and dialog sit behind DoubleCheck, so
 * each is made at most once per component and shared by every inject call on it.
 */
package com.h3c.magic.login.di.component;

import android.app.Application;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.di.module.DeviceLoginModule_ProvideWaitDialogFactory;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.model.DevicePwdErrModel;
import com.h3c.magic.login.mvp.model.DevicePwdErrModel_Factory;
import com.h3c.magic.login.mvp.model.business.DeviceLoginBL_Factory;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL_Factory;
import com.h3c.magic.login.mvp.presenter.SmartDevPwdErrPresenter;
import com.h3c.magic.login.mvp.presenter.SmartDevPwdErrPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.SmartDevPwdErrFragment;
import com.h3c.magic.login.mvp.ui.activity.SmartDevPwdErrFragment_MembersInjector;
import com.jess.arms.base.BaseDialogFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 直出设备登录密码错误
 */
public final class DaggerSmartDevLoginComponent implements SmartDevLoginComponent {
  private Provider<DevicePwdErrModel> devicePwdErrModelProvider;

  private Provider<DevicePwdErrContract.View> viewProvider;

  private Provider<SmartDevPwdErrPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManager;

  private Provider<WaitDialog> waitDialogProvider;

  private AppManagerProvider appManager;

  private ApplicationProvider application;

  private RxErrorHandlerProvider rxErrorHandler;

  /**
   * Only Builder.build calls this, after both inputs were checked non-null, so initialize can read
   * them without further checks.
   */
  private DaggerSmartDevLoginComponent(Builder builder) {

    initialize(builder);
  }

  public static SmartDevLoginComponent.Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must exist before the model factory below, which takes it as a dependency.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    // The model is built on the first get and reused afterwards. The two business-logic factories
    // are passed unwrapped, so the model factory receives plain providers for them.
    this.devicePwdErrModelProvider =
        DoubleCheck.provider(
            DevicePwdErrModel_Factory.create(
                repositoryManager, DeviceLoginBL_Factory.create(), GetDeviceSyncFlagBL_Factory.create()));

    // Wraps the one view object given to the Builder, so every consumer of viewProvider gets that
    // same instance.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // The raw Provider cast lets the model provider be passed where the factory's parameter type
    // differs, and is why initialize suppresses unchecked warnings. Because of DoubleCheck, the
    // presenter shares the single cached model.
    this.presenterProvider =
        DoubleCheck.provider(
            SmartDevPwdErrPresenter_Factory.create(
                (Provider) devicePwdErrModelProvider,
                viewProvider,
                rxErrorHandler,
                appManager,
                application));

    // The dialog is derived from the same view provider, so it is tied to the view passed to the
    // Builder and is created only once.
    this.waitDialogProvider =
        DoubleCheck.provider(DeviceLoginModule_ProvideWaitDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(SmartDevPwdErrFragment smartDevPwdErrFragment) {
    injectFragment(smartDevPwdErrFragment);
  }

  /**
   * The presenter goes in first, then the dialog. A second inject on the same component hands over
   * the same cached presenter and dialog, not new ones.
   */
  private SmartDevPwdErrFragment injectFragment(SmartDevPwdErrFragment instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SmartDevPwdErrFragment_MembersInjector.injectLoadingDialog(instance, waitDialogProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once through checkNotNull. build rejects inputs never set with an
   * IllegalStateException naming the missing type.
   */
  private static final class Builder implements SmartDevLoginComponent.Builder {
    private DevicePwdErrContract.View view;

    private AppComponent appComponent;

    @Override
    public SmartDevLoginComponent.Builder view(DevicePwdErrContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SmartDevLoginComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SmartDevLoginComponent build() {
      // AppComponent is checked before the view, so when both are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DevicePwdErrContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartDevLoginComponent(this);
    }
  }

  /**
   * Asks AppComponent on every get instead of caching. A null answer throws with the given message
   * rather than reaching the model.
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
   * Same pattern as the repository wrapper. Its value reaches only the cached presenter, so in
   * practice it is read once.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to the presenter, failing fast if AppComponent returns null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler to the presenter and rejects a null from AppComponent.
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
