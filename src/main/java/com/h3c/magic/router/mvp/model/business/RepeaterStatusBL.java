/*
 * Reads a router's repeater, bridge, CAPWAP and work-mode state and reports each result through
 * the caller's callback, either as an integer code or as a SystemStatusSpecInfo. Devices with
 * gwCommVersion above 3 are asked through ESPS requests built from an object name, a method and a
 * parameter. Older devices are queried through the SDK device service by router type. The
 * compatibility methods pick a path from gwCommVersion and, for older devices, from the
 * EleTypeEnum, then repack the answer into SystemStatusSpecInfo, using cpuCount and memSize as two
 * generic slots. The class holds no fields, so calls share no state and may run in any order.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterCapwapEntity;
import com.h3c.app.sdk.entity.RouterRepeaterStatus1114Entity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiWirelessRepeaterRspEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWanBasicRequest;
import com.h3c.app.sdk.entity.esps.system.EspsSystemWorkModeEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanListEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanRepeaterGetEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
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
import com.h3c.magic.router.mvp.model.entity.CapwapInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;

import java.util.List;

/**
 * Business layer for repeater, bridge and CAPWAP state queries. Every method answers
 * asynchronously through its callback. A gwCommVersion above 3 selects the ESPS request path, and 3 or
 * below selects the SDK device-attribute path.
 */
public class RepeaterStatusBL {

    /**
     * 查询工作模式（工作模式，客户端，无线中继，无线桥接）
     */
    public void queryRepeaterStatus(int gwCommVersion, final String deviceId, boolean is1125Res, final EspsErrCallback<Integer> callback) {
        // gwCommVersion above 3 reads the ESPS work mode. Otherwise it reads the SDK repeater status,
        // which is skipped entirely when is1125Res is true.
        if (gwCommVersion > 3) {
            // The same callback is passed on, so the answer is the ESPS work-mode index and ESPS
            // errors arrive through onEspsFailure.
            queryWorkMode(deviceId,callback);
        } else {
            // An EspsErrCallback is accepted here as a plain Callback, so on this path only
            // onResponse or onFailure can be called.
            querySdkRepeaterStatus(deviceId, is1125Res, callback);
        }
    }

    /**
     * 查询capwap状态
     */
    public void queryCapwapInfo(String deviceId, final Callback<CapwapInfo> callback) {
        // Asks the SDK for the CAPWAP attribute of the device and copies two of its fields into a
        // new CapwapInfo.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId),
                RouterTypeEnum.CAPWAP, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> response) {
                        // The instanceof test also rejects a null attribute status, so any payload
                        // of another type ends in the failure branch below.
                        if (response != null && response.getAttributeStatus() instanceof RouterCapwapEntity) {
                            RouterCapwapEntity deviceEntity = ((RouterCapwapEntity) (response.getAttributeStatus()));
                            CapwapInfo capwapInfo = new CapwapInfo();
                            // controlPort comes from capwapCliConnFlag and dataPort from
                            // repeaterStatus; the compatibility queries later read these two
                            // fields back into memSize and cpuCount.
                            capwapInfo.controlPort = deviceEntity.capwapCliConnFlag;
                            int capwapSerConnFlag = deviceEntity.capwapSerConnFlag;
                            capwapInfo.dataPort = deviceEntity.repeaterStatus;
                            int wireRepeaterStatus = deviceEntity.wireRepeaterStatus;
                            callback.onResponse(new Response<CapwapInfo>(capwapInfo));
                        } else {
                            // An answer without a RouterCapwapEntity is reported as RET_FAILED
                            // with an empty message, not as a transport error.
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        // SDK errors are forwarded with their original code and message.
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 工作模式查询
     */
    public void queryRepeatingMode(String deviceId, final Callback<Integer> callback) {
        // Builds a GET command for the REPEATER_WIRELESS_MODE element on port 1; the empty
        // CloneObject stands in for the attribute body that a GET does not fill.
        DeviceEntity<CloneObject> entity = new DeviceEntity<>();
        entity.setAttributeStatus(new CloneObject());
        entity.setEleType(RouterTypeEnum.REPEATER_WIRELESS_MODE.getIndex());
        entity.setPortNum(1);
        entity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        // Only onSuccess is overridden here, so the failure path is inherited from
        // SimpleGetCallback, which is given the same caller callback.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), entity, new SimpleGetCallback(callback) {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> response) {
                if (response != null && response.getAttributeStatus() instanceof RouterWifiWirelessRepeaterRspEntity) {
                    RouterWifiWirelessRepeaterRspEntity entityInside = ((RouterWifiWirelessRepeaterRspEntity) (response.getAttributeStatus()));
                    // repeatingMode is passed to the caller unchanged, with no mapping to the
                    // 1/2/3 codes that queryRepeaterRadio produces.
                    callback.onResponse(new Response<Integer>(entityInside.repeatingMode));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * 先查询中继状态，非1时再查询桥接状态
     */
    public void queryNetworkMode(String deviceId, final Callback<Integer> callback) {
        // is1125Res is passed as false so that a real SDK query is always made instead of the
        // fixed answer 2.
        querySdkRepeaterStatus(deviceId, false, new Callback<Integer>() {
            @Override
            public void onResponse(Response<Integer> response) {
                // A repeater status of 1 answers 1 at once and skips the bridge query; for
                // example, status 0 leads on to queryBridgeStatus.
                if (response.getBody() == 1) {
                    callback.onResponse(new Response<Integer>(1));
                } else {
                    queryBridgeStatus(deviceId, new Callback<Integer>() {
                        @Override
                        public void onResponse(Response<Integer> response) {
                            // Folds the two queries into 1 or 2. Bridge status 2 or 3 answers 1
                            // and any other value answers 2; for example, repeater status 0 with
                            // bridge status 3 gives 1, and with bridge status 0 gives 2.
                            if (response.getBody() == 2
                                    || response.getBody() == 3) {
                                callback.onResponse(new Response<Integer>(1));
                            } else {
                                callback.onResponse(new Response<Integer>(2));
                            }
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String errMsg) {
                            // A failure of the second query is reported even though the first one
                            // succeeded.
                            callback.onFailure(retCode, errMsg);
                        }
                    });
                }
            }

            @Override
            public void onFailure(RetCodeEnum code, String errMsg) {
                // A failure of the repeater query ends the chain before any bridge query is sent.
                callback.onFailure(code, errMsg);
            }
        });
    }

    /**
     * 根据配置模式进行设备状态兼容查询
     *
     * @param gwCommVersion 设备版型
     * @param deviceId 设备id
     * @param eleType 配置模式
     */
    public void querySystemStatusRepeater(int gwCommVersion, final String deviceId, final EleTypeEnum eleType, final EspsErrCallback<SystemStatusSpecInfo> callback) {
        // gwCommVersion above 3 uses the repeater switch state: 1 when off, 2 when on.
        if (gwCommVersion > 3) {
            // Uses the repeater switch state on newer devices and ignores eleType there.
            queryRepeaterEnabled(deviceId, new EspsErrCallback<Integer>() {
                @Override
                public void onResponse(Response<Integer> response) {
                    SystemStatusSpecInfo specInfo = new SystemStatusSpecInfo();
                    // cpuCount carries the switch state (1 when off, 2 when on) and memSize is
                    // fixed at 1; ESPS errors keep their own onEspsFailure path.
                    specInfo.cpuCount = response.getBody();
                    specInfo.memSize = 1;
                    callback.onResponse(new Response<SystemStatusSpecInfo>(specInfo));
                }

                @Override
                public void onEspsFailure(EspsRetCodeEnum code, String errMsg) {
                    callback.onEspsFailure(code, errMsg);
                }

                @Override
                public void onFailure(RetCodeEnum retCode, String errMsg) {
                    callback.onFailure(retCode, errMsg);
                }
            });
        } else {
            // On this path eleType must not be null, because equals is called on it.
            if (eleType.equals(EleTypeEnum.REPEATER)) {
                // REPEATER reports the combined 1/2 result of queryNetworkMode, so a single answer
                // costs up to two SDK round trips.
                queryNetworkMode(deviceId, new Callback<Integer>() {
                    @Override
                    public void onResponse(Response<Integer> response) {
                        SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                        systemStatusSpecInfo.cpuCount = response.getBody();
                        systemStatusSpecInfo.memSize = 1;
                        callback.onResponse(new Response<>(systemStatusSpecInfo));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
            } else if (eleType.equals(EleTypeEnum.CAPWAP)) {
                // CAPWAP puts dataPort (the device's repeaterStatus) into cpuCount and controlPort
                // (capwapCliConnFlag) into memSize.
                queryCapwapInfo(deviceId, new Callback<CapwapInfo>() {
                    @Override
                    public void onResponse(Response<CapwapInfo> response) {
                        SystemStatusSpecInfo specInfo = new SystemStatusSpecInfo();
                        specInfo.cpuCount = response.getBody().dataPort;
                        specInfo.memSize = response.getBody().controlPort;
                        callback.onResponse(new Response<SystemStatusSpecInfo>(specInfo));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
            } else {
                // Any other element type answers 1 and 1 at once, on the calling thread, without
                // contacting the device.
                SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                systemStatusSpecInfo.cpuCount = 1;
                systemStatusSpecInfo.memSize = 1;
                callback.onResponse(new Response<>(systemStatusSpecInfo));
            }
        }
    }

    /**
     * Sends the ESPS request "esps.system.basicinfo" with method "workmode" and an empty
     * parameter, and answers the index of the matching work-mode enum value.
     */
    public void queryWorkMode(String deviceId, final EspsErrCallback<Integer> callback) {
        EspsRequest<EmptyBean> request = new EspsRequest<>(1, 0);
        request.setObject("esps.system.basicinfo");
        request.setMethod("workmode");
        request.setParam(new EmptyBean());
        // EspsSystemWorkModeEntity.class tells the ESPS service which type to parse the result
        // data into; the onSuccess check below relies on that type.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                request, 0, EspsSystemWorkModeEntity.class,
                new EspsCallBack() {

                    @Override
                    public void onSuccess(EspsResult result) {
                        Object data = result.data;
                        if (data != null && data instanceof EspsSystemWorkModeEntity) {
                            // 获取工作模式
                            int mode = EspsSystemWorkModeEntity.WorkModeEnum
                                    .valueofState(((EspsSystemWorkModeEntity) data).workMode).getIndex();
                            // mode is the index of the WorkModeEnum value that valueofState finds
                            // for the device's workMode text.
                            callback.onResponse(new Response<>(mode));
                        } else {
                            // Missing or mistyped data is reported as RET_DATA_EMPTY here, while
                            // the other ESPS queries in this class use RET_FAILED.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY,"");
                        }
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum code, String errMsg) {
                        // ESPS transport or device errors are forwarded through onEspsFailure, not
                        // onFailure.
                        callback.onEspsFailure(code, errMsg);
                    }
                });
    }

    /**
     * 根据设备版型查询中继模式
     *
     * @param gwCommVersion 设备版型
     * @param deviceId 设备id
     */
    public void queryRepeatingModeCompat(int gwCommVersion, String deviceId, EspsErrCallback<Integer> callback) {
        // gwCommVersion above 3 answers the ESPS radio mapping (1, 2 or 3). Otherwise it answers
        // repeatingMode as the device reports it.
        if (gwCommVersion > 3) {
            // Newer devices answer 1, 2 or 3 from the ESPS radio mapping in queryRepeaterRadio.
            queryRepeaterRadio(deviceId,callback);
        } else {
            // Older devices answer repeatingMode exactly as the SDK reports it.
            queryRepeatingMode(deviceId, callback);
        }
    }

    /**
     * Answers the repeaterStatus value of the SDK REPEATERSTATUS attribute.
     */
    public void querySdkRepeaterStatus(String deviceId, boolean is1125Res, final Callback<Integer> callback) {
        // When is1125Res is true the answer is always 2, delivered at once on the calling thread,
        // and no request is sent.
        if (is1125Res) {
            callback.onResponse(new Response<Integer>(2));
            return;
        }
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId),
                RouterTypeEnum.REPEATERSTATUS, new ISDKCallBack() {
                    @Override public void onSuccess(CallResultEntity response) {
                        // Only a DeviceEntity response is read; its attribute status is taken as
                        // RouterRepeaterStatus1114Entity, and any other response type fails with
                        // RET_FAILED and an empty message.
                        if (response instanceof DeviceEntity) {
                            DeviceEntity entity = (DeviceEntity) response;
                            RouterRepeaterStatus1114Entity repeaterStatus1114Entity =
                                    (RouterRepeaterStatus1114Entity) entity.getAttributeStatus();
                            callback.onResponse(new Response<Integer>(
                                    repeaterStatus1114Entity.repeaterStatus));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 查询wan状态，判断是路由还是桥接模式
     */
    public void queryWanStatus(String deviceId, EspsErrCallback<Integer> callback) {
        // Sends an "esps.wan" "status" request for WAN1 and turns the first WAN entry's workMode
        // into 1 or 3.
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("status");
        EspsWanBasicRequest wanParam = EspsWanBasicRequest.createRequestEntity("WAN1");
        request.setParam(wanParam);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                request, 0, EspsWanListEntity.class,
                new EspsCallBack() {

                    @Override
                    public void onSuccess(EspsResult result) {
                        Object data = result.data;
                        if (data != null && data instanceof EspsWanListEntity) {
                            EspsWanListEntity wanListEntity = (EspsWanListEntity) data;
                            // 获取工作模式
                            int mode = 1;
                            List<EspsWanListEntity.WanInfo> list = wanListEntity.list;
                            if (list != null && !list.isEmpty()) {
                                // Only the first list entry is checked, and the text comparison
                                // ignores case. "bridge" or "Bridge" gives 3; any other value, a
                                // null list or an empty list gives 1.
                                if ("bridge".equalsIgnoreCase(wanListEntity.list.get(0).workMode)) {
                                    mode = 3;
                                }
                            }
                            callback.onResponse(new Response<>(mode));
                        } else {
                            // Data that is missing or not an EspsWanListEntity fails with
                            // RET_FAILED instead of falling back to 1.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                        }
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum code, String errMsg) {
                        callback.onEspsFailure(code, errMsg);
                    }
                });
    }

    /**
     * 查询无线中继
     */
    public void queryRepeaterRadio(String deviceId, EspsErrCallback<Integer> callback) {
        // Asks "esps.wan.repeater" with method "get" for WAN1 and maps the first entry's status
        // and radio to 1, 2 or 3.
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<>(1, 2);
        request.setObject("esps.wan.repeater");
        request.setMethod("get");
        EspsWanBasicRequest wanParam = EspsWanBasicRequest.createRequestEntity("WAN1");
        request.setParam(wanParam);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                request, 0, EspsWanRepeaterGetEntity.class,
                new EspsCallBack() {

                    @Override
                    public void onSuccess(EspsResult result) {
                        Object data = result.data;
                        if (data != null && data instanceof EspsWanRepeaterGetEntity) {
                            EspsWanRepeaterGetEntity repeaterEntity = (EspsWanRepeaterGetEntity) data;
                            // 获取工作模式
                            int mode = 3;
                            // Starts at 3, so 3 is the answer unless the first entry is enabled on
                            // a known band.
                            List<EspsWanRepeaterGetEntity.RepeaterData> list = repeaterEntity.list;
                            if (list != null && !list.isEmpty()) {
                                // Both status and radio are compared without regard to case.
                                // "enable" with "2.4G" gives 1, and "ENABLE" with "5g" gives 2; an
                                // enabled entry on any other radio, a disabled entry, a null list
                                // or an empty list all keep 3.
                                if ("enable".equalsIgnoreCase(repeaterEntity.list.get(0).status)) {
                                    if ("2.4G".equalsIgnoreCase(repeaterEntity.list.get(0).radio)) {
                                        mode = 1;
                                    } else if ("5G".equalsIgnoreCase(repeaterEntity.list.get(0).radio)) {
                                        mode = 2;
                                    }
                                }
                            }
                            callback.onResponse(new Response<>(mode));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                        }
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum code, String errMsg) {
                        callback.onEspsFailure(code, errMsg);
                    }
                });
    }

    /**
     * 查询中继开关是否打开
     */
    public void queryRepeaterEnabled(String deviceId, EspsErrCallback<Integer> callback) {
        // Sends the same request as queryRepeaterRadio but only reads the switch state from it.
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<>(1, 2);
        request.setObject("esps.wan.repeater");
        request.setMethod("get");
        EspsWanBasicRequest wanParam = EspsWanBasicRequest.createRequestEntity("WAN1");
        request.setParam(wanParam);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                request, 0, EspsWanRepeaterGetEntity.class,
                new EspsCallBack() {

                    @Override
                    public void onSuccess(EspsResult result) {
                        Object data = result.data;
                        if (data != null && data instanceof EspsWanRepeaterGetEntity) {
                            EspsWanRepeaterGetEntity repeaterEntity = (EspsWanRepeaterGetEntity) data;
                            // 获取工作模式
                            int mode = 1;
                            List<EspsWanRepeaterGetEntity.RepeaterData> list = repeaterEntity.list;
                            if (list != null && !list.isEmpty()) {
                                // Only the first entry counts: a status of "enable", in any case,
                                // gives 2. Anything else, including a null or empty list, gives 1.
                                if ("enable".equalsIgnoreCase(repeaterEntity.list.get(0).status)) {
                                    mode = 2;
                                }
                            }
                            callback.onResponse(new Response<>(mode));
                        } else {
                            // Data that is missing or not an EspsWanRepeaterGetEntity fails with
                            // RET_FAILED.
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED,"");
                        }
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum code, String errMsg) {
                        callback.onEspsFailure(code, errMsg);
                    }
                });
    }

    /**
     * 查询桥接模式
     */
    public void queryBridgeStatus(String deviceId, final Callback<Integer> callback) {
        // Asks the SDK for the BRIDGE attribute and answers its repeaterStatus field, which
        // queryNetworkMode then checks for 2 or 3.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId),
                RouterTypeEnum.BRIDGE, new ISDKCallBack() {
                    @Override public void onSuccess(CallResultEntity response) {
                        if (response != null && response instanceof DeviceEntity) {
                            DeviceEntity<CloneObject> itemEntity = (DeviceEntity) response;
                            // The attribute status is taken as a BridgeEntity, so the request type
                            // decides the payload type.
                            BridgeEntity deviceEntity = (BridgeEntity) itemEntity.getAttributeStatus();
                            callback.onResponse(new Response<Integer>(deviceEntity.repeaterStatus));
                        }
                    }
                    @Override public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 根据配置模式查询中继状态
     */
    public void querySystemStatusRepeaterStatus(int gwCommVersion, final String deviceId, final EleTypeEnum eleType, final EspsErrCallback<SystemStatusSpecInfo> callback) {
        // gwCommVersion above 3 puts the ESPS work-mode index into cpuCount, with memSize fixed at 1.
        if (gwCommVersion > 3) {
            // Newer devices put the ESPS work-mode index into cpuCount and fix memSize at 1,
            // whatever eleType is.
            queryWorkMode(deviceId, new EspsErrCallback<Integer>() {
                @Override
                public void onEspsFailure(EspsRetCodeEnum code, String errMsg) {
                    callback.onEspsFailure(code, errMsg);
                }

                @Override
                public void onFailure(RetCodeEnum retCode, String errMsg) {
                    callback.onFailure(retCode, errMsg);
                }

                @Override
                public void onResponse(Response<Integer> response) {
                    SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                    systemStatusSpecInfo.cpuCount = response.getBody();
                    systemStatusSpecInfo.memSize = 1;
                    callback.onResponse(new Response<>(systemStatusSpecInfo));
                }
            });
        } else {
            // REPEATERSTATUS reports the raw SDK repeater status, without the bridge follow-up
            // that REPEATER gets through queryNetworkMode in querySystemStatusRepeater.
            if (eleType.equals(EleTypeEnum.REPEATERSTATUS)) {
                querySdkRepeaterStatus(deviceId, false, new Callback<Integer>() {
                    @Override
                    public void onResponse(Response<Integer> response) {
                        SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                        systemStatusSpecInfo.cpuCount = response.getBody();
                        systemStatusSpecInfo.memSize = 1;
                        callback.onResponse(new Response<>(systemStatusSpecInfo));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
            } else if (eleType.equals(EleTypeEnum.CAPWAP)) {
                // Same CAPWAP mapping as in querySystemStatusRepeater: dataPort goes to cpuCount
                // and controlPort to memSize.
                queryCapwapInfo(deviceId, new Callback<CapwapInfo>() {
                    @Override
                    public void onResponse(Response<CapwapInfo> response) {
                        SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                        systemStatusSpecInfo.cpuCount = response.getBody().dataPort;
                        systemStatusSpecInfo.memSize = response.getBody().controlPort;
                        callback.onResponse(new Response<>(systemStatusSpecInfo));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
            } else {
                // Element types other than REPEATERSTATUS and CAPWAP answer 1 and 1 synchronously,
                // without any device query.
                SystemStatusSpecInfo systemStatusSpecInfo = new SystemStatusSpecInfo();
                systemStatusSpecInfo.cpuCount = 1;
                systemStatusSpecInfo.memSize = 1;
                callback.onResponse(new Response<>(systemStatusSpecInfo));
            }
        }
    }
}
