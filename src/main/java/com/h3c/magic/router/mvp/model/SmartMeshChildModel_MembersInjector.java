/*
 * Sets the package-private smartMeshAgentBL field; SmartMeshChildModel_Factory calls it right
 * after construction, before returning the model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshAgentBL;

public final class SmartMeshChildModel_MembersInjector {
    public static void injectSmartMeshAgentBL(SmartMeshChildModel instance, SmartMeshAgentBL smartMeshAgentBL) {
        instance.smartMeshAgentBL = smartMeshAgentBL;
    }
}
