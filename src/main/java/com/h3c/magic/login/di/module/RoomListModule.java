/*
 * Builds a fresh MultiTypeAdapter or empty Items list on each call; nothing is cached.
 */
package com.h3c.magic.login.di.module;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class RoomListModule {

    static MultiTypeAdapter createAdapter() { return new MultiTypeAdapter(); }

    static Items createItems() {
        return new Items();
    }

}
