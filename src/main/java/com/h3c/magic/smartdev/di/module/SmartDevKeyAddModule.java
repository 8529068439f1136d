/*
 * Binds SmartDevKeyAddModel to its contract interface and supplies a fresh MultiTypeAdapter and an
 * empty Items list.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevKeyAddModel;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SmartDevKeyAddModule {

    SmartDevKeyAddContract.Model provideModel(SmartDevKeyAddModel model) {
        return model;
    }


    /**
     * Static, so its factory calls it without a module instance; every call builds a new adapter.
     */
    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    /**
     * Also static; each call returns a new, empty Items.
     */
    static Items provideItems() {
        return new Items();
    }
}
