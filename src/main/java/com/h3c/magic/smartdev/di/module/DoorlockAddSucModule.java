/*
 * Binds DoorlockAddSucModel to the DoorlockAddSucContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockAddSucModel;

public class DoorlockAddSucModule {

    DoorlockAddSucContract.Model provideModel(DoorlockAddSucModel model) {
        return model;
    }
}
