/*
 * Static providers for the bandwidth screen: gwSn is read from the view, while the list, both item
 * binders and the MultiTypeAdapter are each created fresh on every call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class WifiBandwidthSetModule {
    /**
     * Returns the view's value as is; the calling factory rejects null.
     */
    static String provideGwSn(WifiBandwidthSetContract.View view) {
        return view.getGwSn();
    }

    /**
     * Starts empty; whoever receives it is responsible for filling it.
     */
    static Items provideItems() {
        return new Items();
    }

    static WifiItemViewBinder provideItemViewBinder() {
        return new WifiItemViewBinder();
    }

    static WifiTitleViewBinder provideTitleViewBinder() {
        return new WifiTitleViewBinder();
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }
}
