/*
 * Binds DoorlockUserAddEditModel, used when adding or editing a user, to the
 * DoorlockUserAddEditContract.Model interface by returning the given instance unchanged.
 */
package com.h3c.magic.smartdev.di.module;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.model.DoorlockUserAddEditModel;

/**
 * <p>描述：添加编辑用户</p>
 */
public class DoorlockUserAddEditModule {

    DoorlockUserAddEditContract.Model provideModel(DoorlockUserAddEditModel model) {
        return model;
    }
}
