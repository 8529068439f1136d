/*
 * Sets the Dagger-provided fields of a SystemStatusModel after it has been constructed. Each
 * static method writes exactly one package-visible field and does nothing else, so the calls are
 * independent and can run in any order. SystemStatusModel_Factory invokes all seven right after
 * construction. They must be called before any of the model's Observables is subscribed, since
 * each subscription reads one of these fields.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;

public final class SystemStatusModel_MembersInjector {
  public static void injectApplication(SystemStatusModel instance, Application application) {
    instance.application = application;
  }

  public static void injectSystemStatusBL(
      SystemStatusModel instance, SystemStatusBL systemStatusBL) {
    instance.systemStatusBL = systemStatusBL;
  }

  public static void injectRouterUpdateBL(
      SystemStatusModel instance, RouterUpdateBL routerUpdateBL) {
    instance.routerUpdateBL = routerUpdateBL;
  }

  public static void injectRepeaterStatusBL(
      SystemStatusModel instance, RepeaterStatusBL repeaterStatusBL) {
    instance.repeaterStatusBL = repeaterStatusBL;
  }

  public static void injectRouterRestartBL(
      SystemStatusModel instance, RouterRestartBL routerRestartBL) {
    instance.routerRestartBL = routerRestartBL;
  }

  public static void injectErrorUploadBL(SystemStatusModel instance, ErrorUploadBL errorUploadBL) {
    instance.errorUploadBL = errorUploadBL;
  }

  public static void injectRouterNameModifyBL(
      SystemStatusModel instance, RouterNameModifyBL routerNameModifyBL) {
    instance.routerNameModifyBL = routerNameModifyBL;
  }
}
