/*
 * Binds SmartDevDetailModel to the SmartDevDetailContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;
import com.h3c.magic.smartdev.mvp.model.SmartDevDetailModel;

public class SmartDevDetailModule {

    SmartDevDetailContract.Model provideModel(SmartDevDetailModel model) {
        return model;
    }


}
