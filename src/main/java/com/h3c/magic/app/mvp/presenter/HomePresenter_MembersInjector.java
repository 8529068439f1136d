/*
 * Static setters that put the RxErrorHandler and the Application into a HomePresenter's fields;
 * HomePresenter_Factory calls both right after constructing each presenter.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class HomePresenter_MembersInjector {
  public HomePresenter_MembersInjector() {}
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler  ) {
    
    instance.errorHandler = errorHandler;
    
  }
  public static void injectApplication(HomePresenter instance, Application application  ) {
    
    instance.application = application;
    
  }
}
