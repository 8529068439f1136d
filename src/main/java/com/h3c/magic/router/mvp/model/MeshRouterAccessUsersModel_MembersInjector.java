/*
 * Static setters that assign the model's package-private business helper fields after
 * construction; the factory calls all three in its get method. Each setter overwrites the field,
 * so a second call replaces the earlier helper.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;

public final class MeshRouterAccessUsersModel_MembersInjector {
  public static void injectSmartMeshAgentBL(MeshRouterAccessUsersModel instance,
      SmartMeshAgentBL smartMeshAgentBL) {
    instance.smartMeshAgentBL = smartMeshAgentBL;
  }

  public static void injectAccessUserSpeedBL(MeshRouterAccessUsersModel instance,
      AccessUserInfoBL accessUserSpeedBL) {
    instance.accessUserSpeedBL = accessUserSpeedBL;
  }

  public static void injectAccessUserBL(MeshRouterAccessUsersModel instance,
      AccessUserInfoBL accessUserBL) {
    instance.accessUserBL = accessUserBL;
  }
}
