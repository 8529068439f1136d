/*
 * Binds DoorlockUserMgrModel to the DoorlockUserMgrContract.Model interface by returning the given
 * instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserMgrModel;

public class DoorlockUserMgrModule {

    DoorlockUserMgrContract.Model provideModel(DoorlockUserMgrModel model) {
        return model;
    }


}
