/*
 * Writes the toolsOrderBL field of an already constructed ToolsOrderModel directly; that field
 * must stay non-private for this write to compile.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.ToolsOrderBL;

public final class ToolsOrderModel_MembersInjector {
    public static void injectToolsOrderBL(ToolsOrderModel instance, ToolsOrderBL toolsOrderBL) {
        instance.toolsOrderBL = toolsOrderBL;
    }

}
