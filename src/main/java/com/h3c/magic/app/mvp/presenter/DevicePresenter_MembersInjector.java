/*
 * Sets the RxErrorHandler field of a DevicePresenter through one static helper, keeping no state
 * of its own.
 */
package com.h3c.magic.app.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked" )
public final class DevicePresenter_MembersInjector {
  public DevicePresenter_MembersInjector(){  }



  
  public static void injectErrorHandler(DevicePresenter instance, RxErrorHandler errorHandler)   {
    instance.errorHandler=errorHandler;
  }

}
