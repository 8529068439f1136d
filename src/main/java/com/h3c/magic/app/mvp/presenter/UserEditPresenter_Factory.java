/*
 * Builds a new UserEditPresenter from the model and view providers on each get call. Neither get
 * nor newInstance sets errorHandler, appManager or application; these stay null until set, for
 * instance through UserEditPresenter_MembersInjector.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.UserEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditPresenter_Factory implements Factory<UserEditPresenter> {
  private final Provider<UserEditContract.Model> modelProvider;

  private final Provider<UserEditContract.View> rootViewProvider;

  public UserEditPresenter_Factory(
      Provider<UserEditContract.Model> modelProvider,
      Provider<UserEditContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UserEditPresenter get() {
    UserEditPresenter instance =
        new UserEditPresenter(modelProvider.get(), rootViewProvider.get());
    return instance;
  }

  /**
   * Builds the presenter directly from given values, without providers.
   */
  public static UserEditPresenter newInstance(
      UserEditContract.Model model, UserEditContract.View rootView) {
    return new UserEditPresenter(model, rootView);
  }
}
