package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Model for the door lock's main screen.
 */
public interface DoorlockMainContract$Model extends IModel {

    Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

    /**
     * The user id is an int here, while setUserPower takes it as a String.
     */
    Observable<EmptyBean> setAlias(String deviceId, int userId, String alias);

    Observable<List<DoorlockUserInfo>> getUserList(String deviceId);

    Observable<List<DoorLockOpenLog>> getOpenLogs(String deviceId);

    /**
     * The new name comes before the device id.
     */
    Observable<EmptyBean> modifyDeviceName(String name, String deviceId);

    Observable<EmptyBean> setUserPower(String deviceId, String userId, int remindStatus);
    
}
