/*
 * Reads the router's current upload and download rates into a RouterUpDownRateEntity, through an
 * SDK router query or an ESPS port-rate request chosen by firmware version. The ESPS path asks
 * only about WAN1, scales the device's numbers and turns them into strings. The SDK path passes
 * the device's entity through unchanged. Several cases answer with success but with an entity
 * whose rates were never set, so callers may receive unset values.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.port.EspsPortRateEntity;
import com.h3c.app.sdk.entity.esps.request.EspsWanBasicRequest;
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

public class RouterSpeedBL {

    public RouterSpeedBL()
    {
    }
    /**
     * eleType matters only on the SDK branch; the ESPS branch ignores it.
     */
    public void getUpDownRate(int ver, String deviceId, EleTypeEnum eleType, EspsErrCallback<RouterUpDownRateEntity> callback)
    {
        if (ver > 3)
        {
            getUpDownRateViaEsps(deviceId,callback);
        }else{
            getUpDownRateViaSdk(deviceId,eleType,callback);
        }
    }
    public void getUpDownRateViaSdk(String deviceId, EleTypeEnum eleType, final Callback<RouterUpDownRateEntity> callback)
    {
        // Any eleType other than UPDOWN_RATE skips the device and reports success with a new,
        // unfilled entity.
        if (eleType.equals(EleTypeEnum.UPDOWN_RATE)){
            ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.UPDOWN_RATE, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                @Override
                public void onFailure(RetCodeEnum retCode, String retMsg) {
                    callback.onFailure(retCode, retMsg);
                }
                @Override
                public void onSuccess(DeviceEntity<CloneObject> result) {
                    // A null reply or an attribute of another type becomes RET_FAILED with an
                    // empty message.
                    if (result != null && result.getAttributeStatus() instanceof RouterUpDownRateEntity) {
                        RouterUpDownRateEntity rate = (RouterUpDownRateEntity) result.getAttributeStatus();
                        callback.onResponse(new Response<RouterUpDownRateEntity>(rate));
                    } else {
                        callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    }
                }
            });
        }
        else{
            RouterUpDownRateEntity rate = new RouterUpDownRateEntity();
            callback.onResponse(new Response<RouterUpDownRateEntity>(rate));
        }
    }

    public void getUpDownRateViaEsps(String deviceId, final EspsErrCallback<RouterUpDownRateEntity> callback)
    {
        // Requests esps.port rate for the WAN1 interface, with EspsPortRateEntity.class given as
        // the reply type.
        EspsRequest<EspsWanBasicRequest> req = new EspsRequest<EspsWanBasicRequest>(1, 2);
        req.setObject("esps.port");
        req.setMethod("rate");
        EspsWanBasicRequest wanBasicRequest = EspsWanBasicRequest.createRequestEntity("WAN1");
        req.setParam(wanBasicRequest);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 0, EspsPortRateEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                Object data = result.data;
                if (data != null && data instanceof EspsPortRateEntity)
                {
                    EspsPortRateEntity rateEntity = (EspsPortRateEntity)data;
                    RouterUpDownRateEntity rate = new RouterUpDownRateEntity();

                    if (rateEntity.list != null && !rateEntity.list.isEmpty())
                    {
                        for (EspsPortRateEntity.RateData rt : rateEntity.list)
                        {
                            // Takes the first entry whose interface is WAN1 in any letter case. If
                            // none matches, or the list is null or empty, the rates stay unset but
                            // the call still succeeds.
                            if (rt.intf.equalsIgnoreCase("WAN1"))
                            {
                                // Each rate is multiplied by 125 and stored as a decimal string;
                                // for example, rxRate 8 gives "1000". The L suffix makes an int or
                                // long rate multiply in long arithmetic.
                                rate.setRxRate(""+rt.rxRate*125L);
                                rate.setTxRate(""+rt.txRate*125L);
                                // break stops at the first match, so any later duplicate WAN1
                                // entry is ignored.
                                break;
                            }
                        }
                    }

                    callback.onResponse(new Response<RouterUpDownRateEntity>(rate));

                }else{
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                }
            }
        });
    }

}
