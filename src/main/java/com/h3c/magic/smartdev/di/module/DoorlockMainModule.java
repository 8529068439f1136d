/*
 * Binds DoorlockMainModel to the DoorlockMainContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockMainModel;

public class DoorlockMainModule {

    DoorlockMainContract.Model provideModel(DoorlockMainModel model) {
        return model;
    }


}
