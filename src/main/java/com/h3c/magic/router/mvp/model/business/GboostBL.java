/*
 * Reads and changes game-acceleration settings on a router: the UU booster switch, the ESPS
 * booster list and the game acceleration status. Public entry points branch on the device version,
 * sending versions above 3 to ESPS requests on the "esps.uu" and "esps.acc" objects and lower
 * versions to legacy device-service configuration with GBOOST element types. Each path builds a
 * request, sends it with the device parameters from LocalRemoteMgr.getCurrentParam and converts
 * the asynchronous reply into a Response or a failure on the caller's callback. Switch states are
 * mapped between booleans, the numbers 1 and 2 and the strings "enable" and "disable". No state is
 * held between calls.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterCheckGameAccStatusReqEntity;
import com.h3c.app.sdk.entity.RouterCheckGameAccStatusRspEntity;
import com.h3c.app.sdk.entity.RouterGetUUSwitchStatusRspEntity;
import com.h3c.app.sdk.entity.RouterSetUUSwitchStatusReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.gboost.EspsBoosterListEntity;
import com.h3c.app.sdk.entity.esps.gboost.EspsUUBoosterEntity;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless business layer; every method builds its request from its arguments alone.
 */
public class GboostBL {

    public GboostBL() {
    }

    /**
     * 更改UU Booster开关状态, 根据路由器型号选择不同的接口
     * @param enable
     */
    public void setUuSwitch(int deviceVersion, String deviceId, boolean enable, EspsErrCallback<EmptyBean> callback) {
        // sdk 接口
        if (deviceVersion > 3){
            // Versions above 3, for example 4, use ESPS; failures arrive through onEspsFailure.
            setUuSwitchViaEsps(deviceId, enable, callback);
        } else {
            // Versions 3 and below use the legacy router call, which only reports through the
            // plain Callback methods.
            setUuSwitchOnRouter(deviceId, enable, callback);
        }
    }

    /**
     * 查询UU Booster开关状态, 根据路由器型号选择不同的接口
     * @param deviceId
     */
    public void getUuSwitch(int deviceVersion, String deviceId, EspsErrCallback<UUSwitchBean> callback) {
        // sdk 接口
        if (deviceVersion > 3){
            // Same version split as setUuSwitch; only the ESPS result fills statusText.
            getUuSwitchViaEsps(deviceId, callback);
        } else {
            getUuSwitchFromRouter(deviceId, callback);
        }
    }

    /**
     * Queries the acceleration status for one game engine, identified by productId, on legacy
     * routers only.
     */
    public void checkGameAccStatus(int deviceVersion, String deviceId, int productId,
                                   Callback<RouterCheckGameAccStatusRspEntity>
                                           callback) {
        if (deviceVersion > 3){
            // ESPS devices (version above 3) are refused at once with RET_METHOD_NOT_FOUND and
            // nothing is sent.
            callback.onFailure(RetCodeEnum.RET_METHOD_NOT_FOUND, "not support");
            return;
        }
        DeviceEntity<RouterCheckGameAccStatusReqEntity> deviceEntity = new DeviceEntity<>
                (1, RouterTypeEnum.GET_GBOOST_STATUS
                        .getIndex());
        // The GET command type marks this sendRouterConfig call as a read rather than a write.
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterCheckGameAccStatusReqEntity entity = new
                RouterCheckGameAccStatusReqEntity();
        entity.setGameEngineId(productId);
        deviceEntity.setAttributeStatus(entity);
        // Only onSuccess is overridden; failure handling comes from SimpleGetCallback, which is
        // given the caller's callback.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId),
                deviceEntity, new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(
                            DeviceEntity<CloneObject>
                                    deviceEntity) {
                        // A null entity or an attribute status of another type is reported as
                        // RET_FAILED with an empty message.
                        if (deviceEntity != null && deviceEntity.getAttributeStatus()
                                instanceof
                                RouterCheckGameAccStatusRspEntity) {
                            RouterCheckGameAccStatusRspEntity result = (
                                    RouterCheckGameAccStatusRspEntity) deviceEntity
                                    .getAttributeStatus();
                            // The router's response entity is handed to the caller directly,
                            // without conversion.
                            callback.onResponse(new Response(result));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Reads the UU switch through the "esps.uu" object with method "get" and an empty parameter.
     */
    public void getUuSwitchViaEsps(String deviceId, EspsErrCallback<UUSwitchBean> callback) {
        EspsRequest<EmptyBean> espsRequest = new EspsRequest(1, 0);
        espsRequest.setObject("esps.uu");
        espsRequest.setMethod("get");
        espsRequest.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequest, 0, EspsUUBoosterEntity.class,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // Missing data or data of another type becomes an ESPS RET_FAILED failure.
                        if (espsResult.data != null && espsResult.data instanceof EspsUUBoosterEntity) {
                            EspsUUBoosterEntity entity = (EspsUUBoosterEntity) espsResult.data;
                            UUSwitchBean result = new UUSwitchBean();
                            // statusText carries the booster URL reported by the device.
                            result.statusText = entity.boosterUrl;
                            // Maps the ESPS string to the legacy numbering: "enable" or "ENABLE"
                            // gives 2, while "disable", any other text or null gives 1, matching
                            // setUuSwitchOnRouter where true is sent as 2.
                            result.switchStatus = "enable".equalsIgnoreCase(entity.status) ? 2 : 1;
                            callback.onResponse(new Response<>(result));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * 获取UU booster开关状态
     * @param deviceId 设备ID
     */
    public void getUuSwitchFromRouter(String deviceId, Callback<UUSwitchBean> callback) {
        // Unlike the other legacy calls, the entity is built through setters with an empty
        // CloneObject as its attribute status, since a GET sends no fields.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>();
        deviceEntity.setAttributeStatus(new CloneObject());
        deviceEntity.setEleType(RouterTypeEnum.GBOOST_UU_SWITCH.getIndex());
        deviceEntity.setPortNum(1);
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId),
                deviceEntity, new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        if (deviceEntity != null && deviceEntity.getAttributeStatus() instanceof
                                RouterGetUUSwitchStatusRspEntity) {
                            RouterGetUUSwitchStatusRspEntity entity =
                                    (RouterGetUUSwitchStatusRspEntity)deviceEntity.getAttributeStatus();
                            UUSwitchBean result = new UUSwitchBean();
                            // The router's numeric UU status is copied without mapping; statusText
                            // is not set on this path.
                            result.switchStatus = entity.getUuStatus();
                            callback.onResponse(new Response<>(result));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                }
        );
    }

    /**
     * 更改UU booster开关状态
     * @param enable true: 开，false：关
     */
    public void setUuSwitchOnRouter(String deviceId, boolean enable, Callback<EmptyBean> callback) {

        // Legacy encoding of the switch: true is sent as 2 and false as 1.
        int status = enable ? 2 : 1;

        DeviceEntity<RouterSetUUSwitchStatusReqEntity> entity = new DeviceEntity<>(
                1,
                RouterTypeEnum.GBOOST_UU_SWITCH.getIndex());
        // SET marks the call as a write, while the same element type with GET is used for reading.
        entity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterSetUUSwitchStatusReqEntity switchStatus = new RouterSetUUSwitchStatusReqEntity();
        switchStatus.setUuStatus(status);
        entity.setAttributeStatus(switchStatus);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), entity,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> result) {
                        // Any non-null reply counts as success; its contents are not checked.
                        if (result != null) {
                            callback.onResponse(new Response<>(new EmptyBean()));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Writes the UU switch through "esps.uu" with method "set", sending "enable" for true and
     * "disable" for false.
     */
    public void setUuSwitchViaEsps(String deviceId, boolean enable, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsDefaultStatusEntity> espsRequest = new EspsRequest(1, 1);
        espsRequest.setObject("esps.uu");
        espsRequest.setMethod("set");
        espsRequest.setParam(EspsDefaultStatusEntity.createRequestEntity(enable ?
                "enable" : "disable"));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequest, 0, null,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // Success carries no data, so no result type is requested and an EmptyBean
                        // is returned.
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Only versions above 3 send a request; for lower versions the method returns without calling
     * the callback.
     */
    public void getBoosterList(int deviceVersion, String deviceId, EspsErrCallback<List<GboostSwitchBean>> callback) {
        if (deviceVersion > 3){
            getBoosterListViaEsps(deviceId, callback);
        }
    }

    /**
     * Reads the list of boosters and their states through "esps.acc" with method "get".
     */
    public void getBoosterListViaEsps(String deviceId, EspsErrCallback<List<GboostSwitchBean>> callback) {
        EspsRequest<EspsBoosterListEntity> espsRequestParam = new EspsRequest(
                1, 0);
        espsRequestParam.setObject("esps.acc");
        espsRequestParam.setMethod("get");
        EspsBoosterListEntity entity = new EspsBoosterListEntity();
        List<EspsBoosterListEntity.BoosterInfo> boosterList = new ArrayList<>();
        EspsBoosterListEntity.BoosterInfo boosterInfo = new EspsBoosterListEntity.BoosterInfo();
        // The request parameter is a list holding one BoosterInfo with no fields set.
        boosterList.add(boosterInfo);
        entity.list = boosterList;
        espsRequestParam.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequestParam, 0, EspsBoosterListEntity.class,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        if (espsResult.data != null && espsResult.data instanceof EspsBoosterListEntity) {
                            List<GboostSwitchBean> result = new ArrayList<>();
                            EspsBoosterListEntity entity = (EspsBoosterListEntity) espsResult.data;
                            // A null or empty list still leads to a successful response, with an
                            // empty result list.
                            if (entity.list != null && !entity.list.isEmpty()) {
                                for (EspsBoosterListEntity.BoosterInfo info : entity.list) {
                                    GboostSwitchBean switchBean = new GboostSwitchBean();
                                    switchBean.switchName = info.boosterName;
                                    // Status equal to OPEN's name sets enabled from OPEN.isOpen()
                                    // and equal to CLOSE's name from CLOSE.isOpen(); any other
                                    // status, null included, leaves enabled as the new bean holds
                                    // it.
                                    if (GboostSwitchBean.UUSwitchStatusTypeEnum.OPEN.getName().equals(info.status)) {
                                        switchBean.enabled = GboostSwitchBean.UUSwitchStatusTypeEnum.OPEN.isOpen();
                                    } else if (GboostSwitchBean.UUSwitchStatusTypeEnum.CLOSE.getName().equals(info.status)) {
                                        switchBean.enabled = GboostSwitchBean.UUSwitchStatusTypeEnum.CLOSE.isOpen();
                                    }
                                    // statusText holds the booster URL reported for that entry.
                                    switchBean.statusText = info.boosterUrl;
                                    result.add(switchBean);
                                }
                            }

                            // The result keeps the order of the device's list, one bean per entry.
                            callback.onResponse(new Response<>(result));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * As with getBoosterList, only versions above 3 send anything; lower versions return without a
     * callback.
     */
    public void setBoosterStatus(int deviceVersion, String deviceId, String name, boolean enable,
                                 EspsErrCallback<EmptyBean> callback) {
        if (deviceVersion > 3) {
            setBoosterStatusViaEsps(deviceId, name, enable, callback);
        }
    }

    /**
     * Enables or disables one named booster through "esps.acc" with method "set".
     */
    public void setBoosterStatusViaEsps(String deviceId, String name, boolean enable,
                                        EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsBoosterListEntity> espsRequestParam = new EspsRequest(1,
                1);
        espsRequestParam.setObject("esps.acc");
        espsRequestParam.setMethod("set");
        EspsBoosterListEntity setEntity = new EspsBoosterListEntity();
        List<EspsBoosterListEntity.BoosterInfo> boosterList =
                new ArrayList<>();
        EspsBoosterListEntity.BoosterInfo boosterInfo = new EspsBoosterListEntity.BoosterInfo();
        boosterInfo.boosterName = name;
        // The request list holds just this one booster, so other boosters are not named in the
        // request.
        boosterInfo.status = enable ? "enable"
                : "disable";
        boosterList.add(boosterInfo);
        setEntity.list = boosterList;
        espsRequestParam.setParam(setEntity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequestParam, 0, null,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // Success carries no data; an EmptyBean response is returned.
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
