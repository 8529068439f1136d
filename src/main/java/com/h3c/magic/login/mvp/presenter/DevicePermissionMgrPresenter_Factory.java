/*
 * Builds DevicePermissionMgrPresenter objects for Dagger. Each get() reads the five providers
 * captured at creation. The model and view are passed to the constructor. The error handler, app
 * manager and application are then assigned through DevicePermissionMgrPresenter_MembersInjector.
 * Because those three fields are set only after the constructor returns, they are still unset
 * while the presenter is being constructed.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePermissionMgrPresenter_Factory implements Factory<DevicePermissionMgrPresenter> {
  /**
   * Providers are kept instead of their values so that every get() asks them again; whether that
   * yields a shared or a fresh object depends on how each provider is scoped.
   */
  private final Provider<DevicePermissionMgrContract.Model> modelProvider;

  private final Provider<DevicePermissionMgrContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public DevicePermissionMgrPresenter_Factory(Provider<DevicePermissionMgrContract.Model> modelProvider, Provider<DevicePermissionMgrContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DevicePermissionMgrPresenter get() {
    // Only the model and view go through the constructor; the remaining dependencies follow as
    // field assignments on the finished object.
    DevicePermissionMgrPresenter instance = new DevicePermissionMgrPresenter(modelProvider.get(), viewProvider.get());
    DevicePermissionMgrPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DevicePermissionMgrPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DevicePermissionMgrPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor, taking the providers in the same order.
   */
  public static DevicePermissionMgrPresenter_Factory create(Provider<DevicePermissionMgrContract.Model> modelProvider, Provider<DevicePermissionMgrContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    return new DevicePermissionMgrPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
