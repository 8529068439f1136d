package com.h3c.magic.app.mvp.contract;

import com.h3c.magic.app.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * Description:添加设备Contract接口类
 *
 * ================================================
 */
public interface AddDevManulContract$Model extends IModel {
        /**
         * In AddDevManulModel each call does its work only on subscribe and ends with one item or
         * a GlobalErrorThrowable carrying the code.
         */
        Observable<NullResponseEntity> login(String userName, String userPwd, String deviceId, String devicePwd);
        Observable<MapResponseEntity> getSyncInfo(String deviceId);
}
