package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model for creating a temporary door-lock password bounded by a start and end time.
 */
public interface DoorlockCreatePwdContract$Model extends IModel {

    Observable<DoorlockTemppwd> genTemppwd(String deviceId, String userId, String startTime
            , String endTime);

    Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

}
