/*
 * Wires DevicePwdErrFragment: a Builder collects an AppComponent and a DevicePwdErrContract.View,
 * build() creates this component, initialize() chains providers from the AppComponent through the
 * model into the presenter, and inject() hands the fragment its presenter and WaitDialog.
 * Providers wrapped in DoubleCheck create their object on the first get() and return that same
 * object afterwards. Every inject() on one component instance therefore shares one model, one
 * presenter and one WaitDialog. The four nested provider classes only forward to the AppComponent.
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
import com.h3c.magic.login.mvp.presenter.DevicePwdErrPresenter;
import com.h3c.magic.login.mvp.presenter.DevicePwdErrPresenter_Factory;
import com.h3c.magic.login.mvp.ui.activity.DevicePwdErrFragment;
import com.h3c.magic.login.mvp.ui.activity.DevicePwdErrFragment_MembersInjector;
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
 * 使用Dagger2维持module和component的依赖关系
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceLoginComponent implements DeviceLoginComponent {
  // Bridges builder.appComponent into a Provider so the model factory can take it; it caches
  // nothing.
  private RepositoryManagerProvider repositoryManager;

  private Provider<DevicePwdErrModel> devicePwdErrModelProvider;

  private Provider<DevicePwdErrContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandler;

  private AppManagerProvider appManager;

  private ApplicationProvider application;

  private Provider<DevicePwdErrPresenter> presenterProvider;

  private Provider<WaitDialog> waitDialogProvider;

  private DaggerDeviceLoginComponent(DaggerDeviceLoginComponent.Builder builder) {
    initialize(builder);
  }

  public static DeviceLoginComponent.Builder newBuilder() {
    return new DaggerDeviceLoginComponent.Builder();
  }

  private void initialize(final DaggerDeviceLoginComponent.Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, created on the first presenter
    // get() rather than here.
    this.devicePwdErrModelProvider = DoubleCheck.provider(DevicePwdErrModel_Factory.create(repositoryManager, DeviceLoginBL_Factory.create(), GetDeviceSyncFlagBL_Factory.create()));
        // InstanceFactory returns the builder's view on every get(); build() has already rejected
        // a missing view, so the value wrapped here is never null.
        this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Must come after the model, view, error-handler, app-manager and application fields are
    // assigned, because the factory keeps the provider objects it is given now; moving this line
    // earlier would hand it null. The raw (Provider) cast passes the model provider past the
    // factory's declared parameter type, and the class-level @SuppressWarnings covers it.
    this.presenterProvider = DoubleCheck.provider(DevicePwdErrPresenter_Factory.create((Provider) devicePwdErrModelProvider, viewProvider, rxErrorHandler, appManager, application));
    // Built from the view provider, so it must follow the view assignment; being scoped, every
    // fragment this component injects gets the same WaitDialog.
    this.waitDialogProvider = DoubleCheck.provider(DeviceLoginModule_ProvideWaitDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(DevicePwdErrFragment fragment) {
    injectFragment(fragment);
  }

  // The presenter is set before the wait dialog. The first presenterProvider.get() also builds the
  // model, which is when the AppComponent bridges are first asked for their values.
  private DevicePwdErrFragment injectFragment(DevicePwdErrFragment instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    DevicePwdErrFragment_MembersInjector.injectWaitDialog(instance, waitDialogProvider.get());
    return instance;
  }

  // Both setters must be called before build(). Each setter rejects null at once with a
  // NullPointerException, and build() throws IllegalStateException naming the type that was never
  // set. Setters return this, so calls chain, e.g.
  // newBuilder().appComponent(app).view(view).build().
  private static final class Builder implements DeviceLoginComponent.Builder {
    private AppComponent appComponent;

    private DevicePwdErrContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DevicePwdErrContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceLoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DevicePwdErrContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceLoginComponent(this);
    }
  }

  // Calls appComponent.repositoryManager() on every get() and turns a null result into a
  // NullPointerException carrying the given message. RxErrorHandlerProvider, AppManagerProvider
  // and ApplicationProvider below follow the same pattern for their own AppComponent methods.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
