/*
 * Sets BackgroundModel's public appManager field; BackgroundModel_Factory calls this after it
 * builds the model.
 */
package com.h3c.magic.app.mvp.model;

import com.jess.arms.integration.AppManager;

public final class BackgroundModel_MembersInjector {
  public static void injectAppManager(BackgroundModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
