package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DeviceManulContract$Model extends IModel {


    /**
     * ddns查询路由器状态
     */
    Observable<Integer> getRouterStatus(String userId);

    /**
     * 路由器绑定
     */
    Observable<NullResponseEntity> bindRouter(String devName, String DevitePwd, String PhoneSn, String userId);

    /**
     *  安全解绑
     */
    Observable<NullResponseEntity> unbindRouter(String userId);
    /**
     * 恢复出厂
     */
    Observable<NullResponseEntity> resetRouter(String userId);


    Observable<NullResponseEntity> uploadRouterInfo(String userId);

}
