/*
 * Reads and writes one client's upload and download limits on a router. On the newer protocol a
 * read chains two esps requests: first the per-MAC limit, then the global QoS config, both merged
 * into one AccessUserSpeedLimitInfo. A write first switches global QoS on when the info says it is
 * off, then modifies the per-MAC entry. The older protocol does a single get or set through the
 * device entity service. On every path here the info's ip field carries the MAC and its mac field
 * carries the IP, and each write reads them back the same crossed way.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeedLimitSet1042Entity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.qos.EspsQosConfigEntity;
import com.h3c.app.sdk.entity.esps.qos.EspsQosEntity;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.entity.router.SpeedLimitReq;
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
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedLimitInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

/**
 * Speed-limit reads and writes over two protocols, chosen by gwCommVersion. Holds the global QoS config
 * from the last successful getGlobalSpeedLimit, so setSpeedLimitEnabled only works on the same
 * instance that fetched it.
 */
public class AccessSpeedLimitBL {

    // 默认带宽
    private int defaultRateLimit = 12500;
    /**
     * 保存全局限速配置，用于设置限速开关
     */
    private EspsQosConfigEntity qosConfig;

    /**
     * gwCommVersion above 3 uses the esps interface; 3 and below, including zero or negative values, uses
     * the device entity interface.
     */
    public void getSpeedLimit(int gwCommVersion, String deviceId, String request_mac,
            String request_ip, EspsErrCallback<AccessUserSpeedLimitInfo> callback) {
        // 新版本使用esps接口
        if (gwCommVersion > 3) {
            // The esps branch ends in getGlobalSpeedLimit, so a successful read also refreshes
            // this instance's cached qosConfig; the device branch never touches it.
            getMacSpeedLimit(deviceId, request_mac, request_ip, callback);
        } else {
            // The EspsErrCallback is accepted here as a plain Callback, so failures on this path
            // arrive through onFailure with a RetCodeEnum rather than through onEspsFailure.
            getDeviceSpeedLimit(deviceId, request_mac, request_ip, callback);
        }
    }

    /**
     * Same version split as getSpeedLimit. data is expected to be an info produced by
     * getSpeedLimit for the same version, since the esps write reads its limitName and both writes
     * read ip and mac in crossed roles.
     */
    public void setSpeedLimit(int gwCommVersion, String deviceId, AccessUserSpeedLimitInfo data,
            EspsErrCallback<EmptyBean> callback) {
        // 新版本使用esps接口
        if (gwCommVersion > 3) {
            updateSpeedLimit(deviceId, data, callback);
        } else {
            setDeviceSpeedLimit(deviceId, data, callback);
        }
    }

    /**
     * Sends one GET of the USER_SPEED_LIMIT element keyed by the client's MAC and IP, then maps
     * the returned entity onto a new AccessUserSpeedLimitInfo.
     */
    public void getDeviceSpeedLimit(String deviceId, String request_mac, String request_ip,
            Callback<AccessUserSpeedLimitInfo> callback) {
        DeviceEntity<CloneObject> request =
                new DeviceEntity<>(1,
                        EleTypeEnum.USER_SPEED_LIMIT.getIndex());
        request.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        SpeedLimitReq req = new SpeedLimitReq();
        req.userMac = request_mac;
        req.userIp = request_ip;
        request.setAttributeStatus(req);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), request, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> userInfoEntity) {
                // A null reply or any other attribute type is reported as RET_FAILED with an empty
                // message.
                if (userInfoEntity != null && userInfoEntity.getAttributeStatus() instanceof RouterAccessUserSpeedLimitSet1042Entity) {
                    RouterAccessUserSpeedLimitSet1042Entity data = (RouterAccessUserSpeedLimitSet1042Entity)userInfoEntity.getAttributeStatus();
                    AccessUserSpeedLimitInfo info = new AccessUserSpeedLimitInfo();
                    // The MAC goes into the ip field and the IP into the mac field;
                    // setDeviceSpeedLimit reads them back crossed the same way, so a read followed
                    // by a write keeps both in place.
                    info.setIp(data.getUserMac());
                    info.setMac(data.getUserIp());
                    // Tx maps to upload and Rx to download, the same mapping setDeviceSpeedLimit
                    // uses on the way back.
                    info.setUploadLimit(data.getTxRateLimit());
                    info.setDownloadLimit(data.getRxRateLimit());
                    // The band status passes through unchanged as limitMode and is written back as
                    // is by setDeviceSpeedLimit, unlike the esps path, where limitMode is only 1
                    // or 2.
                    info.setLimitMode(data.getBandStatus());
                    // 设备不返回带宽，使用默认带宽
                    info.setPriority(defaultRateLimit);
                    // priority carries upload bandwidth and sortIndex carries download bandwidth,
                    // so on this path both show 12500.
                    info.setSortIndex(defaultRateLimit);
                    callback.onResponse(new Response<>(info));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    // esps接口
    public void getMacSpeedLimit(String deviceId, String request_mac, String request_ip,
            EspsErrCallback<AccessUserSpeedLimitInfo> callback) {
        // This is the first of two chained requests: every success continues into
        // getGlobalSpeedLimit, and only that request answers the callback on success.
        EspsRequest<EspsQosEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.qos.mac");
        request.setMethod("get");

        EspsQosEntity entity = new EspsQosEntity();
        entity.mac = request_mac;
        entity.ip = request_ip;
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(
                LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, EspsQosEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        AccessUserSpeedLimitInfo userSpeedLimitInfo = new AccessUserSpeedLimitInfo();
                        // The requested IP is stored in the mac field, keeping the crossed ip/mac
                        // use that modifyQosMac relies on.
                        userSpeedLimitInfo.setMac(request_ip);
                        Object data = response.data;
                        // When the router returns no per-MAC entry, the limits keep the new info's
                        // initial values and the requested MAC stands in, so a client without its
                        // own limit still yields a result once the global config arrives.
                        if (data != null && data instanceof EspsQosEntity) {
                            EspsQosEntity qosEntity = (EspsQosEntity) data;
                            userSpeedLimitInfo.setDownloadLimit(qosEntity.downRateLimit);
                            userSpeedLimitInfo.setUploadLimit(qosEntity.upRateLimit);
                            userSpeedLimitInfo.setIp(qosEntity.mac);
                        } else {
                            userSpeedLimitInfo.setIp(request_mac);
                        }
                        // The same info object is finished there; if this second request fails,
                        // the whole read fails even though the per-MAC data was already fetched.
                        getGlobalSpeedLimit(deviceId, userSpeedLimitInfo, callback);
                    }
                });
    }

    /**
     * 获取全局限速配置
     */
    public void getGlobalSpeedLimit(String deviceId,
            AccessUserSpeedLimitInfo userSpeedLimitInfo,
            EspsErrCallback<AccessUserSpeedLimitInfo> callback) {
        // On success this also replaces the cached qosConfig that setSpeedLimitEnabled later
        // resends.
        EspsRequest<EmptyBean> request = new EspsRequest<>(2, 0);
        request.setObject("esps.qos");
        request.setMethod("get");
        request.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, EspsQosConfigEntity.class,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        Object data = response.data;
                        if (data != null && data instanceof EspsQosConfigEntity) {
                            // The cache is replaced only on a correctly typed reply; a failed or
                            // mistyped reply leaves any earlier cached config in place.
                            qosConfig = (EspsQosConfigEntity) data;
                            // 返回0时用默认值
                            if(qosConfig.upBandwidth == 0) {
                                userSpeedLimitInfo.setPriority(1000);
                            }else{
                                // A nonzero value passes through: upBandwidth 50000 gives priority
                                // 50000, while 0 gave 1000 above. sortIndex follows the same rule
                                // for downBandwidth.
                                userSpeedLimitInfo.setPriority(qosConfig.upBandwidth);
                            }
                            if(qosConfig.downBandwidth == 0) {
                                userSpeedLimitInfo.setSortIndex(1000);
                            }else{
                                userSpeedLimitInfo.setSortIndex(qosConfig.downBandwidth);
                            }
                            // The per-user limit mode and limitName (which the limit switch and
                            // updateSpeedLimit read) are taken from the global status, not from
                            // the per-MAC result.
                            userSpeedLimitInfo.setLimitMode("enable".equalsIgnoreCase(qosConfig.status) ? 2 : 1);
                            // Example: status "Enable" gives limitMode 2 and limitName "Enable";
                            // "disable", or any other string, gives limitMode 1.
                            userSpeedLimitInfo.setLimitName(qosConfig.status);
                            callback.onResponse(new Response<>(userSpeedLimitInfo));
                        } else {
                            // Missing or mistyped data is reported as RET_DATA_ERROR, distinct
                            // from the RET_FAILED that setSpeedLimitEnabled uses when nothing is
                            // cached.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
                        }
                    }
                });
    }

    // esps接口
    private void updateSpeedLimit(String deviceId, AccessUserSpeedLimitInfo data,
            EspsErrCallback<EmptyBean> callback) {
        // limitName holds the global status copied in by getGlobalSpeedLimit, so data must come
        // from an esps read. Only "disable", in any case, runs enableQos first; any other status
        // goes straight to modifyQosMac.
        String limitMode = data.getLimitName();
        if (limitMode.equalsIgnoreCase("disable")) {
            // 全局限速是否开启开关不是由用户直接决定打开，由用户直接设置单个用户限速值时，如果全局限速未开启，自动先打开开关，然后设置限速值；
            enableQos(deviceId, data, callback);
        } else {
            // 直接修改分级限速数据
            modifyQosMac(deviceId, data, callback);
        }
    }

    /**
     * 开启全局限速
     */
    private void enableQos(String deviceId, AccessUserSpeedLimitInfo data,
            EspsErrCallback<EmptyBean> callback) {
        // The request sends only the status "enable". If it fails, the chain stops and the per-MAC
        // limit is not written.
        EspsRequest<EspsDefaultStatusEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.qos");
        request.setMethod("set");
        request.setParam(EspsDefaultStatusEntity.createRequestEntity("enable"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        // Only modifyQosMac answers the callback, so the caller sees one result
                        // for the two requests.
                        modifyQosMac(deviceId, data, callback);
                    }
                });
    }

    /**
     * 修改单个设备的限速值
     */
    private void modifyQosMac(String deviceId, AccessUserSpeedLimitInfo data,
            EspsErrCallback<EmptyBean> callback) {
        // Writes the per-MAC down and up limits. The info's ip field is sent as mac and its mac
        // field as ip, undoing the crossing made on read.
        EspsRequest<EspsQosEntity> request = new EspsRequest<>(2, 2);
        request.setObject("esps.qos.mac");
        request.setMethod("modify");

        EspsQosEntity entity = new EspsQosEntity();
        entity.mac = data.getIp();
        entity.ip = data.getMac();
        entity.downRateLimit = data.getDownloadLimit();
        entity.upRateLimit = data.getUploadLimit();
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        // The reply's content is not read; any success reply counts as done.
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Older-protocol write: one SET of the USER_SPEED_LIMIT element through updateDevice, carrying
     * band status and both rates; the bandwidth fields priority and sortIndex are not sent.
     */
    public void setDeviceSpeedLimit(String deviceId, AccessUserSpeedLimitInfo data,
            Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> request =
                new DeviceEntity<>(1,
                        EleTypeEnum.USER_SPEED_LIMIT.getIndex());
        request.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterAccessUserSpeedLimitSet1042Entity dev = new RouterAccessUserSpeedLimitSet1042Entity();
        dev.setUserMac(data.getIp());
        dev.setUserIp(data.getMac());
        // limitMode goes out unchanged as band status, so a value read by getDeviceSpeedLimit is
        // written back as it came.
        dev.setBandStatus(data.getLimitMode());
        dev.setRxRateLimit(data.getDownloadLimit());
        dev.setTxRateLimit(data.getUploadLimit());
        request.setAttributeStatus(dev);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), request,
                new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        callback.onFailure(retCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }


    /**
     * Toggles global QoS by resending the config cached from this instance's last successful
     * getGlobalSpeedLimit. With nothing cached, it fails at once with RET_FAILED and sends
     * nothing.
     */
    public void setSpeedLimitEnabled(String deviceId,
            boolean isEnabled, EspsErrCallback<EmptyBean> callback) {
        if (qosConfig == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            return;
        }
        EspsRequest<EspsQosConfigEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.qos");
        request.setMethod("set");
        // The cached object is changed in place and sent whole, so every other global field goes
        // back to the router as last read. The new status stays in the cache whether or not the
        // request succeeds.
        qosConfig.status = (isEnabled ? "enable" : "disable");
        request.setParam(qosConfig);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
