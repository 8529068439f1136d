/*
 * Reads a router's password-sync notice flag with queryRouterPasswordSyncFlag and always answers
 * through callback.onSuccess. Failures of the query, and results that are not a DeviceEntity, are
 * both reported as flag 0, so a 0 may come from either case or from the router itself.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.router.PasswordSyncFlag;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;

public class GetDeviceSyncFlagBL {

    public void getPasswordSyncFlag(ServiceParamBase params, final Callback<Integer> callback) {
        ISDKCallBack sdkCB = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                // A query failure becomes a successful Response carrying 0; the SDK code and
                // message are dropped.
                Response<Integer> nrm = new Response<>(0);
                callback.onSuccess(nrm);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                if (res != null && res instanceof DeviceEntity) {
                    DeviceEntity deviceEntity = (DeviceEntity) res;
                    // The attribute status is cast to PasswordSyncFlag, so the DeviceEntity must
                    // carry that type; its notice flag becomes the response value.
                    PasswordSyncFlag status = (PasswordSyncFlag) deviceEntity.getAttributeStatus();
                    Response<Integer> nrm = new Response<>(status.getPasswordNoticeFlag());
                    callback.onSuccess(nrm);
                } else {
                    Response<Integer> nrm = new Response<>(0);
                    callback.onSuccess(nrm);
                }
            }
        };

        ServiceFactory.getDeviceService().queryRouterPasswordSyncFlag(params, 3000, sdkCB);
    }
}
