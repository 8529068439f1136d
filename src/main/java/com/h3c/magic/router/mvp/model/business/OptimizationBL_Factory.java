/*
 * Dagger factory sharing one static instance whose get builds a new OptimizationBL on every call,
 * with no dependencies.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class OptimizationBL_Factory implements Factory<OptimizationBL> {
    private static final OptimizationBL_Factory INSTANCE = new OptimizationBL_Factory();

    public static OptimizationBL_Factory create() {
        return INSTANCE;
    }

    @Override
    public OptimizationBL get() {
        return new OptimizationBL();
    }
}
