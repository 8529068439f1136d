/*
 * Returns the LinkCheckContract.View that LinkCheckModule stored at construction, through
 * provideView, on every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.LinkCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkCheckModule_ProvideViewFactory implements Factory<LinkCheckContract.View> {
  private final LinkCheckModule module;

  public LinkCheckModule_ProvideViewFactory(LinkCheckModule module) {
    this.module = module;
  }

  @Override
  public LinkCheckContract.View get() {
    // Because provideView returns the stored field, a module built with a null view throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LinkCheckModule_ProvideViewFactory create(LinkCheckModule module) {
    return new LinkCheckModule_ProvideViewFactory(module);
  }
}
