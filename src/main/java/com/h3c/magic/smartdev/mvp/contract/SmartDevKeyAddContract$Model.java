package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model for adding a smart key device.
 */
public interface SmartDevKeyAddContract$Model extends IModel {

    Observable<SmartDevRoomInfo> getRoomInfo(String version, String jsonObject);

    Observable<EmptyBean> addDevice(String deviceDescribe, String deviceId, String deviceName,
            String version, int keyCount, int deviceType);

    /**
     * Takes the same room, key and floor arguments as the detail model's modifyRoom.
     */
    Observable<EmptyBean> modifyRoom(String deviceId, int roomId, int keyId, int floor);

    Observable<EmptyBean> modifyName(String deviceId, int keyId, String name);
    
    /**
     * Takes a key count rather than key names.
     */
    Observable<EmptyBean> setKeyName(String deviceId, int keyCount); 
}
