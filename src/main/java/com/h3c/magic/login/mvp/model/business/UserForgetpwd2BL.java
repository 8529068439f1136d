/*
 * Resets a user's password through the SDK user service and forwards the outcome to the caller's
 * Callback. A failure passes on the enum's numeric code and message. Success reports a Response
 * wrapping a blank UserLoginEntity, so nothing from the SDK result reaches the caller.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;

public class UserForgetpwd2BL {

    public UserForgetpwd2BL() {

    }

    /**
     * The three strings go to the SDK unchanged and in the same order.
     */
    public void resetPassword(String userName, String params, String code, final Callback callback) {
        ServiceFactory.getUserService().resetPassword(userName, params, code, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                Response response
                        = new Response<>(new UserLoginEntity());
                callback.onSuccess(response);
            }
        });
    }
}
