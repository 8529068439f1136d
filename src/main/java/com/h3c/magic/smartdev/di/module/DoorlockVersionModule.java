/*
 * Binds DoorlockVersionModel to the DoorlockVersionContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockVersionModel;

public class DoorlockVersionModule {

    DoorlockVersionContract.Model provideModel(DoorlockVersionModel model) {
        return model;
    }


}
