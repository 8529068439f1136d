/*
 * Binds DoorlockCreatePwdModel, used for password creation, to the DoorlockCreatePwdContract.Model
 * interface by returning the given instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockCreatePwdModel;

/**
 * <p>描述：创建密码</p>
 */
public class DoorlockCreatePwdModule {

    DoorlockCreatePwdContract.Model provideModel(DoorlockCreatePwdModel model) {
        return model;
    }
}
