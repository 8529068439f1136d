/*
 * Fetches a router's icon through the device service and forwards it to the app Callback. Failure
 * code and message pass through unchanged, and success is wrapped in a Response. The device id is
 * handed to getRouterIcon as given, not resolved through LocalRemoteMgr.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;

public class DeviceIconBL {

    public void getDeviceIcon(String deviceId, final Callback<RouterIconInfo> callback) {
        ServiceFactory.getDeviceService().getRouterIcon(deviceId, new ISDKCallBack<RouterIconInfo>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(RouterIconInfo info) {
                callback.onResponse(new Response<>(info));
            }
        });
    }
}
