/*
 * Binds DoorlockAddModel to the DoorlockAddContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddModel;

public class DoorlockAddModule {

    DoorlockAddContract.Model provideModel(DoorlockAddModel model) {
        return model;
    }
}
