/*
 * Reads the router's LAN address settings and port link states, and writes the LAN settings; each
 * call chooses between SDK configuration calls and ESPS requests by firmware version. Both
 * transports convert their replies into the app's RouterLanSetEntity and RouterPortInfo, so
 * callers see one shape. The ESPS path keeps state: a LAN write on that path is refused until a
 * LAN read on the same instance has succeeded and stored lanEntity. Results and failures arrive
 * asynchronously through the callback, and a reply of the wrong type becomes RET_FAILED with an
 * empty message.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterDevicePortInfoRspEntity;
import com.h3c.app.sdk.entity.RouterLanSetEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.lan.EspsLanEntity;
import com.h3c.app.sdk.entity.esps.port.EspsPortStatusEntity;
import com.h3c.app.sdk.entity.esps.request.EspsStringListRequest;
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
import com.h3c.magic.router.mvp.model.entity.RouterPortInfo;

import java.util.ArrayList;
import java.util.List;

public class RouterPortBL {

    /**
     * The public entry points take EspsErrCallback so the ESPS branch can report EspsRetCodeEnum
     * codes; the SDK branch only needs the Callback side.
     */
    public void setLanSet(int ver, String deviceId, RouterLanSetEntity lanSet, EspsErrCallback<RouterLanSetEntity> callback)
    {
        if (ver > 3)
        {
            setLanSetViaEsps(deviceId, lanSet, callback);
        }else{
            setLanSetViaSdk(deviceId, lanSet, callback);
        }
    }

    public void getLanSet(int ver, String deviceId, EspsErrCallback<RouterLanSetEntity> callback)
    {
        if (ver > 3)
        {
            getLanSetViaEsps(deviceId,callback);
        }else{
            getLanSetViaSdk(deviceId,callback);
        }
    }

    /**
     * Sends a GET for the LAN_SET element, with an empty CloneObject as the attribute body.
     */
    private void getLanSetViaSdk(String deviceId,final Callback<RouterLanSetEntity> callback)
    {
        final DeviceEntity<CloneObject> deviceEntity = new DeviceEntity(1,
                RouterTypeEnum.LAN_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retMsg) {
                callback.onFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                // instanceof is also false for a null attribute, so a missing body and a body of
                // another type both end as RET_FAILED.
                if (result != null && result.getAttributeStatus() instanceof RouterLanSetEntity) {
                    RouterLanSetEntity lanSetEntity = (RouterLanSetEntity) result.getAttributeStatus();
                    callback.onResponse(new Response<RouterLanSetEntity>(lanSetEntity));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * For example, ver 4 reads esps.port status, while ver 3 or below queries the DEVICE_PORT_INFO
     * element.
     */
    public void getPortInfo(int ver, String deviceId, EspsErrCallback<RouterPortInfo> callback)
    {
        if (ver > 3)
        {
            getPortInfoViaEsps(deviceId,callback);
        }else{
            getPortInfoViaSdk(deviceId,callback);
        }
    }


    /**
     * Uses the same LAN_SET element as the read, but as a SET command carrying the caller's
     * entity.
     */
    private void setLanSetViaSdk(final String deviceId,final RouterLanSetEntity lanSet, final Callback<RouterLanSetEntity> callback)
    {
        final DeviceEntity<RouterLanSetEntity> deviceEntity = new DeviceEntity(1,
                RouterTypeEnum.LAN_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        deviceEntity.setAttributeStatus(lanSet);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 10000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retMsg) {
                callback.onFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // The reply carries no settings, so the caller's own lanSet is echoed back as the
                // result rather than values read from the device.
                callback.onResponse(new Response<RouterLanSetEntity>(lanSet));
            }
        });
    }


    // LAN settings last read over ESPS; required before they can be set
    EspsLanEntity lanEntity;
    /**
     * On success this stores the whole reply in lanEntity and hands back only its ip and submask.
     * A failed or mistyped reply leaves any earlier lanEntity in place.
     */
    private void getLanSetViaEsps(String deviceId,final EspsErrCallback<RouterLanSetEntity> callback)
    {
        EspsRequest<EmptyBean> req = new EspsRequest<EmptyBean>(1, 0);
        req.setObject("esps.lan");
        req.setMethod("get");
        req.setParam(new EmptyBean());
        // The Gson TypeToken gives the Type of EspsLanEntity for the reply; onSuccess still checks
        // result.data against that class before the cast.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 0,
                new TypeToken<EspsLanEntity>() {}.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                Object data = result.data;
                if (data != null && data instanceof EspsLanEntity)
                {
                    lanEntity = (EspsLanEntity)data;

                    RouterLanSetEntity lanSetEntity = new RouterLanSetEntity();
                    lanSetEntity.setIpAddress(lanEntity.ip);
                    lanSetEntity.setSubnetMask(lanEntity.submask);
                    callback.onResponse(new Response<RouterLanSetEntity>(lanSetEntity));

                }else{
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                }
            }
        });
    }

    /**
     * Fails at once with RET_FAILED and an empty message when no ESPS LAN read has succeeded on
     * this instance, without contacting the device.
     */
    private void setLanSetViaEsps(String deviceId,final RouterLanSetEntity lanSet, final EspsErrCallback<RouterLanSetEntity> callback)
    {
        if (lanEntity == null)
        {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
            return;
        }

        EspsRequest<EspsLanEntity> req = new EspsRequest<EspsLanEntity>(1, 1);
        req.setObject("esps.lan");
        req.setMethod("set");
        // A fresh entity carrying only the caller's ip and mask is sent. The stored lanEntity
        // serves only as the gate above, and none of its other values are copied.
        EspsLanEntity data = new EspsLanEntity();
        data.ip = lanSet.getIpAddress();
        data.submask = lanSet.getSubnetMask();
        req.setParam(data);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 10000, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // As on the SDK path, success echoes the caller's lanSet.
                callback.onResponse(new Response<RouterLanSetEntity>(lanSet));
            }
        });
    }

    /**
     * Copies the type, name, link flag and status of every port into RouterPortInfo; a null or
     * empty port list still succeeds with an empty ports list.
     */
    public void getPortInfoViaSdk(String deviceId, final Callback<RouterPortInfo> callback)
    {
        final DeviceEntity<CloneObject> deviceEntity = new DeviceEntity(1,
                RouterTypeEnum.DEVICE_PORT_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCode, String retMsg) {
                callback.onFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                if (result != null && result.getAttributeStatus() instanceof RouterDevicePortInfoRspEntity) {
                    RouterDevicePortInfoRspEntity rate = (RouterDevicePortInfoRspEntity) result.getAttributeStatus();
                    RouterPortInfo info = new RouterPortInfo();
                    List<RouterPortInfo.PortInfo> ports = new ArrayList<>();
                    if (rate.getPortInfo() != null && !rate.getPortInfo().isEmpty())
                    {
                        for (RouterDevicePortInfoRspEntity.PortInfo port : rate.getPortInfo())
                        {
                            RouterPortInfo.PortInfo portInfo = new RouterPortInfo.PortInfo();
                            portInfo.setPortType(port.getPortType());
                            portInfo.setPortName(port.getPortName());
                            portInfo.setPortIsLink(port.getPortIsLink());
                            portInfo.setPortStatus(port.getPortStatus());
                            ports.add(portInfo);
                        }
                    }
                    // The list is set even when empty, so callers get a non-null ports list on
                    // success.
                    info.setPorts(ports);
                    callback.onResponse(new Response<RouterPortInfo>(info));

                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    public void getPortInfoViaEsps(String deviceId, final EspsErrCallback<RouterPortInfo> callback)
    {
        // Asks esps.port for status with an empty string-list parameter.
        EspsRequest<EspsStringListRequest> req = new EspsRequest<EspsStringListRequest>(1, 0);
        req.setObject("esps.port");
        req.setMethod("status");
        req.setParam(EspsStringListRequest.createEmptyRequestEntity());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), req, 0,
                new TypeToken<EspsPortStatusEntity>() {}.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String retMsg) {
                callback.onEspsFailure(retCode,retMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                Object data = result.data;
                if (data != null && data instanceof EspsPortStatusEntity)
                {
                    EspsPortStatusEntity portStatusEntity = (EspsPortStatusEntity)data;

                    RouterPortInfo info = new RouterPortInfo();
                    info.setPorts(new ArrayList<RouterPortInfo.PortInfo>());

                    // A null or empty list gives a success with no ports.
                    if (portStatusEntity.list != null && !portStatusEntity.list.isEmpty())
                    {
                        for (EspsPortStatusEntity.PortStatus port : portStatusEntity.list)
                        {
                            RouterPortInfo.PortInfo portInfo = new RouterPortInfo.PortInfo();
                            // The display name wins when present; a null or empty showname falls
                            // back to the interface name.
                            if (port.showname != null && !port.showname.isEmpty())
                            {
                                portInfo.setPortName(port.showname);
                            }else{
                                portInfo.setPortName(port.intf);
                            }



                            // The link flag is 1 only when linkStatus is "up" in any letter case,
                            // such as "UP"; "down" or any other value gives 0.
                            portInfo.setPortIsLink(port.linkStatus.equalsIgnoreCase("up")? 1 : 0);
                            // Status is built from the raw link, duplex and rate strings, rather
                            // than being copied as one value as on the SDK path.
                            portInfo.setPortStatus(port.linkStatus,port.duplex,port.negrate);
                            info.getPorts().add(portInfo);
                        }
                    }

                    // Success is reported whatever the port list held; only a missing or mistyped
                    // reply fails.
                    callback.onResponse(new Response<RouterPortInfo>(info));

                }else{
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                }
            }
        });
    }
}
