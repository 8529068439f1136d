/*
 * Sets the package-private smartMeshBL field; SmartMeshModel_Factory calls it right after
 * construction, before returning the model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;

public final class SmartMeshModel_MembersInjector {
    public static void injectSmartMeshBL(SmartMeshModel instance, SmartMeshBL smartMeshBL) {
        instance.smartMeshBL = smartMeshBL;
    }
}
