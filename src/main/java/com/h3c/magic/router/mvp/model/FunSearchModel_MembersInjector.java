/*
 * Assigns FunSearchModel's package-private business fields one at a time; FunSearchModel_Factory
 * calls all four right after construction. Each method is a plain field write, so this class must
 * share the model's package, and a call replaces any value already set.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.jess.arms.integration.AppManager;

/**
 * Injects the members of {@link FunSearchModel}.
 */
public final class FunSearchModel_MembersInjector {
  /**
   * Stores the AppManager that search-history storage uses for its context.
   */
  public static void injectAppManager(FunSearchModel instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRouterRestartBL(FunSearchModel instance,
      RouterRestartBL routerRestartBL) {
    instance.routerRestartBL = routerRestartBL;
  }

  public static void injectBlackWhiteListBL(FunSearchModel instance,
      BlackWhiteListBL blackWhiteListBL) {
    instance.blackWhiteListBL = blackWhiteListBL;
  }

  public static void injectRepeaterStatusBL(FunSearchModel instance,
      RepeaterStatusBL repeaterStatusBL) {
    instance.repeaterStatusBL = repeaterStatusBL;
  }
}
