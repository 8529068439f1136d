/*
 * Injects a DeviceNetworkActivity with a presenter obtained from DeviceNetworkModule, a wait
 * dialog, new SystemStatusBL and RouterPortBL objects, and the AppComponent's RxErrorHandler. The
 * component keeps only the module and the AppComponent, and caches nothing between inject calls.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.DeviceNetworkModule;
import com.h3c.magic.router.app.di.module.DeviceNetworkModule_ProviderPresenterFactory;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity;
import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDeviceNetworkComponent implements DeviceNetworkComponent {
  private DeviceNetworkModule module;

  private AppComponent appComponent;

  private DaggerDeviceNetworkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There are no providers to wire; the module and AppComponent are simply stored for
   * injectActivity.
   */
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(DeviceNetworkActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each call constructs its own dialog and business objects and asks the module for the presenter
   * again. A null RxErrorHandler from the AppComponent raises NullPointerException.
   */
  private DeviceNetworkActivity injectActivity(DeviceNetworkActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        DeviceNetworkModule_ProviderPresenterFactory.providePresenter(
            module));
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceNetworkActivity_MembersInjector.injectSystemStatusBL(instance, new SystemStatusBL());
    DeviceNetworkActivity_MembersInjector.injectRouterPortBL(instance, new RouterPortBL());
    DeviceNetworkActivity_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DeviceNetworkModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new DeviceNetworkModule. The Builder has no setter
     * for it, so build always creates one. A missing AppComponent fails with
     * IllegalStateException.
     */
    public DeviceNetworkComponent build() {
      if (module == null) {
        this.module = new DeviceNetworkModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceNetworkComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
