/*
 * Static providers for the device main page: an empty Items list, a multi-type adapter, a tool
 * item binder, and a grid layout manager and GwSn string, both read from the page's contract view.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

abstract public class DeviceMainPageModule {

    /**
     * Two spans per row, built on the activity the view returns at call time.
     */
    static GridLayoutManager createGridLayoutManager(DeviceMainPageContract.View view) {
        return new GridLayoutManager(view.getActivity(), 2);
    }

    /**
     * Passes through whatever the view returns.
     */
    static String provideGwSn(DeviceMainPageContract.View view) {
        return view.getGwSn();
    }

    /**
     * Every call gives a new, empty list, so no two callers share one.
     */
    static Items provideList() {
        return new Items();
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static DeviceToolItemViewBinder provideDeviceToolItemViewBinder() {
        return new DeviceToolItemViewBinder();
    }
}
