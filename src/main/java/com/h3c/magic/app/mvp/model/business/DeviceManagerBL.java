/*
 * Deletes the user's bound devices through the SDK user service and reports the outcome through
 * the app's Callback.
 */
package com.h3c.magic.app.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;

import java.util.List;

import timber.log.Timber;

public class DeviceManagerBL {



    public void deleteBoundDevices(String token, List<String> deviceIds, final Callback<NullResponseEntity> callback) {
        // A null or empty id list fails at once with RET_FAILED and an empty message, so the SDK
        // is never called with nothing to delete.
        if (deviceIds == null || deviceIds.isEmpty()) {
            Timber.e("入参错误--序列号集合为空");
            callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
        } else {
            ServiceFactory.getUserService().deleteBoundDevices(token, deviceIds, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    callback.onFailure(retCodeEnum.getRetCode(), s);
                }

                @Override
                public void onSuccess(CallResultEntity callResultEntity) {
                    // The SDK entity is dropped; success carries only a NullResponseEntity.
                    callback.onSuccess(new Response<>(new NullResponseEntity()));
                }
            });
        }
    }
}
