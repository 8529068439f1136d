package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DoorlockUserAddEditContract$Model extends IModel {

    Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

    Observable<DoorlockUserInfo> getUserInfo(String deviceId, String userId);

    /**
     * Adding takes a type and name with no user id; modify and delete take an int id.
     */
    Observable<EmptyBean> addUser(String deviceId, int type, String name);

    Observable<EmptyBean> modifyUser(String deviceId, int userId, String name);

    Observable<EmptyBean> delUser(String deivceId, int userId);

}
