/*
 * Static providers for two independent list and adapter pairs. Each call returns a new, empty
 * Items or MultiTypeAdapter, so the pairs never share state.
 */
package com.h3c.magic.login.di.module;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class AdminSetModule {

    static Items provideList() {
        return new Items();
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static Items provideListDevice() {
        return new Items();
    }

    static MultiTypeAdapter provideAdapterDevice() {
        return new MultiTypeAdapter();
    }
}
