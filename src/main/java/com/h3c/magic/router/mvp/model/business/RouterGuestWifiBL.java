/*
 * Reads and writes a router's guest Wi-Fi settings through one of two protocols, chosen on each
 * call by the gateway comm version: the device-entity service for versions 3 and below, and ESPS
 * requests above 3. Both paths convert between the router's reply and a WifiGusetInfo and report
 * through the caller's callback. Device failures go through onFailure and ESPS failures through
 * onEspsFailure. The ESPS get stores its parsed entity in guestEntity, and the ESPS set edits and
 * resends that same object, so an ESPS get must succeed on this instance before an ESPS set. When
 * a band has timed mode enabled, the ESPS get makes a second rest-time request before it answers.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiGuestEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsGuestRestTimeEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiGuestEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.common.WifiEncryptAndAuth;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;

import java.lang.reflect.Type;

// 路由器 访客WIFI 获取设置
public class RouterGuestWifiBL {

    /**
     * Holds the last entity returned by a successful ESPS get and stays null until then. The ESPS
     * set edits its list entries in place and sends the whole object back, so any fields and radio
     * entries the set does not touch go out as they were read. Those edits also stay in this field
     * whether or not the set succeeds.
     */
    private EspsWifiGuestEntity guestEntity;

    /**
     * Comm versions above 3 use ESPS requests; versions 3 and below use the device-entity protocol.
     * Both paths report guest status as 2 for on and 1 for off.
     */
    public void getGuestWifi(int gwCommVersion, String deviceMac, EspsErrCallback<WifiGusetInfo> callback){
        if(gwCommVersion > 3){
            getGuestWifiByEsps(deviceMac,callback);
        }else{
            getGuestWifiByDevice(deviceMac,callback);
        }
    }

    /**
     * Takes the same branch as getGuestWifi. The ESPS branch relies on guestEntity having been
     * filled by an earlier ESPS get on this same instance.
     */
    public void setGuestWifi(int gwCommVersion, String deviceMac, WifiGusetInfo info, EspsErrCallback<EmptyBean> callback){
        if(gwCommVersion > 3){
            setGuestWifiByEsps(deviceMac,info,callback);
        }else{
            setGuestWifiByDevice(deviceMac,info,callback);

        }
    }

    /**
     * Device-protocol read: sends a GET config command with an empty CloneObject as its attribute
     * and expects the reply attribute to be a RouterWifiGuestEntity. The parameter is a plain
     * Callback, so the EspsErrCallback passed in from getGuestWifi only ever sees onFailure here.
     */
    private void getGuestWifiByDevice(String deviceMac, final Callback<WifiGusetInfo> callback){

        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_GUSET_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        CloneObject cloneObject = new CloneObject();
        deviceEntity.setAttributeStatus(cloneObject);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac), deviceEntity, new SimpleGetCallback(callback){

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceReply) {

                // A null reply, or an attribute of any other type, is reported as RET_FAILED with
                // an empty message even though the transport call itself succeeded.
                if(deviceReply != null && deviceReply.getAttributeStatus() instanceof RouterWifiGuestEntity){
                    RouterWifiGuestEntity entity = (RouterWifiGuestEntity)deviceReply.getAttributeStatus();

                    // This path fills only the status, name, password and duration fields. The
                    // time-limit, time-status and rest-time fields that the ESPS path sets keep
                    // their defaults.
                    WifiGusetInfo info = new WifiGusetInfo();
                    info.wifiStatus = entity.getWifiStatus();
                    info.wifiStatus5G = entity.getWifiStatus5G();
                    info.wifiName = entity.getWifiName();
                    info.wifiName5G = entity.getWifiName5G();
                    info.password = entity.getPassword();
                    info.activeDuration = entity.getActiveDuration();
                    info.leftDuration = entity.getLeftDuration();

                    callback.onResponse(new Response<>(info));
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED,"");
                }
            }
        });
    }

    /**
     * Device-protocol write: copies six fields from info into a RouterWifiGuestEntity and sends
     * them as a SET command. leftDuration and the time fields are not sent. Unlike the GET, this
     * call passes an extra 10*1000 argument.
     */
    private void setGuestWifiByDevice(String deviceMac, WifiGusetInfo info, Callback<EmptyBean> callback){
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_GUSET_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterWifiGuestEntity entity = new RouterWifiGuestEntity();
        entity.setWifiStatus(info.wifiStatus);
        entity.setWifiStatus5G(info.wifiStatus5G);
        entity.setWifiName(info.wifiName);
        entity.setWifiName5G(info.wifiName5G);
        entity.setPassword(info.password);
        entity.setActiveDuration(info.activeDuration);
        deviceEntity.setAttributeStatus(entity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac), deviceEntity,10*1000, new SimpleGetCallback(callback){

            @Override
            public void onFailure(RetCodeEnum erCode, String message) {
                callback.onFailure(erCode, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceReply) {
                // The reply content is not inspected, so any success from the service becomes an
                // empty response.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });

    }


    /**
     * ESPS read of object esps.wifi.guest, using method get and an empty parameter.
     */
    private void getGuestWifiByEsps(String deviceMac, final EspsErrCallback<WifiGusetInfo> callback){
        EspsRequest<EspsWifiBasicRequest> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wifi.guest");
        request.setMethod("get");
        request.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());

        // For a non-generic class this TypeToken yields the same Type as
        // EspsWifiGuestEntity.class, which is the form fillRestTime uses. The reply data is
        // checked against that class below.
        Type entityType = new TypeToken<EspsWifiGuestEntity>(){}.getType();

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac), request, 0, entityType, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum erCode, String message) {
                callback.onEspsFailure(erCode,message);
            }

            @Override
            public void onSuccess(EspsResult res) {
                Object data = res.data;
                if(data != null && data instanceof EspsWifiGuestEntity){
                    EspsWifiGuestEntity entity = (EspsWifiGuestEntity)data;
                    if(entity.list != null && !entity.list.isEmpty()){
                        WifiGusetInfo info = new WifiGusetInfo();
                        // Entries are matched by radio name ignoring case, and entries for any
                        // other radio are skipped. Example: a 2.4G entry with status "Enable" and
                        // a 5G entry with status "disable" give wifiStatus 2 and wifiStatus5G 1.
                        // Both bands write the single password field, so whichever band comes
                        // later in the list decides it.
                        for(EspsWifiGuestEntity.GuestInfo guestInfo : entity.list){
                            // 状态: 2 开启, 1 关闭
                            if(guestInfo.radio.equalsIgnoreCase("2.4G")){
                                info.wifiName = guestInfo.ssid;
                                info.password = guestInfo.key;
                                info.timeStatus = guestInfo.timeStatus;
                                info.timeLimit = guestInfo.timeLimit;
                                info.wifiStatus = "enable".equalsIgnoreCase(guestInfo.status) ? 2 : 1;
                            }
                            else if(guestInfo.radio.equalsIgnoreCase("5G")){
                                info.wifiName5G = guestInfo.ssid;
                                info.password = guestInfo.key;
                                info.timeStatus5G = guestInfo.timeStatus;
                                info.timeLimit5G = guestInfo.timeLimit;
                                info.wifiStatus5G = "enable".equalsIgnoreCase(guestInfo.status) ? 2 : 1;
                            }
                        }
                        // Cached before the possible rest-time request, so a later ESPS set can
                        // still reuse it if that request fails.
                        guestEntity = entity;
                        // If either band's timed mode is enabled, remaining time is fetched for
                        // both bands. The response is then sent from fillRestTime instead of from
                        // here.
                        if("enable".equalsIgnoreCase(info.timeStatus) || "enable".equalsIgnoreCase(info.timeStatus5G)){
                            fillRestTime(deviceMac,info,callback);
                        }else{
                            // With no timed mode, no second request is made and leftDuration takes
                            // the value of activeDuration.
                            info.leftDuration = info.activeDuration;
                            callback.onResponse(new Response<>(info));
                        }
                    }else{
                        // A parsed entity with a null or empty list is reported as RET_FAILED.
                        // Missing or wrongly typed data, handled below, is reported as
                        // RET_DATA_EMPTY.
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                    }
                }else{
                    callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY,"");
                }

            }
        });
    }

    /**
     * ESPS write: rewrites the 2.4G and 5G entries of the cached guestEntity from info, then sends
     * the whole entity with method set.
     */
    private void setGuestWifiByEsps(String deviceMac, WifiGusetInfo info, EspsErrCallback<EmptyBean> callback){
        // Without a prior successful ESPS get there is nothing to edit, and the method returns
        // without sending a request or calling the callback.
        if(guestEntity == null){
            return;
        }

        EspsRequest<EspsWifiGuestEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.wifi.guest");
        request.setMethod("set");

        for(EspsWifiGuestEntity.GuestInfo guestInfo : guestEntity.list){
            if(guestInfo.radio.equalsIgnoreCase("2.4G")){
                guestInfo.ssid = info.wifiName;
                guestInfo.charset = "utf8";
                guestInfo.key = info.password;
                // An empty or null password selects the OPEN_NONE encryption and auth pair, and
                // any other key selects WPA2PSK_AES.
                if(TextUtils.isEmpty(guestInfo.key)){
                    guestInfo.encrypt = WifiEncryptAndAuth.OPEN_NONE.encryptType;
                    guestInfo.auth = WifiEncryptAndAuth.OPEN_NONE.authType;
                }else{
                    guestInfo.encrypt = WifiEncryptAndAuth.WPA2PSK_AES.encryptType;
                    guestInfo.auth = WifiEncryptAndAuth.WPA2PSK_AES.authType;
                }
                // A timeStatus of "notsupport" is left unchanged. Otherwise a positive timeLimit
                // turns timed mode on with that limit: timeLimit 60 with timeStatus "disable"
                // becomes "enable" and 60. A timeLimit of 0 or less leaves both fields as they
                // were read.
                if(!"notsupport".equalsIgnoreCase(guestInfo.timeStatus)){
                    if(info.timeLimit > 0){
                        guestInfo.timeStatus = "enable";
                        guestInfo.timeLimit = info.timeLimit;
                    }
                }
                // Only 2 maps to "enable"; 1, 0 or any other value maps to "disable".
                guestInfo.status = (info.wifiStatus == 2) ? "enable" : "disable";
            }
            else if(guestInfo.radio.equalsIgnoreCase("5G")){
                // Follows the same rules as the 2.4G entry, using the 5G name and status and the
                // shared password.
                guestInfo.ssid = info.wifiName5G;
                guestInfo.key = info.password;
                guestInfo.charset = "utf8";
                if(TextUtils.isEmpty(guestInfo.key)){
                    guestInfo.encrypt = WifiEncryptAndAuth.OPEN_NONE.encryptType;
                    guestInfo.auth = WifiEncryptAndAuth.OPEN_NONE.authType;
                }else{
                    guestInfo.encrypt = WifiEncryptAndAuth.WPA2PSK_AES.encryptType;
                    guestInfo.auth = WifiEncryptAndAuth.WPA2PSK_AES.authType;
                }
                guestInfo.status = (info.wifiStatus5G == 2) ? "enable" : "disable";
                if(!"notsupport".equalsIgnoreCase(guestInfo.timeStatus)){
                    if(info.timeLimit > 0){
                        guestInfo.timeStatus = "enable";
                        guestInfo.timeLimit = info.timeLimit;
                    }
                }
            }
        }

        // The edited cached object itself is sent, so it carries every field from the last get,
        // not just the ones set above.
        request.setParam(guestEntity);

        // No reply type is given because the result data is not read. Any success is reported as
        // an empty response.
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
     * Second ESPS request, with method getresttime, made only from getGuestWifiByEsps. It adds
     * per-band remaining time to the info already built and then answers the original callback.
     */
    private void fillRestTime(final String mac, final WifiGusetInfo info, final EspsErrCallback<WifiGusetInfo> callback){
        EspsRequest<EspsWifiBasicRequest> request = new EspsRequest<>(1, 2);
        request.setObject("esps.wifi.guest");
        request.setMethod("getresttime");
        request.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());

        Type entityType = EspsGuestRestTimeEntity.class;

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), request, 0, entityType, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum erCode, String message) {
                callback.onEspsFailure(erCode,message);
            }

            @Override
            public void onSuccess(EspsResult res) {
                Object data = res.data;
                if(data != null && data instanceof EspsGuestRestTimeEntity){
                    EspsGuestRestTimeEntity entity = (EspsGuestRestTimeEntity)data;
                    // A null or empty list still succeeds, with restTime and restTime5G left
                    // unset. Radios other than 2.4G and 5G are ignored, and because each
                    // comparison starts from the literal, a null radio is simply skipped.
                    if(entity.list != null && !entity.list.isEmpty()){
                        for(EspsGuestRestTimeEntity.RestTimeData restTimeData : entity.list){
                            if("2.4G".equalsIgnoreCase(restTimeData.radio)){
                                info.restTime = restTimeData.restTime;
                            }
                            else if("5G".equalsIgnoreCase(restTimeData.radio)){
                                info.restTime5G = restTimeData.restTime;
                            }
                        }
                    }
                    callback.onResponse(new Response<>(info));
                }else{
                    // A failure here fails the whole read, even though the guest settings
                    // themselves were already parsed.
                    callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY,"");
                }

            }
        });
    }


}
