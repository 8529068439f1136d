/*
 * Dagger factory that builds CheckCodePresenter from a model provider and a view provider,
 * returning a new instance on each get(). Neither get() nor newCheckCodePresenter sets
 * errorHandler, appManager or application; those stay null until the
 * CheckCodePresenter_MembersInjector methods are called on the instance.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.CheckCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCodePresenter_Factory implements Factory<CheckCodePresenter> {
  private final Provider<CheckCodeContract.Model> modelProvider;

  private final Provider<CheckCodeContract.View> rootViewProvider;

  public CheckCodePresenter_Factory(
      Provider<CheckCodeContract.Model> modelProvider,
      Provider<CheckCodeContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CheckCodePresenter get() {
    return new CheckCodePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CheckCodePresenter newCheckCodePresenter(
      CheckCodeContract.Model model, CheckCodeContract.View rootView) {
    return new CheckCodePresenter(model, rootView);
  }
}
