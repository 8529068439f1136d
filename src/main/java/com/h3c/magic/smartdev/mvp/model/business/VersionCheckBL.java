/*
 * Wraps the two door-lock firmware SDK calls: one reads whether an upgrade is available and one
 * starts the upgrade. Both forward failures unchanged.
 */
package com.h3c.magic.smartdev.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;

public class VersionCheckBL {
    /**
     * description : 检查门锁是否有升级
     * @param token 登录token
     * @param callback 返回结果
     */
    public void checkUpgradeFlag(String token, String doorlockId, final Callback<DoorlockUpgradeFlag> callback){
        // doorlockId selects the lock; it is a required argument even though the Javadoc does not
        // list it.
        ServiceFactory.getDoorlockService().getDoorlockUpgradeFlag(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // The result is wrapped in a raw Response with no cast, so a result of another
                // type is not caught here. It would surface only where the body is read as a
                // DoorlockUpgradeFlag.
                callback.onResponse(new Response(result));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }

    /**
     * description : 门锁升级
     * @param token 登录token
     * @param callback 返回结果
     */
    public void upgradeDoorlock(String token, String doorlockId, final Callback<EmptyBean> callback){
        // Reports only that the SDK accepted the request; any upgrade progress would have to be
        // read through a later call such as checkUpgradeFlag.
        ServiceFactory.getDoorlockService().upgradeDoorlock(token, doorlockId, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMessage) {
                callback.onFailure(retCodeEnum, errorMessage);
            }
        });
    }
}
