/*
 * Runs the wireless-optimization steps against a router: reading nearby Wi-Fi networks, scoring
 * channels and sending the optimize command. Each version-switched public entry takes the
 * gateway's gwCommVersion. Above 3 it goes through ESPS requests via getDeviceServiceEsp,
 * otherwise through DeviceEntity messages via getDeviceService. In both cases the target is chosen
 * by LocalRemoteMgr.getCurrentParam(deviceId). Replies arrive asynchronously and are converted
 * into the same Router*Entity types, so callers get one shape whichever path ran. The class keeps
 * no fields, so calls share no state; the ESPS channel query chains a scoring request and a
 * basic-info request and only replies after the second.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.entity.RouterOptimizationReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentReqEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.app.sdk.entity.RouterWifiNeedOptimizedReqEntity;
import com.h3c.app.sdk.entity.RouterWifiNeedOptimizedRspEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsRadioRequest;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiBasicEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiChannelEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiNeighbourEntity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 无线优化流程类
 */
public class OptimizationBL {

    /**
     * 开启无线优化配置
     *
     * @param deviceId 设备ID
     */
    private void enableWirelessOptimize(String deviceId, final Callback<EmptyBean> callback) {
        // Builds an update whose attribute sets wirelessOptimize to 1; the reply body is never
        // read.
        DeviceEntity<RouterOptimizationReqEntity> devParam = new DeviceEntity<RouterOptimizationReqEntity>(1,
                RouterTypeEnum.OPTIMIZATION.getIndex());
        RouterOptimizationReqEntity attributeStatus = new RouterOptimizationReqEntity();
        attributeStatus.setWirelessOptimize(1);
        devParam.setAttributeStatus(attributeStatus);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), devParam, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // The CallResultEntity is not inspected, so success here only means the SDK call
                // itself reported success.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * 软件版本大于3时使用ESPS接口
     */
    public void getWifiEnvironment(int gwCommVersion, String deviceId, final EspsErrCallback<RouterWifiEnvironmentRspEntity> callback) {
        // Versions 4 and up take the ESPS path; for example gwCommVersion 3 still uses the legacy
        // WIFI_ENVIRONMENT_INFO query, yet both branches deliver a RouterWifiEnvironmentRspEntity.
        if (gwCommVersion > 3) {
            queryNeighbourList(deviceId, callback);
        } else {
            queryWifiEnvironment(deviceId, callback);
        }
    }

    /**
     * Same version split as getWifiEnvironment; in the legacy branch the callback is passed as a
     * plain Callback, so only onFailure and onResponse are used there.
     */
    public void optimizeWifi(int gwCommVersion, String deviceId, final EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            sendWifiOptimize(deviceId, callback);
        } else {
            enableWirelessOptimize(deviceId, callback);
        }
    }

    /**
     * Above 3 the result is assembled from two ESPS replies (scores, then the current channel); at
     * 3 or below it comes ready-made from a single legacy GET.
     */
    public void getChannelQuality(int gwCommVersion, String deviceId, final EspsErrCallback<RouterChannelQualityEntity> callback) {
        if (gwCommVersion > 3) {
            queryChannelQualityEsps(deviceId, callback);
        } else {
            queryChannelQuality(deviceId, callback);
        }
    }

    /**
     * 查询最佳信道 信道评分
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    private void queryChannelQuality(String deviceId, final Callback<RouterChannelQualityEntity> callback) {
        // An empty CloneObject is sent as the GET body because this query takes no parameters.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.CHANNEL_QUALITY_GET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                // The instanceof check also rejects a null attribute or a reply of another type;
                // both become RET_FAILED with an empty message instead of passing null on.
                if (result != null && result.getAttributeStatus() instanceof RouterChannelQualityEntity) {
                    callback.onResponse(new Response<>((RouterChannelQualityEntity) result.getAttributeStatus()));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * 周边wifi环境信息请求
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    private void queryWifiEnvironment(String deviceId, final Callback<RouterWifiEnvironmentRspEntity> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.WIFI_ENVIRONMENT_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterWifiEnvironmentReqEntity attributeStatus = new RouterWifiEnvironmentReqEntity();
        attributeStatus.setGetType(1);
        deviceEntity.setAttributeStatus(attributeStatus);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 30000, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                // As in queryChannelQuality, anything other than a RouterWifiEnvironmentRspEntity
                // is reported as RET_FAILED.
                if (result != null && result.getAttributeStatus() instanceof RouterWifiEnvironmentRspEntity) {
                    callback.onResponse(new Response<>((RouterWifiEnvironmentRspEntity) result.getAttributeStatus()));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * 查询wifi是否需要优化
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    public void queryWifiNeedOptimize(String deviceId, final Callback<RouterWifiNeedOptimizedRspEntity> callback) {
        // This query has no ESPS branch; it always sends a legacy GET whatever the gateway
        // version.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_NEED_OPTIMIZE.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterWifiNeedOptimizedReqEntity attrStatus = new RouterWifiNeedOptimizedReqEntity();
        attrStatus.setGetType(1);
        deviceEntity.setAttributeStatus(attrStatus);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> result) {
                // A missing or mismatched attribute becomes RET_FAILED with an empty message.
                if (result != null && result.getAttributeStatus() instanceof RouterWifiNeedOptimizedRspEntity) {
                    callback.onResponse(new Response<>((RouterWifiNeedOptimizedRspEntity) result.getAttributeStatus()));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * 2.4G查询最佳信道 信道评分
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    private void queryChannelQualityEsps(String deviceId, final EspsErrCallback<RouterChannelQualityEntity> callback) {
        EspsRequest<EspsRadioRequest> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.channel");
        espsRequest.setMethod("score");
        espsRequest.setParam(EspsRadioRequest.createRequestEntity("2.4G"));
        // The TypeToken tells the SDK to deserialize the reply data as EspsWifiChannelEntity,
        // which onSuccess then checks for.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 0, new TypeToken<EspsWifiChannelEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // A missing or wrongly typed payload stops the chain here, so the second request
                // is never sent.
                if (result.data == null || !(result.data instanceof EspsWifiChannelEntity)) {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                    return;
                }
                EspsWifiChannelEntity espsData = (EspsWifiChannelEntity) result.data;
                RouterChannelQualityEntity data = new RouterChannelQualityEntity();
                List<RouterChannelQualityEntity.ChannelQualityInfo> list = new ArrayList<>();
                // If the router sends no list, setList is skipped and the entity keeps whatever
                // list it starts with; an empty list gives an empty result list.
                if (espsData.list != null) {
                    // Each ChannelInfo maps one to one, channel to channel and score to
                    // evaluationScore; entries for channels 1, 6 and 11 give three
                    // ChannelQualityInfo in the same order.
                    for (EspsWifiChannelEntity.ChannelInfo info : espsData.list) {
                        RouterChannelQualityEntity.ChannelQualityInfo localInfo = new RouterChannelQualityEntity.ChannelQualityInfo();
                        localInfo.setChannel(info.channel);
                        localInfo.setEvaluationScore(info.score);
                        list.add(localInfo);
                    }
                    data.setList(list);
                }
                // The callback is not answered here; loadBasicWifiChannel adds the current 2.4G
                // channel and replies, so a failure there fails the whole query even though the
                // scores arrived.
                loadBasicWifiChannel(deviceId, data, callback);
            }
        });
    }

    /**
     * 发送wifi优化指令
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    private void sendWifiOptimize(String deviceId, final EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsWifiBasicRequest> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.optimize");
        espsRequest.setMethod("opt");
        // The optimize command names only the 2.4G radio.
        espsRequest.setParam(EspsWifiBasicRequest.createRequestEntity("2.4G"));
        // No TypeToken is given because the reply body is never read; any success becomes an
        // EmptyBean.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 0, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * 周边环境查询
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    public void queryNeighbourList(String deviceId, final EspsErrCallback<RouterWifiEnvironmentRspEntity> callback) {
        EspsRequest<EspsWifiBasicRequest> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.neighbour");
        espsRequest.setMethod("get");
        // Unlike the scoring and optimize calls, no radio is named in this request.
        espsRequest.setParam(EspsWifiBasicRequest.createRequestEntity());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 30000, new TypeToken<EspsWifiNeighbourEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // A missing or wrongly typed payload is reported as RET_FAILED with an empty
                // message.
                if (result.data == null || !(result.data instanceof EspsWifiNeighbourEntity)) {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                    return;
                }
                EspsWifiNeighbourEntity espsData = (EspsWifiNeighbourEntity) result.data;
                RouterWifiEnvironmentRspEntity data = new RouterWifiEnvironmentRspEntity();
                // An absent or empty neighbour list counts as success: the new entity is returned
                // with neither interference list nor count set.
                if (espsData.neighbourList == null || espsData.neighbourList.isEmpty()) {
                    callback.onResponse(new Response<>(data));
                    return;
                }
                List<RouterWifiEnvironmentRspEntity.InterferenceSrcList> list = new ArrayList<>();
                // Each neighbour maps ssid to name, bssid to MAC, plus channel and rssi, keeping
                // the device's order.
                for (EspsWifiNeighbourEntity.NeighbourInfo info : espsData.neighbourList) {
                    RouterWifiEnvironmentRspEntity.InterferenceSrcList localInfo = new RouterWifiEnvironmentRspEntity.InterferenceSrcList();
                    localInfo.setWifiName(info.ssid);
                    localInfo.setWifiMac(info.bssid);
                    localInfo.setWifiChannel(info.channel);
                    localInfo.setWifiRssi(info.rssi);
                    list.add(localInfo);
                }
                data.setInterferenceSrcList(list);
                // The interference count is the number of mapped neighbours, so three networks
                // seen gives 3.
                data.setWifiInterferenceSrc(list.size());
                callback.onResponse(new Response<>(data));
            }
        });
    }

    /**
     * 查询2.4G实际信道并填入信道评分结果
     */
    private void loadBasicWifiChannel(String deviceId, RouterChannelQualityEntity data, EspsErrCallback<RouterChannelQualityEntity> callback) {
        // Requests the basic settings of all radios with an empty parameter; the 2.4G entry is
        // picked from the reply.
        EspsRequest<EspsWifiBasicRequest> espsRequest = new EspsRequest<>(1, 0);
        espsRequest.setObject("esps.wifi");
        espsRequest.setMethod("getbasic");
        espsRequest.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 15000, new TypeToken<EspsWifiBasicEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                if (result.data == null || !(result.data instanceof EspsWifiBasicEntity)) {
                    // Unlike the other ESPS handlers, this failure carries the message "empty
                    // data".
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "empty data");
                    return;
                }
                EspsWifiBasicEntity espsData = (EspsWifiBasicEntity) result.data;
                // If no entry matches, wifiChannel stays unset but the call still succeeds,
                // carrying only the scores.
                if (espsData.list != null) {
                    for (EspsWifiBasicEntity.BasicInfo basicInfo : espsData.list) {
                        // The match ignores case, so "2.4g" also counts; if several entries match,
                        // the last one's realChannel wins.
                        if ("2.4G".equalsIgnoreCase(basicInfo.radio)) {
                            data.setWifiChannel(basicInfo.realChannel);
                        }
                    }
                }
                callback.onResponse(new Response<>(data));
            }
        });
    }
}
