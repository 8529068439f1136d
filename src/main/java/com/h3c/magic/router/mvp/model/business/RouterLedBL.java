/*
 * Reads and sets a router's LED modes as an integer, where 2 means on and 1 means off on the ESPS
 * side. The main LED switch picks its protocol by gateway comm version: ESPS requests on object
 * esps.system.led above 3, and the device service for 3 and below. The night and color LED modes
 * always go through the device service. ESPS replies carry an enable or disable string that is
 * mapped to or from the integer, while the device path passes the integer through unchanged. The
 * class holds no state, and failures are reported via onFailure on the device path and
 * onEspsFailure on the ESPS path.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterLightEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

public class RouterLedBL {


    /**
     * Device read of the LED_SWITCH type through queryRouterByTypeAt, which takes an extra 10*1000
     * argument that the night and color reads do not pass. Any reply whose attribute is not a
     * RouterLightEntity, including a null reply, becomes RET_FAILED.
     */
    private void getLedModeByDevice(String deviceMac, final Callback<Integer> callback){
        ServiceFactory.getDeviceService().queryRouterByTypeAt(LocalRemoteMgr.getCurrentParam(deviceMac), RouterTypeEnum.LED_SWITCH, 10 * 1000, new ISDKCallBack<DeviceEntity<CloneObject>>() {

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceReply) {

                if(deviceReply != null && deviceReply.getAttributeStatus() instanceof RouterLightEntity){
                    int mode = ((RouterLightEntity)deviceReply.getAttributeStatus()).getLedMode();
                    callback.onResponse(new Response<Integer>(mode));
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED,"");
                }
            }
        });

    }

    /**
     * Comm versions above 3 use ESPS and the others use the device query. Both deliver the mode as an
     * Integer.
     */
    public void getLedMode(int gwCommVersion, String deviceMac, final EspsErrCallback<Integer> callback){
        if(gwCommVersion > 3){
            getLedModeByEsps(deviceMac,callback);
        }else{
            getLedModeByDevice(deviceMac,callback);
        }
    }

    /**
     * Night LED mode, read through the device service regardless of comm version, with the same
     * reply check as the main LED read.
     */
    public void getNightLedMode(String deviceMac, final Callback<Integer> callback){
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceMac), RouterTypeEnum.NIGHT_LEDMODE, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceReply) {
                if(deviceReply != null && deviceReply.getAttributeStatus() instanceof RouterLightEntity){
                    int mode = ((RouterLightEntity)deviceReply.getAttributeStatus()).getLedMode();
                    callback.onResponse(new Response<Integer>(mode));
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED,"");
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }
        });
    }

    /**
     * Device write of the LED_SWITCH type via updateDeviceAt. The mode integer is sent as it is,
     * with no mapping.
     */
    private void setLedModeByDevice(String deviceMac, int ledMode, final Callback<EmptyBean> callback){
        DeviceEntity<RouterLightEntity> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.LED_SWITCH.getIndex());
        RouterLightEntity defaultStatus = new RouterLightEntity();
        defaultStatus.setLedMode(ledMode);
        deviceEntity.setAttributeStatus(defaultStatus);

        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceMac), deviceEntity, 10*1000, new ISDKCallBack<CallResultEntity>() {

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(CallResultEntity deviceReply) {
                // The CallResultEntity is not inspected, so any success is reported as an empty
                // response.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Night LED write, device service only. It builds the same entity shape as setLedModeByDevice
     * but does not pass the extra 10*1000 argument.
     */
    public void setNightLedMode(String deviceMac, int ledMode, final Callback<EmptyBean> callback){
        DeviceEntity<RouterLightEntity> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.NIGHT_LEDMODE.getIndex());
        RouterLightEntity defaultStatus = new RouterLightEntity();
        defaultStatus.setLedMode(ledMode);
        deviceEntity.setAttributeStatus(defaultStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceMac), deviceEntity, new ISDKCallBack<CallResultEntity>() {

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(CallResultEntity deviceReply) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Same split as getLedMode. On the ESPS side the integer mode is turned into an enable or
     * disable string.
     */
    public void setLedMode(int gwCommVersion, String deviceMac, int ledMode, final EspsErrCallback<EmptyBean> callback){
        if(gwCommVersion > 3){
            setLedModeByEsps(deviceMac, ledMode, callback);
        }else{
            setLedModeByDevice(deviceMac, ledMode, callback);
        }
    }

    /**
     * ESPS read of esps.system.led with an empty parameter. The reply is expected as an
     * EspsDefaultStatusEntity.
     */
    private void getLedModeByEsps(String deviceMac, final EspsErrCallback<Integer> callback){
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 0);
        request.setObject("esps.system.led");
        request.setMethod("get");
        request.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac), request, 0, EspsDefaultStatusEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum erCode, String message) {
                callback.onEspsFailure(erCode,message);
            }

            @Override
            public void onSuccess(EspsResult res) {
                Object data = res.data;
                if(data != null && data instanceof EspsDefaultStatusEntity){
                    // The comparison starts from the literal and ignores case, so "ENABLE" gives
                    // 2, while "disable", any other text or null gives 1.
                    EspsDefaultStatusEntity entity = (EspsDefaultStatusEntity)data;
                    //ledMode=1 关灯  ledMode=2 开灯
                    int status = "enable".equalsIgnoreCase(entity.status) ? 2 : 1;
                    callback.onResponse(new Response<>(status));
                }else{
                    // Missing or wrongly typed data is reported as RET_FAILED on this path.
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                }

            }
        });
    }

    /**
     * Color LED mode, device service only, with the same RouterLightEntity check and RET_FAILED
     * fallback as the other device reads.
     */
    public  void  getColorLedMode(String deviceMac, final Callback<Integer> callback){
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceMac), RouterTypeEnum.COLOR_LED_SWITCH, new ISDKCallBack<DeviceEntity<CloneObject>>() {

        @Override
       public void onSuccess(DeviceEntity<CloneObject> deviceReply) {
            if(deviceReply != null && deviceReply.getAttributeStatus() instanceof RouterLightEntity){
                int mode = ((RouterLightEntity)deviceReply.getAttributeStatus()).getLedMode();
                callback.onResponse(new Response<Integer>(mode));
            }else{
                callback.onFailure(RetCodeEnum.RET_FAILED,"");
            }
        }

        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
         callback.onFailure(retCodeEnum, s);
        }
    });
}


    private void setLedModeByEsps(String deviceMac, int ledMode, final EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsDefaultStatusEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.system.led");
        request.setMethod("set");
        // Only 1 maps to "disable"; 2, 0 or any other value maps to "enable". This is not the
        // exact inverse of the read, which turns any non-enable status into 1.
        String status = (ledMode==1) ? "disable" : "enable";
        request.setParam(EspsDefaultStatusEntity.createRequestEntity(status));

        // No reply type is passed because the set result is not read.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac), request, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum erCode, String message) {
                callback.onEspsFailure(erCode,message);
            }

            @Override
            public void onSuccess(EspsResult res) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }
    /**
     * Color LED write through updateDevice with the COLOR_LED_SWITCH type, built the same way as
     * the night LED write.
     */
    public void setColorLedMode(String deviceMac, int ledMode, final Callback<EmptyBean> callback){
        DeviceEntity<RouterLightEntity> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.COLOR_LED_SWITCH.getIndex());
        RouterLightEntity defaultStatus = new RouterLightEntity();
        defaultStatus.setLedMode(ledMode);
        deviceEntity.setAttributeStatus(defaultStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceMac), deviceEntity, new ISDKCallBack<CallResultEntity>() {

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(CallResultEntity deviceReply) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
        }
}
