/*
 * Binds DoorlockTempPwdModel, used for temporary passwords, to the DoorlockTempPwdContract.Model
 * interface by returning the given instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockTempPwdModel;

/**
 * <p>描述：临时密码</p>
 */
public class DoorlockTempPwdModule {

    DoorlockTempPwdContract.Model provideModel(DoorlockTempPwdModel model) {
        return model;
    }
}
