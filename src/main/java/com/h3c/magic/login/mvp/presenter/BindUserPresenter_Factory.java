package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.BindUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building the presenter from its model and view providers.
 */
public final class BindUserPresenter_Factory implements Factory<BindUserPresenter> {
  private final Provider<BindUserContract.Model> modelProvider;

  private final Provider<BindUserContract.View> rootViewProvider;

  public BindUserPresenter_Factory(
      Provider<BindUserContract.Model> modelProvider,
      Provider<BindUserContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BindUserPresenter get() {
    return new BindUserPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Builds the presenter from instances the caller already holds, without providers.
   */
  public static BindUserPresenter newBindUserPresenter(
      BindUserContract.Model model, BindUserContract.View rootView) {
    return new BindUserPresenter(model, rootView);
  }
}
