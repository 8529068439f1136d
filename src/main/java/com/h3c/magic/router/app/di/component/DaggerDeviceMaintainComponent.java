/*
 * Injects a DeviceMaintainActivity with a presenter obtained from DeviceMaintainModule, a wait
 * dialog, a router port business object and the AppComponent's RxErrorHandler. Nothing is cached
 * in this component: only the module and the AppComponent are kept from the Builder. Every inject
 * call constructs a new dialog and business object and asks the module for the presenter again.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.app.di.module.DeviceMaintainModule;
import com.h3c.magic.router.app.di.module.DeviceMaintainModule_ProviderPresenterFactory;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDeviceMaintainComponent implements DeviceMaintainComponent {
  private DeviceMaintainModule module;

  private AppComponent appComponent;

  private DaggerDeviceMaintainComponent(Builder builder) {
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
  public void inject(DeviceMaintainActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is requested from the stored module on each call rather than held here. If the
   * AppComponent returns a null RxErrorHandler, a NullPointerException is thrown.
   */
  private DeviceMaintainActivity injectActivity(DeviceMaintainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        DeviceMaintainModule_ProviderPresenterFactory.providePresenter(
            module));
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceMaintainActivity_MembersInjector.injectPortBL(instance, new RouterPortBL());
    DeviceMaintainActivity_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DeviceMaintainModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional and a default DeviceMaintainModule is created when it is unset. The
     * Builder offers no setter for it, so build always takes that branch. The AppComponent is
     * mandatory.
     */
    public DeviceMaintainComponent build() {
      if (module == null) {
        this.module = new DeviceMaintainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceMaintainComponent(this);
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
