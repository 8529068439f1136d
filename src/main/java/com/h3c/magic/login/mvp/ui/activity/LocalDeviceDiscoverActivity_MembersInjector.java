/*
 * Fills five fields of LocalDeviceDiscoverActivity from Dagger providers: the device dialog, the
 * yes/no dialog, both wait dialogs and the list adapter. injectMembers takes one instance from
 * each provider and hands it to a static setter that writes the field directly; the setters can
 * also be called alone. mUserInfoService is not among them, because ARouter fills it.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalDeviceDiscoverActivity_MembersInjector implements MembersInjector<LocalDeviceDiscoverActivity> {
  /**
   * One provider per injected field; get() is called only inside injectMembers.
   */
  private final Provider<LoginDeviceDialog> loginDeviceDialogProvider;

  private final Provider<YesOrNoDialog> yesOrNoDialogProvider;

  private final Provider<WaitLongDialog> waitLongDialogProvider;

  private final Provider<WaitDialog> waitDialogProvider;

  private final Provider<DeviceListAdapter> deviceListAdapterProvider;

  /**
   * The parameter order matches the order in which injectMembers sets the fields.
   */
  public LocalDeviceDiscoverActivity_MembersInjector(
      Provider<LoginDeviceDialog> loginDeviceDialogProvider,
      Provider<YesOrNoDialog> yesOrNoDialogProvider,
      Provider<WaitLongDialog> waitLongDialogProvider,
      Provider<WaitDialog> waitDialogProvider,
      Provider<DeviceListAdapter> deviceListAdapterProvider) {
    this.loginDeviceDialogProvider = loginDeviceDialogProvider;
    this.yesOrNoDialogProvider = yesOrNoDialogProvider;
    this.waitLongDialogProvider = waitLongDialogProvider;
    this.waitDialogProvider = waitDialogProvider;
    this.deviceListAdapterProvider = deviceListAdapterProvider;
  }

  @Override
  public void injectMembers(LocalDeviceDiscoverActivity instance) {
    // initData uses waitLongDialog and deviceListAdapter at once, so this must have run before it.
    injectLoginDeviceDialog(instance, loginDeviceDialogProvider.get());
    injectYesOrNoDialog(instance, yesOrNoDialogProvider.get());
    injectWaitLongDialog(instance, waitLongDialogProvider.get());
    injectWaitDialog(instance, waitDialogProvider.get());
    injectDeviceListAdapter(instance, deviceListAdapterProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the activity's fields must stay non-private.
   */
  public static void injectLoginDeviceDialog(LocalDeviceDiscoverActivity instance,
      LoginDeviceDialog loginDeviceDialog) {
    instance.loginDeviceDialog = loginDeviceDialog;
  }

  public static void injectYesOrNoDialog(LocalDeviceDiscoverActivity instance,
      YesOrNoDialog yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }

  public static void injectWaitLongDialog(LocalDeviceDiscoverActivity instance,
      WaitLongDialog waitLongDialog) {
    instance.waitLongDialog = waitLongDialog;
  }

  public static void injectWaitDialog(LocalDeviceDiscoverActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectDeviceListAdapter(LocalDeviceDiscoverActivity instance,
      DeviceListAdapter deviceListAdapter) {
    instance.deviceListAdapter = deviceListAdapter;
  }
}
