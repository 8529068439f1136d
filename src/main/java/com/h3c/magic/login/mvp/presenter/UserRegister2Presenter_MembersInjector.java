package com.h3c.magic.login.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserRegister2Presenter_MembersInjector implements MembersInjector<UserRegister2Presenter> {
  public static void injectErrorHandler(UserRegister2Presenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct write to the package-private field, with no null check.
    instance.errorHandler = rxErrorHandler;
  }
}
