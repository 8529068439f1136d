/*
 * Injects a DeviceUpdateActivity with a presenter from a static module method, a router update
 * business object, the AppComponent's RxErrorHandler, a confirmation dialog and wait dialogs. The
 * AppComponent is the only builder input and the only state kept, and nothing is cached between
 * inject calls.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.DeviceUpdateMoudle_ProvidePresenterFactory;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDeviceUpdateComponent implements DeviceUpdateComponent {
  private AppComponent appComponent;

  private DaggerDeviceUpdateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(DeviceUpdateActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter factory takes no module argument, so no module instance is needed. A null
   * RxErrorHandler from the AppComponent raises NullPointerException.
   */
  private DeviceUpdateActivity injectActivity(DeviceUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        DeviceUpdateMoudle_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceUpdateActivity_MembersInjector.injectRouterUpdateBL(instance, new RouterUpdateBL());
    DeviceUpdateActivity_MembersInjector.injectRxErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DeviceUpdateActivity_MembersInjector.injectUpdateConfirmDialog(instance, new YesOrNoDialog2());
    // This is separate from the WaitDialog passed through BaseRouterActivity_MembersInjector
    // above, so the two injectors receive two distinct WaitDialog objects.
    DeviceUpdateActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if appComponent was never set; the setter itself already
     * rejects null.
     */
    public DeviceUpdateComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceUpdateComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
