/*
 * Supplies the View's getGwSn() String together with a new empty Items list and a new
 * MultiTypeAdapter that take no input.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.TimingSetContract;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class TimingSetModule {
    static String provideGwSn(TimingSetContract.View view) {
        return view.getGwSn();
    }
    /**
     * A new list per call; the adapter below is likewise created fresh each time.
     */
    static Items provideList() {return new Items();}
    static MultiTypeAdapter provideAdapter() {return new MultiTypeAdapter();}
}
