package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DoorlockAddSucContract$Model extends IModel {

    /**
     * Argument order is the new name first, then the device id.
     */
    Observable<EmptyBean> modifyDeviceName(String name, String deviceId);
    
}
