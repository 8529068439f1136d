/*
 * Injects a group of router settings activities that share one shape. Each first gets a presenter
 * from SimpleModule_ProvidePresenterFactory, then a new WaitDialog through the router base
 * activity, and then whatever business objects, dialogs and error handler that screen needs. The
 * only stored state is the AppComponent, whose rxErrorHandler() is called afresh for each
 * error-handler field. Every business object and dialog is constructed anew on each injection, so
 * none is shared between activities or between two injections of the same one. Each public inject
 * method only delegates to a private method that performs the steps in order and returns the
 * instance.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.app.di.module.SimpleModule_ProvidePresenterFactory;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.MothproofBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;
import com.h3c.magic.router.mvp.model.business.Wifi5compatBl;
import com.h3c.magic.router.mvp.model.business.Wifi6ModeBL;
import com.h3c.magic.router.mvp.ui.QRcode.QRcodeShowActivity;
import com.h3c.magic.router.mvp.ui.QRcode.QRcodeShowActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMothproofActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMothproofActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.system.activity.LANSetActivity;
import com.h3c.magic.router.mvp.ui.system.activity.LANSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.whiteblack.activity.NewUserModeSetActivity;
import com.h3c.magic.router.mvp.ui.whiteblack.activity.NewUserModeSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi5SpareSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi5SpareSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi6ModeSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi6ModeSetActivity_MembersInjector;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiStrengthSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiStrengthSetActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSimpleComponent implements SimpleComponent {
  /**
   * Set once from the checked builder and used only for rxErrorHandler() lookups during injection.
   */
  private AppComponent appComponent;

  private DaggerSimpleComponent(Builder builder){
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * After the two base steps, the mothproof screen gets a confirm dialog, a new MothproofBL and
   * the error handler; a null from rxErrorHandler() throws NullPointerException during injection.
   */
  private DeviceMothproofActivity injectDeviceMothproofActivityMembers(DeviceMothproofActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    DeviceMothproofActivity_MembersInjector.injectYesOrNoDialog(instance, new YesOrNoDialog2());
    DeviceMothproofActivity_MembersInjector.injectMothproofBL(instance, new MothproofBL());
    DeviceMothproofActivity_MembersInjector.injectRxErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectDeviceMothproofActivity(DeviceMothproofActivity activity) {
    injectDeviceMothproofActivityMembers(activity);
  }

  @Override
  public void injectLANSetActivity(LANSetActivity activity) {
    injectLANSetActivityMembers(activity);
  }

  @Override
  public void injectWifi5SpareSetActivity(Wifi5SpareSetActivity activity) {
    injectWifi5SpareSetActivityMembers(activity);
  }

  @Override
  public void injectWifiStrengthSetActivity(WifiStrengthSetActivity activity) {
    injectWifiStrengthSetActivityMembers(activity);
  }

  @Override
  public void injectQRcodeShowActivity(QRcodeShowActivity activity) {
    injectQRcodeShowActivityMembers(activity);
  }

  @Override
  public void injectWifi6ModeSetActivity(Wifi6ModeSetActivity activity) {
    injectWifi6ModeSetActivityMembers(activity);
  }

  @Override
  public void injectNewUserModeSetActivity(NewUserModeSetActivity activity) {
    injectNewUserModeSetActivityMembers(activity);
  }

  /**
   * After the base steps, receives a YesOrNoDialog2, a new RouterPortBL and the error handler.
   */
  private LANSetActivity injectLANSetActivityMembers(LANSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    LANSetActivity_MembersInjector.injectDialog(instance, new YesOrNoDialog2());
    LANSetActivity_MembersInjector.injectRouterPortBL(instance, new RouterPortBL());
    LANSetActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectAccessDeviceInfoActivity(AccessDeviceInfoActivity activity) {
    injectAccessDeviceInfoActivityMembers(activity);
  }

  /**
   * After the base steps, sets a new Wifi5compatBl and the error handler.
   */
  private Wifi5SpareSetActivity injectWifi5SpareSetActivityMembers(Wifi5SpareSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    Wifi5SpareSetActivity_MembersInjector.setWifi5Bl(instance, new Wifi5compatBl());
    Wifi5SpareSetActivity_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets two separate YesOrNoDialog2 objects, one for the tip dialog and one for the power dialog,
   * so they are distinct instances. It also gets new repeater-status and advanced-WiFi business
   * objects.
   */
  private WifiStrengthSetActivity injectWifiStrengthSetActivityMembers(WifiStrengthSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    WifiStrengthSetActivity_MembersInjector.setRepeaterStatus(instance, new RepeaterStatusBL());
    WifiStrengthSetActivity_MembersInjector.setWifiAdvance(instance, new RouterWifiAdvanceBL());
    WifiStrengthSetActivity_MembersInjector.setTipDialog(instance, new YesOrNoDialog2());
    WifiStrengthSetActivity_MembersInjector.setPowerDialog(instance, new YesOrNoDialog2());
    WifiStrengthSetActivity_MembersInjector.setRxErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Combines a new RouterWifiSSIDInfoBL and RouterWifiAdvanceBL with the error handler.
   */
  private QRcodeShowActivity injectQRcodeShowActivityMembers(QRcodeShowActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    QRcodeShowActivity_MembersInjector.injectWifiSSIDInfoBL(instance, new RouterWifiSSIDInfoBL());
    QRcodeShowActivity_MembersInjector.injectWifiAdvanceBL(instance, new RouterWifiAdvanceBL());
    QRcodeShowActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * After the base steps, sets a new Wifi6ModeBL and the error handler.
   */
  private Wifi6ModeSetActivity injectWifi6ModeSetActivityMembers(Wifi6ModeSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    Wifi6ModeSetActivity_MembersInjector.setWifi6Bl(instance, new Wifi6ModeBL());
    Wifi6ModeSetActivity_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * rxErrorHandler() is called twice, once for setErrorHandler and once for
   * setSecondaryErrorHandler. Whether both fields hold the same object depends on what
   * AppComponent returns.
   */
  private NewUserModeSetActivity injectNewUserModeSetActivityMembers(NewUserModeSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    NewUserModeSetActivity_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    NewUserModeSetActivity_MembersInjector.setBlackWhiteListBL(instance, new BlackWhiteListBL());
    NewUserModeSetActivity_MembersInjector.setRouterWifiSSIDInfoBL(instance, new RouterWifiSSIDInfoBL());
    NewUserModeSetActivity_MembersInjector.setSecondaryErrorHandler(instance, Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the two base steps apply; this screen receives no business object, dialog or error
   * handler.
   */
  private AccessDeviceInfoActivity injectAccessDeviceInfoActivityMembers(AccessDeviceInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, SimpleModule_ProvidePresenterFactory.providePresenter());
    BaseRouterActivity_MembersInjector.injectWaitDialog(instance, new WaitDialog());
    return instance;
  }

  /**
   * build throws IllegalStateException when appComponent is unset, and appComponent(null) is
   * rejected immediately, so a built component always has an AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public SimpleComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleComponent(this);
    }

    public Builder appComponent(AppComponent appComponent){
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
