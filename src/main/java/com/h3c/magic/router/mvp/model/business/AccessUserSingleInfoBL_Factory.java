/*
 * Dagger factory for AccessUserSingleInfoBL. One shared factory instance serves all callers, and
 * each get() returns a new object, since the class needs no dependencies.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessUserSingleInfoBL_Factory implements Factory<AccessUserSingleInfoBL> {
    private static final AccessUserSingleInfoBL_Factory INSTANCE = new AccessUserSingleInfoBL_Factory();

    @Override
    public AccessUserSingleInfoBL get() {
        return new AccessUserSingleInfoBL();
    }

    public static AccessUserSingleInfoBL_Factory create() {
        return INSTANCE;
    }
}
