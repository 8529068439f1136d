/*
 * Assigns the business-layer helper to the model's package-visible field after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;

public final class SmartMeshSignalModel_MembersInjector {
  public static void injectSmartMeshBL(SmartMeshSignalModel instance, SmartMeshBL smartMeshBL) {
    instance.smartMeshBL = smartMeshBL;
  }
}
