package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model for checking a lock's upgrade flag and starting an upgrade.
 */
public interface DoorlockVersionContract$Model extends IModel {

    Observable<DoorlockUpgradeFlag> getUpgradeFlag(String deviceId);

    Observable<EmptyBean> upgrade(String deviceId);
    
}
