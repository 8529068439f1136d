/*
 * Reads and toggles a router's spare Wi-Fi 5 network and reports it as a RouterSpareWifi5Info.
 * Gateways with a communication version above 3 go through ESPS requests on the
 * esps.wifi.wifi5compat object; others use a WIFI5_SET device config command. The ESPS path caches
 * the last fetched entity and its converted info in two fields. A get must therefore succeed
 * before a set, and the set reuses and updates that cached info. The device path keeps no state
 * between calls.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifi5InfoEntity;
import com.h3c.app.sdk.entity.RouterWifi5SetEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifi5compatEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.RouterSpareWifi5Info;

import java.util.ArrayList;
import java.util.List;

/**
 * 备用WIFI5
 */

public class Wifi5compatBl {
    /**
     * Last entity from a successful ESPS get. The ESPS set requires it and modifies and resends
     * it; the device path never touches it.
     */
    EspsWifi5compatEntity wifi5compatEntity;
    /**
     * Info built by the last ESPS get. The ESPS set updates its enable flag and returns it, or
     * creates one without SSIDs if no get has filled it.
     */
    RouterSpareWifi5Info spareInfo;

    /**
     * Version 4 and up uses ESPS, 3 and below the device command; for example, 3 goes to
     * getWifi5InfoFromDevice. The ESPS branch reports errors through onEspsFailure, the device
     * branch through onFailure.
     */
    public void getSpareWifi5Info(int gwCommVersion, String gwSn, EspsErrCallback<RouterSpareWifi5Info> callback) {
        if (gwCommVersion > 3) {
            getWifi5compatFromEsps(gwSn, callback);
        } else {
            getWifi5InfoFromDevice(gwSn, callback);
        }
    }

    /**
     * onFlag becomes backWifiEn 1 or 0 on the device path, and the status string enable or disable
     * on the ESPS path.
     */
    public void setSpareWifi5Info(int gwCommVersion, String gwSn, boolean onFlag,
                                  EspsErrCallback<RouterSpareWifi5Info> callback) {
        if (gwCommVersion > 3) {
            setWifi5compatToEsps(gwSn, onFlag, callback);
        } else {
            setWifi5InfoOnDevice(gwSn, onFlag, callback);
        }
    }

    /**
     * Sends a GET with an empty CloneObject as attributes. Success needs the reply's attributes to
     * be a RouterWifi5InfoEntity; otherwise RET_FAILED with an empty message is reported.
     */
    private void getWifi5InfoFromDevice(String gwSn, final Callback<RouterSpareWifi5Info> callback) {
        DeviceEntity<CloneObject> entity = new DeviceEntity<>(1, RouterTypeEnum.WIFI5_SET.getIndex());
        entity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        entity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(
                LocalRemoteMgr.getCurrentParam(gwSn),
                entity, new SimpleGetCallback(callback) {
                    @Override
                    public void onFailure(RetCodeEnum rce, String retMsg) {
                        callback.onFailure(rce, retMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> rsp) {
                        if (rsp != null && rsp.getAttributeStatus() instanceof RouterWifi5InfoEntity) {
                            RouterWifi5InfoEntity infoEntity = (RouterWifi5InfoEntity) rsp.getAttributeStatus();
                            callback.onResponse(new Response<>(convertToSpareInfo(infoEntity)));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    //settingStatus 设置备用WIFI5的启用停用状态
    private void setWifi5InfoOnDevice(String gwSn, boolean settingStatus, final Callback<RouterSpareWifi5Info> callback) {
        // The SET succeeds for the caller only if its reply carries a RouterWifi5InfoEntity, which
        // is converted the same way as a GET reply.
        DeviceEntity<CloneObject> entity = new DeviceEntity<>(1, RouterTypeEnum.WIFI5_SET.getIndex());
        entity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterWifi5SetEntity attributeStatus = new RouterWifi5SetEntity();
        attributeStatus.setBackWifiEn(settingStatus ? 1 : 0);
        entity.setAttributeStatus(attributeStatus);
        ServiceFactory.getDeviceService().sendRouterConfig(
                LocalRemoteMgr.getCurrentParam(gwSn),
                entity, new SimpleGetCallback(callback) {
                    @Override
                    public void onFailure(RetCodeEnum rce, String retMsg) {
                        callback.onFailure(rce, retMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> rsp) {
                        if (rsp != null && rsp.getAttributeStatus() instanceof RouterWifi5InfoEntity) {
                            RouterWifi5InfoEntity infoEntity = (RouterWifi5InfoEntity) rsp.getAttributeStatus();
                            callback.onResponse(new Response<>(convertToSpareInfo(infoEntity)));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Copies the enable flag as is and, when the device list is non-null, each SSID's name,
     * password and radio type. A null list leaves the SSID list unset rather than empty.
     */
    private RouterSpareWifi5Info convertToSpareInfo(RouterWifi5InfoEntity infoEntity) {
        RouterSpareWifi5Info spareInfo = new RouterSpareWifi5Info();
        spareInfo.setEnableFlag(infoEntity.getBackWifiEn());
        if (infoEntity.getList() != null) {
            List<RouterSpareWifi5Info.WiFi5SsidInfo> spareInfoL = new ArrayList<>();
            RouterSpareWifi5Info.WiFi5SsidInfo spareInfoL1;
            for (RouterWifi5InfoEntity.WiFi5SsidInfo ssidInfo : infoEntity.getList()) {
                spareInfoL1 = new RouterSpareWifi5Info.WiFi5SsidInfo();
                spareInfoL1.setSsidName(ssidInfo.getSsidName());
                spareInfoL1.setPasswd(ssidInfo.getPasswd());
                spareInfoL1.setRadioType(ssidInfo.getRadioType());
                spareInfoL.add(spareInfoL1);
            }
            spareInfo.setSsidInfoList(spareInfoL);
        }

        return spareInfo;
    }

    /**
     * The TypeToken passes the target type to the SDK, so the result data can be checked below as
     * an EspsWifi5compatEntity.
     */
    private void getWifi5compatFromEsps(String gwSn, final EspsErrCallback<RouterSpareWifi5Info> callback) {
        EspsRequest<EspsWifiBasicRequest> requestEntity = new EspsRequest<>(1, 0);
        requestEntity.setObject("esps.wifi.wifi5compat");
        requestEntity.setMethod("get");
        requestEntity.setParam(EspsWifiBasicRequest.createRequestEntity());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(
                LocalRemoteMgr.getCurrentParam(gwSn),
                requestEntity, 0,
                new TypeToken<EspsWifi5compatEntity>() {
                }.getType(),
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String retMsg) {
                        callback.onEspsFailure(rce, retMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult rsp) {
                        if (rsp.data != null && rsp.data instanceof EspsWifi5compatEntity) {
                            // Caching here is what lets setWifi5compatToEsps run; each successful
                            // get replaces the previous cached values.
                            wifi5compatEntity = (EspsWifi5compatEntity) rsp.data;
                            spareInfo = new RouterSpareWifi5Info();
                            // Status enable, in any letter case, gives 1 and every other value
                            // gives 2, whereas the device path passes backWifiEn through.
                            spareInfo.setEnableFlag(wifi5compatEntity.status.equalsIgnoreCase("enable") ? 1 : 2);
                            List<RouterSpareWifi5Info.WiFi5SsidInfo> spareInfoL = new ArrayList<>();
                            RouterSpareWifi5Info.WiFi5SsidInfo spareInfoL1;
                            // Only non-empty SSIDs are listed, tagged 2.4G or 5G, with no
                            // password. For example, ssid2g set and ssid5g empty give a one-entry
                            // list.
                            if (!TextUtils.isEmpty(wifi5compatEntity.ssid2g)) {
                                spareInfoL1 = new RouterSpareWifi5Info.WiFi5SsidInfo();
                                spareInfoL1.setSsidName(wifi5compatEntity.ssid2g);
                                spareInfoL1.setRadioType("2.4G");
                                spareInfoL.add(spareInfoL1);
                            }
                            if (!TextUtils.isEmpty(wifi5compatEntity.ssid5g)) {
                                spareInfoL1 = new RouterSpareWifi5Info.WiFi5SsidInfo();
                                spareInfoL1.setSsidName(wifi5compatEntity.ssid5g);
                                spareInfoL1.setRadioType("5G");
                                spareInfoL.add(spareInfoL1);
                            }
                            spareInfo.setSsidInfoList(spareInfoL);

                            callback.onResponse(new Response<>(spareInfo));
                        } else {
                            // Non-matching data reports RET_FAILED with an empty message, and both
                            // cached fields keep their previous values.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                }
        );
    }

    /**
     * Fails at once unless a previous ESPS get cached the entity, so callers must fetch first.
     */
    private void setWifi5compatToEsps(String gwSn, boolean enableFlag,
                                      final EspsErrCallback<RouterSpareWifi5Info> callback) {
        if (wifi5compatEntity == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "请先获取数据");
            return;
        }

        EspsRequest<EspsWifi5compatEntity> requestEntity = new EspsRequest<>(1, 1);
        requestEntity.setObject("esps.wifi.wifi5compat");
        requestEntity.setMethod("set");
        // compatEntity is the cached object itself. The new status therefore stays in the cache
        // whether or not the request succeeds, and every other fetched field is resent unchanged.
        final EspsWifi5compatEntity compatEntity = wifi5compatEntity;
        compatEntity.status = enableFlag ? "enable" : "disable";
        requestEntity.setParam(compatEntity);
        // No result type is passed, and onSuccess does not read the response body.
        ServiceFactory.getDeviceServiceEsp()
                .sendEspsRequest(LocalRemoteMgr.getCurrentParam(gwSn),
                        requestEntity, 0, null,
                        new EspsCallBack() {
                            @Override
                            public void onFailure(EspsRetCodeEnum rce, String retMsg) {
                                callback.onEspsFailure(rce, retMsg);
                            }

                            @Override
                            public void onSuccess(EspsResult rsp) {
                                // Without info from an earlier get, a new object with no SSID list
                                // is returned.
                                if (spareInfo == null){
                                    spareInfo = new RouterSpareWifi5Info();
                                }
                                // The flag follows the same mapping as the get: 1 for enable, 2
                                // otherwise.
                                spareInfo.setEnableFlag(compatEntity.status.equalsIgnoreCase("enable") ? 1 : 2);
                                callback.onResponse(new Response<>(spareInfo));
                            }
                        }
                );
    }
}
