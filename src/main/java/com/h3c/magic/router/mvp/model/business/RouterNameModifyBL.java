/*
 * Renames a router on the device and then pushes the new name to the cloud, picking the SDK or
 * ESPS transport from the firmware version. The constructor has ARouter fill the two service
 * fields, and both paths need them. deviceInfoService updates the locally held device name once
 * the device accepts the change, and userInfoService supplies the token for the cloud call. A
 * device-side failure goes straight to the caller with its code and message, and it skips both the
 * local name update and the cloud call.
 */
package com.h3c.magic.router.mvp.model.business;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.system.EspsSystemRemarkEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

public class RouterNameModifyBL {

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;


    public RouterNameModifyBL()
    {
        // This must run before any rename. Without it both service fields stay null, and the
        // success handlers would throw on their first use.
        ARouter.getInstance().inject(this);
    }

    // Devices with a version above 3 speak the ESPS protocol
    public void modifyRouterName(int ver, String deviceId, String name, EspsErrCallback<EmptyBean> callback)
    {
        // The same EspsErrCallback serves both branches; the SDK branch can only use its Callback
        // methods, onFailure and onResponse.
        if (ver > 3)
        {
            modifyNameViaEsps(deviceId,name,callback);
        }else{
            modifyNameViaSdk(deviceId,name,callback);
        }
    }


    /**
     * The caller's callback fires only once the cloud call has returned. A slow cloud reply
     * therefore delays the reported success, even though the device has already been renamed.
     */
    public void modifyNameViaSdk(final String deviceId, final String name, final Callback<EmptyBean> callback)
    {
        ServiceFactory.getDeviceService().modifyGatewayName(LocalRemoteMgr.getCurrentParam(deviceId), name, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retMsg) {
                callback.onFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // The local name is recorded before the cloud call starts, so it holds even when
                // the cloud update fails.
                deviceInfoService.updateDeviceName(deviceId,name);
                // The cloud update result does not affect the reported outcome
                ServiceFactory.getDeviceService()
                        .modifyGatewayNameForCloud(userInfoService.getUserInfo().getToken(),deviceId, name, new ISDKCallBack<CallResultEntity>() {
                            @Override
                            public void onFailure(RetCodeEnum retCode, String retMsg) {
                                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                            }

                            @Override
                            public void onSuccess(CallResultEntity result) {
                                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                            }
                        });
            }
        });
    }

    /**
     * Unlike the SDK path, success is reported as soon as the cloud call has been started, without
     * waiting for its reply, and the empty handlers drop any cloud failure.
     */
    public void modifyNameViaEsps(final String deviceId, final String name, final EspsErrCallback<EmptyBean> callback)
    {
        // Builds a setremark call on esps.system whose only parameter is the new name, passed as
        // the remark.
        EspsRequest<EspsSystemRemarkEntity> req = new EspsRequest<EspsSystemRemarkEntity>(1, 1);
        req.setObject("esps.system");
        req.setMethod("setremark");
        EspsSystemRemarkEntity data = new EspsSystemRemarkEntity();
        data.remark = name;
        req.setParam(data);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 10000, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                deviceInfoService.updateDeviceName(deviceId,name);
                ServiceFactory.getDeviceService().modifyGatewayNameForCloud(userInfoService.getUserInfo().getToken(),deviceId, name, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String retMsg) {

                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {

                    }
                });

                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }
}
