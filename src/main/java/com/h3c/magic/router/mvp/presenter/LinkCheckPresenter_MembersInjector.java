/*
 * Writes errorHandler onto an already-built LinkCheckPresenter; LinkCheckPresenter_Factory calls
 * this right after the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LinkCheckPresenter_MembersInjector {
  public static void injectErrorHandler(LinkCheckPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
