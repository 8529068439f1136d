/*
 * Creates a ToolsListPresenter for Dagger on each get() call. The model and view go to the
 * constructor, and then the error handler and the three business objects are set one by one
 * through ToolsListPresenter_MembersInjector. Each call asks all six providers for a value and
 * returns a new presenter, with no caching. Unlike the other presenter factories here, it injects
 * no Application. create() only forwards its providers to the constructor in the same order.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolsListPresenter_Factory implements Factory<ToolsListPresenter> {
  private final Provider<ToolsListContract.Model> modelProvider;

  private final Provider<ToolsListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<BlackWhiteListBL> blackWhiteListBLProvider;

  private final Provider<OptimizationBL> optimizationBLProvider;

  private final Provider<RouterUpdateBL> routerUpdateBLProvider;

  public ToolsListPresenter_Factory(
      Provider<ToolsListContract.Model> modelProvider,
      Provider<ToolsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.blackWhiteListBLProvider = blackWhiteListBLProvider;
    this.optimizationBLProvider = optimizationBLProvider;
    this.routerUpdateBLProvider = routerUpdateBLProvider;
  }

  @Override
  public ToolsListPresenter get() {
    ToolsListPresenter instance =
        new ToolsListPresenter(modelProvider.get(), rootViewProvider.get());
    // All four setters must run before any presenter method is used. refreshOptimizeBadge,
    // loadBlackMode, setBlackMode and checkRouterUpdate dereference the business fields, and every
    // subscriber they build is given errorHandler.
    ToolsListPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ToolsListPresenter_MembersInjector.injectBlackWhiteListBL(
        instance, blackWhiteListBLProvider.get());
    ToolsListPresenter_MembersInjector.injectOptimizationBL(
        instance, optimizationBLProvider.get());
    ToolsListPresenter_MembersInjector.injectRouterUpdateBL(
        instance, routerUpdateBLProvider.get());
    return instance;
  }

  public static ToolsListPresenter_Factory create(
      Provider<ToolsListContract.Model> modelProvider,
      Provider<ToolsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<BlackWhiteListBL> blackWhiteListBLProvider,
      Provider<OptimizationBL> optimizationBLProvider,
      Provider<RouterUpdateBL> routerUpdateBLProvider) {
    return new ToolsListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        blackWhiteListBLProvider,
        optimizationBLProvider,
        routerUpdateBLProvider);
  }
}
