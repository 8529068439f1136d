/*
 * Dagger factory that keeps one shared instance of itself and builds a new UpdateBL on every get.
 */
package com.h3c.magic.commonsdk.commonbusiness;

import dagger.internal.Factory;

public final class UpdateBL_Factory implements Factory {
    private static final UpdateBL_Factory INSTANCE = new UpdateBL_Factory();

    public static UpdateBL_Factory create() {
        return INSTANCE;
    }

    public UpdateBL newInstance() {
        return new UpdateBL();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
