/*
 * Holds the builders behind the device-access screen's bindings: two adapters, two item lists, two
 * pairs of row binders and a String read from the view. Every method except provideGwSn builds a
 * new object on each call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DeviceAccessModule {

    /**
     * The offline/online and plain/device pairs construct identical objects; separate methods give
     * each binding its own instance, so two lists never share an adapter, list or binder.
     */
    static MultiTypeAdapter provideAdapter(){
        return new MultiTypeAdapter();
    }

    static MultiTypeAdapter provideDeviceAdapter(){
        return new MultiTypeAdapter();
    }

    static Items provideList(){
        return new Items();
    }

    static Items provideListDevice(){
        return new Items();
    }

    static DeviceAccessViewBinder provideOfflineDeviceAccessViewBinder(){
        return new DeviceAccessViewBinder();
    }

    static DeviceAccessViewBinder provideOnlineDeviceAccessViewBinder(){
        return new DeviceAccessViewBinder();
    }

    static MarginViewBinder provideOfflineMarginViewBinder(){
        return new MarginViewBinder();
    }

    static MarginViewBinder provideOnlineMarginViewBinder(){
        return new MarginViewBinder();
    }

    /**
     * Returns whatever the view reports. The matching factory rejects null, so the view must have
     * this value ready when injection runs.
     */
    static String provideGwSn(DeviceAccessContract.View view){
        return view.getGwSn();
    }


}
