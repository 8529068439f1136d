/*
 * Adapts a device-service SET result to a Callback of EmptyBean: the call result itself is
 * dropped, success becomes an empty response, and a failure passes its code and message through.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

public class SimpleSetCallback implements ISDKCallBack<CallResultEntity> {

    private Callback<EmptyBean> callback;

    public SimpleSetCallback(Callback<EmptyBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(CallResultEntity data) {
        // A null callback is allowed; both outcomes are then ignored.
        if (callback != null) {
            callback.onResponse(new Response<>(new EmptyBean()));
        }
    }

    @Override
    public void onFailure(RetCodeEnum retCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(retCode, errMsg);
        }
    }
}
