/*
 * Assigns guideBL directly on a constructed V5GuideModel; the field must remain visible within
 * this package.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.GuideBL;

public final class V5GuideModel_MembersInjector {
    public static void injectGuideBL(V5GuideModel instance, GuideBL guideBL) {
        instance.guideBL = guideBL;
    }

}
