package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data calls for adding a door lock; each result arrives as an RxJava Observable.
 */
public interface DoorlockAddContract$Model extends IModel {

    Observable<DoorlockJointoken> getToken();
    
    Observable<BindedDeviceInfo> queryBindedDevice(String deviceId);
    
}
