/*
 * Supplies the view's GwSn string through ModifyManagePsdModule.extractGwSn. Because both that
 * method and get() are marked @Nullable, this factory can return null.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyManagePsdModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<ModifyManagePsdContract.View> viewProvider;

  public ModifyManagePsdModule_ProvideGwSnFactory(Provider<ModifyManagePsdContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  @Nullable
  public String get() {
    // There is no checkNotNull wrap here, so a null from the view reaches the injection site
    // unchanged and consumers must handle it.
    return ModifyManagePsdModule.extractGwSn(viewProvider.get());
  }

  public static ModifyManagePsdModule_ProvideGwSnFactory create(
      Provider<ModifyManagePsdContract.View> viewProvider) {
    return new ModifyManagePsdModule_ProvideGwSnFactory(viewProvider);
  }
}
