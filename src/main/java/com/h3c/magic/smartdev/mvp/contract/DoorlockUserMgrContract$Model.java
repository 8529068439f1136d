package com.h3c.magic.smartdev.mvp.contract;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Model for managing lock users.
 */
public interface DoorlockUserMgrContract$Model extends IModel {

    Observable<DoorlockInfo> getDoorlockInfo(String deviceId);

    Observable<List<DoorlockUserInfo>> getUserList(String deviceId);

    /**
     * Here the user id is a String and the alias an int.
     */
    Observable<EmptyBean> setUserAlias(String deviceId, String userId, int alias);
    
}
