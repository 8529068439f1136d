/*
 * Sets the package-private repeaterStatusBL field on a ToolsListModel that has already been
 * constructed.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;

public final class ToolsListModel_MembersInjector {
    public static void injectRepeaterStatusBL(ToolsListModel instance, RepeaterStatusBL repeaterStatusBL) {
        instance.repeaterStatusBL = repeaterStatusBL;
    }
}
