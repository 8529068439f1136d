/*
 * Wraps one cloud invitation call so that its result reaches the app's own Callback type. The
 * anonymous ISDKCallBack built in inviteUser translates the SDK outcome and is handed straight to
 * the user service.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;

/**
 * Sends token, deviceSn and phone to the SDK inviteDeviceUser call. The outcome reaches the
 * caller only through the given callback.
 */
public class BindedUserBl {

    public void inviteUser(String token, String userSystemId, String deviceSn, String phone, final Callback callback){
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                // Only the numeric return code of the SDK enum is passed on, together with the
                // SDK's message text.
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                // Any CallResultEntity from the SDK is dropped; success carries an empty
                // NullResponseEntity.
                callback.onSuccess(new Response<>(new NullResponseEntity()));
            }
        };
        ServiceFactory.getUserService().inviteDeviceUser(token, deviceSn, phone, sdkCallBack);
    }


}
