/*
 * Unlike the other modules, this one is an instance that carries the device-log view given at
 * construction. getView and provideGwSn read from that view, bindModel returns the given model
 * typed as the contract, and the adapter and list builders are static.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.h3c.magic.router.mvp.model.DeviceLogModel;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DeviceLogModule {
    /**
     * Set once in the constructor and handed out unchanged by getView.
     */
    private DeviceLogContract.View view;

    public DeviceLogModule(DeviceLogContract.View view) {
        this.view = view;
    }

    DeviceLogContract.View getView() {
        return view;
    }

    String provideGwSn() {
        return view.getGwSn();
    }

    /**
     * Returns its argument unchanged, so the model supplied is the very object callers receive.
     */
    DeviceLogContract.Model bindModel(DeviceLogModel model) {
        return model;
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static Items provideList() {
        return new Items();
    }
}
