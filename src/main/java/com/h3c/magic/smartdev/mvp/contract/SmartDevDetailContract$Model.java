package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SmartDevDetailContract$Model extends IModel {

    /**
     * The request body is passed as a JSON string alongside a version string.
     */
    Observable<SmartDevRoomInfo> getRoomInfo(String version, String jsonObject);

    Observable<EmptyBean> modifyRoom(String deviceId, int roomId, int keyId, int floor);
    
    Observable<EmptyBean> modifyName(String deviceId, int keyId, String name);
    
}
