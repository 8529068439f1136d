/*
 * Restarts a router or returns it to factory settings, using SDK device updates or ESPS system
 * requests chosen by firmware version. On either transport a reset is a two-step chain: the reset
 * request first, then on its success the reboot request. The caller's callback is passed along the
 * chain, so it answers once for the whole sequence. If the reset fails the reboot is never sent;
 * if the reset works but the reboot fails, the caller sees the reboot's failure.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterRebootReqEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

public class RouterRestartBL {

    /**
     * Ver 4 and above use esps.system reset then reboot; ver 3 or below use the RECOVER then
     * RESTART device elements.
     */
    public void resetRouter(int ver, String deviceId,EspsErrCallback<EmptyBean> callback)
    {
        if (ver > 3)
        {
            resetViaEsps(deviceId,callback);
        }else{
            resetViaSdk(deviceId,callback);
        }
    }

    public void rebootRouter(int ver, final String deviceId, final EspsErrCallback<EmptyBean> callback)
    {
        if (ver > 3)
        {
            rebootViaEsps(deviceId,callback);
        }else{
            rebootViaSdk(deviceId,callback);
        }
    }

    private void resetViaSdk(final String deviceId, final Callback<EmptyBean> callback)
    {
        // Sends the RECOVER element with a RouterRebootReqEntity of type 1 through updateDevice;
        // unlike the router config requests, no command type is set.
        DeviceEntity<RouterRebootReqEntity> entity = new DeviceEntity(1,
                EleTypeEnum.RECOVER.getIndex());
        RouterRebootReqEntity data = new RouterRebootReqEntity();
        data.setType(1);
        entity.setAttributeStatus(data);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), entity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // A successful reset is followed by a reboot
                rebootViaSdk(deviceId,callback);
            }

            @Override
            public void onFailure(RetCodeEnum retCode, String msg) {
                callback.onFailure(retCode,msg);
            }
        });
    }


    /**
     * Updates the RESTART element with a request entity of type 1. Its success is the only success
     * a caller of resetRouter receives on this path.
     */
    private void rebootViaSdk(String deviceId, final Callback<EmptyBean> callback) {
        final DeviceEntity<RouterRebootReqEntity> deviceEntity = new DeviceEntity(1, EleTypeEnum.RESTART.getIndex());
        RouterRebootReqEntity entity = new RouterRebootReqEntity();
        entity.setType(1);
        deviceEntity.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onSuccess(CallResultEntity result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
            @Override
            public void onFailure(RetCodeEnum retCode, String msg) {
                callback.onFailure(retCode, msg);
            }
        });
    }

    private void resetViaEsps(final String deviceId, final EspsErrCallback<EmptyBean> callback)
    {
        // Reset and reboot requests share the same EspsRequest header arguments and an empty
        // parameter; only the method name differs.
        EspsRequest<EmptyBean> req = new EspsRequest<EmptyBean>(1, 2);
        req.setObject("esps.system");
        req.setMethod("reset");
        req.setParam(new EmptyBean());
        // No result type is given, and onSuccess never reads the reply's data.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // A successful reset is followed by a reboot
                rebootViaEsps(deviceId,callback);
            }
        });
    }

    /**
     * Reached either directly from rebootRouter or as the second step of resetViaEsps; in both
     * cases it is the step that answers the caller.
     */
    private void rebootViaEsps(String deviceId, final EspsErrCallback<EmptyBean> callback)
    {
        EspsRequest<EmptyBean> req = new EspsRequest<EmptyBean>(1, 2);
        req.setObject("esps.system");
        req.setMethod("reboot");
        req.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }
}
