/*
 * Dagger factory for AccessUserSpeedBL. A single shared factory returns a new, dependency-free
 * instance on each get().
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessUserSpeedBL_Factory implements Factory<AccessUserSpeedBL> {
    private static final AccessUserSpeedBL_Factory INSTANCE = new AccessUserSpeedBL_Factory();

    @Override
    public AccessUserSpeedBL get() {
        return new AccessUserSpeedBL();
    }

    public static AccessUserSpeedBL_Factory create() {
        return INSTANCE;
    }
}
