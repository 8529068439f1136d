/*
 * Turns device replies into status, log and connectivity results, delivered only through the given
 * callbacks. The class has no fields, so each call builds its own request and one instance can be
 * shared. On the ESPS path a status query is a two-step chain: a runtime-info request whose
 * success or failure always leads on to one batched WAN/LAN request, which fills the same
 * SystemStatusInfo and answers the caller. ESPS log reads return the whole log at once, while the
 * legacy path pages by index and count. checkOnline asks the gateway and can fall back to local
 * pings.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RouterDeviceLogReqEntity;
import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.app.sdk.entity.RouterSystemStatusEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.lan.EspsLanEntity;
import com.h3c.app.sdk.entity.esps.request.EspsWanBasicRequest;
import com.h3c.app.sdk.entity.esps.system.EspsSystemInternetEntity;
import com.h3c.app.sdk.entity.esps.system.EspsSystemLogEntity;
import com.h3c.app.sdk.entity.esps.system.EspsSystemRuntimeInfoEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanListEntity;
import com.h3c.app.sdk.service.EspsBatchCallBack;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceRemoteParam;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends status and log queries to either the ESPS JSON service or the device-entity service,
 * chosen by the gateway comm version.
 */
public class SystemStatusBL {

    /**
     * Reads the whole system log in one ESPS request and converts each entry into a LogList, so
     * the caller gets the same RouterDeviceLogRspEntity shape as the legacy paged path; no start
     * index or count is sent.
     */
    private void getSystemLog(String url, EspsErrCallback<RouterDeviceLogRspEntity> callback) {
        EspsRequest requestEntity = new EspsRequest<>(1, 2);
        requestEntity.setObject("esps.system.log");
        requestEntity.setMethod("getlog");
        requestEntity.setParam(new EmptyBean());
        // The TypeToken tells the service which type to parse the reply data into; onSuccess still
        // checks the type before casting.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(url), requestEntity, 0,
                new TypeToken<EspsSystemLogEntity>() {
                }
                        .getType(), new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // Data that is missing or of another type is reported as RET_FAILED with
                        // an empty message, not as an empty log.
                        if (espsResult.data != null && espsResult.data instanceof EspsSystemLogEntity) {
                            EspsSystemLogEntity espsSystemLogEntity = (EspsSystemLogEntity) espsResult.data;

                            RouterDeviceLogRspEntity rspEntity = new RouterDeviceLogRspEntity();
                            // isFin is set to 1 on every ESPS reply because this path has no
                            // paging: one reply carries all entries.
                            rspEntity.setIsFin(1);
                            List<RouterDeviceLogRspEntity.LogList> logListList = new ArrayList<>();
                            // The list is attached before it is filled, so a null or empty device
                            // list still yields a non-null, empty log list.
                            rspEntity.setLogList(logListList);
                            if (espsSystemLogEntity.list != null && !espsSystemLogEntity.list.isEmpty()) {
                                for (EspsSystemLogEntity.LogInfo logInfo : espsSystemLogEntity.list) {
                                    RouterDeviceLogRspEntity.LogList logList = new RouterDeviceLogRspEntity.LogList();
                                    logList.setLogData(logInfo.message);
                                    logList.setLogTime(logInfo.time);
                                    // Inserting at index 0 reverses the device order: entries a,
                                    // b, c arrive and are returned as c, b, a.
                                    logListList.add(0, logList);
                                }
                            }
                            callback.onResponse(new Response<>(rspEntity));
                        } else
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                    }
                });
    }

    /**
     * Comm versions above 3 use the ESPS runtime path, which also uses linkMode; 3 and below use the
     * SYS_STATE query, which ignores linkMode.
     */
    public void queryStatus(int gwCommVersion, int linkMode, String url, EspsErrCallback<SystemStatusInfo> callback) {
        if (gwCommVersion > 3)
            queryRuntimeInfo(url, linkMode, callback);
        else
            querySysState(url, callback);
    }

    /**
     * Versions above 3 ignore index and count and return the full log; 3 and below pass them on
     * for a paged read.
     */
    public void queryLog(int gwCommVersion, String url, int index, int count, EspsErrCallback<RouterDeviceLogRspEntity> callback) {
        if (gwCommVersion > 3)
            getSystemLog(url,callback);
        else
            queryDeviceLog(url, index, count, callback);
    }

    /**
     * Legacy path: one SYS_STATE query whose reply is copied into a new SystemStatusInfo. Failures
     * go through onFailure with a RetCodeEnum, not through onEspsFailure.
     */
    private void querySysState(String server, Callback<SystemStatusInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(server), RouterTypeEnum.SYS_STATE, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String message) {
                callback.onFailure(retCodeEnum, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // A null entity, or an attribute of any type other than RouterSystemStatusEntity,
                // is reported as RET_FAILED with an empty message.
                if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterSystemStatusEntity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                } else {
                    RouterSystemStatusEntity sysState = (RouterSystemStatusEntity) deviceEntity.getAttributeStatus();
                    SystemStatusInfo status = new SystemStatusInfo();
                    String sn = sysState.deviceSN;
                    String romVersion = sysState.romVersion;
                    Integer runningTime = sysState.runningTime;
                    if (runningTime != null)
                        status.wanNum = runningTime;
                    // Each section is built only when the device sent it, so a router without a
                    // second WAN leaves wan2Info unset.
                    if (sysState.wanInfo != null) {
                        status.wan1Info = new SystemStatusInfo.WanInfo();
                        status.wan1Info.proto = sysState.wanInfo.ip;
                        status.wan1Info.mask = sysState.wanInfo.mask;
                        status.wan1Info.ip = sysState.wanInfo.Getway;
                        status.wan1Info.gateway = sysState.wanInfo.masterDNS;
                        status.wan1Info.dns = sysState.wanInfo.backupDNS;
                    }
                    if (sysState.wan2Info != null) {
                        status.wan2Info = new SystemStatusInfo.WanInfo();
                        status.wan2Info.proto = sysState.wan2Info.ip;
                        status.wan2Info.mask = sysState.wan2Info.mask;
                        status.wan2Info.ip = sysState.wan2Info.Getway;
                        status.wan2Info.gateway = sysState.wan2Info.masterDNS;
                        status.wan2Info.dns = sysState.wan2Info.backupDNS;
                    }
                    if (sysState.lanInfo != null) {
                        status.lanInfo = new SystemStatusInfo.LanInfo();
                        status.lanInfo.ip = sysState.lanInfo.ip;
                        status.lanInfo.mask = sysState.lanInfo.macAddr;
                    }
                    callback.onResponse(new Response<>(status));
                }
            }
        });
    }

    /**
     * Sends one batch: the WAN status request always, plus a LAN get only when linkMode is 1. The
     * replies are written into the status passed in, which may already hold wanNum from the
     * runtime query, and that same object is delivered.
     */
    private void fillWanLanInfo(String server, int linkMode, SystemStatusInfo status, EspsErrCallback<SystemStatusInfo> callback) {
        List<EspsRequest> requestArray = new ArrayList<>();
        EspsRequest requestWan = new EspsRequest<>(1, 0);
        requestWan.setObject("esps.wan");
        requestWan.setMethod("status");
        requestWan.setParam(EspsWanBasicRequest.createEmptyRequestEntity());
        requestArray.add(requestWan);
        // Any linkMode other than 1 sends only the WAN request; in mode 2 the LAN fields are then
        // taken from the WAN reply below.
        if (linkMode == 1) {
            EspsRequest requestLan = new EspsRequest<>(2, 0);
            requestLan.setObject("esps.lan");
            requestLan.setMethod("get");
            requestLan.setParam(new EmptyBean());
            requestArray.add(requestLan);
        }
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(server), requestArray, 10000, new EspsBatchCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                // A failure of the batch as a whole is passed through with its ESPS code and
                // message.
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(List<EspsResponse> list) {
                for (EspsResponse espsResponse : list) {
                    // One reply without data fails the whole call and discards any fields already
                    // filled from earlier replies.
                    if (espsResponse.result.data == null) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        return;
                    }
                    // The case ids are the first constructor arguments given to the WAN and LAN
                    // requests above; if one side changes without the other, that reply falls into
                    // default and is ignored.
                    switch (espsResponse.id) {
                        case 1:
                            // The batch callback does not give typed data, so it is serialized
                            // back to JSON and parsed again as EspsWanListEntity.
                            EspsWanListEntity wanListEntity = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data), EspsWanListEntity.class);
                            if (wanListEntity.list != null && !wanListEntity.list.isEmpty()) {
                                for (EspsWanListEntity.WanInfo wanInfo : wanListEntity.list) {
                                    // In mode 2 only the first WAN entry is used: its ip and mac
                                    // become lanInfo and the loop stops, so no wan1Info or
                                    // wan2Info is set. For entries [WAN1, WAN2], lanInfo comes
                                    // from WAN1.
                                    if (linkMode == 2) {
                                        status.lanInfo = new SystemStatusInfo.LanInfo();
                                        status.lanInfo.ip = wanInfo.ip;
                                        status.lanInfo.mask = wanInfo.mac;
                                        break;
                                    } else if (wanInfo.intf.equalsIgnoreCase("WAN1")) {
                                        if (linkMode == 2) {
                                            status.lanInfo = new SystemStatusInfo.LanInfo();
                                            status.lanInfo.ip = wanInfo.ip;
                                            status.lanInfo.mask = wanInfo.mac;
                                            continue;
                                        }
                                        status.wan1Info = new SystemStatusInfo.WanInfo();
                                        status.wan1Info.proto = wanInfo.ip;
                                        status.wan1Info.mask = wanInfo.submask;
                                        status.wan1Info.ip = wanInfo.gwIp;
                                        status.wan1Info.gateway = wanInfo.dnsMaster;
                                        status.wan1Info.dns = wanInfo.dnsSlave;
                                    } else if (wanInfo.intf.equalsIgnoreCase("WAN2")) {
                                        status.wan2Info = new SystemStatusInfo.WanInfo();
                                        status.wan2Info.proto = wanInfo.ip;
                                        status.wan2Info.mask = wanInfo.submask;
                                        status.wan2Info.ip = wanInfo.gwIp;
                                        status.wan2Info.gateway = wanInfo.dnsMaster;
                                        status.wan2Info.dns = wanInfo.dnsSlave;
                                    }
                                }
                            }
                            break;
                        case 2:
                            if (linkMode == 2) continue;
                            // Same JSON round trip as the WAN reply, here into EspsLanEntity; only
                            // its ip and mac are copied.
                            EspsLanEntity lanEntity = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data), EspsLanEntity.class);
                            status.lanInfo = new SystemStatusInfo.LanInfo();
                            status.lanInfo.ip = lanEntity.ip;
                            status.lanInfo.mask = lanEntity.mac;
                            break;
                        default:
                            break;
                    }
                }
                // Reached only when every reply in the list had data.
                callback.onResponse(new Response<>(status));
            }
        });
    }

    /**
     * Asks for runtime info to fill wanNum from onlineTime, then always goes on to fillWanLanInfo.
     * A runtime failure therefore costs only that one field: the caller still gets WAN and LAN
     * data, or a failure from the batch.
     */
    private void queryRuntimeInfo(String server, int linkMode, final EspsErrCallback<SystemStatusInfo> callback) {
        EspsRequest requestEntity = new EspsRequest<>(1, 2);
        requestEntity.setObject("esps.system.runtime");
        requestEntity.setMethod("runtimeinfo");
        requestEntity.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(server), requestEntity, 10000, EspsSystemRuntimeInfoEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                // The runtime error is not reported; an empty status goes on to the WAN/LAN batch.
                SystemStatusInfo status = new SystemStatusInfo();
                fillWanLanInfo(server, linkMode, status, callback);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                SystemStatusInfo status = new SystemStatusInfo();
                // Unexpected data is tolerated in the same way: wanNum stays unset and the chain
                // continues.
                if (espsResult.data != null && espsResult.data instanceof EspsSystemRuntimeInfoEntity) {
                    EspsSystemRuntimeInfoEntity runtimeInfoEntity = (EspsSystemRuntimeInfoEntity) espsResult.data;
                    status.wanNum = runtimeInfoEntity.onlineTime;
                }
                fillWanLanInfo(server, linkMode, status, callback);
            }
        });
    }

    /**
     * Legacy log read: a DEVICE_LOG GET entity carrying the start index and requested count. A
     * matching reply is handed to the caller unchanged.
     */
    private void queryDeviceLog(String server, int logStartIndex, int reqCnt, Callback<RouterDeviceLogRspEntity> callback) {
        DeviceEntity deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.DEVICE_LOG.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterDeviceLogReqEntity deviceLogReqEntity = new RouterDeviceLogReqEntity();
        deviceLogReqEntity.setLogStartIndex(logStartIndex);
        deviceLogReqEntity.setReqCnt(reqCnt);
        deviceEntity.setAttributeStatus(deviceLogReqEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(server), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String message) {
                callback.onFailure(retCodeEnum, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // A null entity, or an attribute that is not a RouterDeviceLogRspEntity, becomes
                // RET_FAILED with an empty message.
                if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterDeviceLogRspEntity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                } else {
                    RouterDeviceLogRspEntity rsp = (RouterDeviceLogRspEntity) deviceEntity.getAttributeStatus();
                    callback.onResponse(new Response<>(rsp));
                }
            }
        });
    }

    /**
     * ESPS only, with no version check. Reports true only when the internet field equals "true" in
     * any case, so "TRUE" gives true, while "1" or a null field gives false.
     */
    public void queryNetworkStatus(String server, EspsErrCallback<Boolean> callback) {
        EspsRequest requestEntity = new EspsRequest<>(1, 2);
        requestEntity.setObject("esps.system.runtime");
        requestEntity.setMethod("networkstatus");
        requestEntity.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(server), requestEntity, 10000,
                EspsSystemInternetEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        callback.onEspsFailure(espsRetCodeEnum, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // Missing or wrongly typed data is a failure, not a false result, so
                        // callers can tell an unknown state from offline.
                        if (espsResult.data != null && espsResult.data instanceof EspsSystemInternetEntity) {
                            if ("true".equalsIgnoreCase(((EspsSystemInternetEntity) espsResult.data).internet))
                                callback.onResponse(new Response<>(true));
                            else
                                callback.onResponse(new Response<>(false));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Queries the gateway through a ServiceRemoteParam built from gateway, ip and cloudSid, with
     * two empty strings. A non-null gateway entity means online.
     */
    public void checkOnline(String gateway, String ip, String cloudSid, Callback<Boolean> callback) {
        ServiceFactory.getDeviceService().queryGateway(new ServiceRemoteParam(gateway, ip, "", "", cloudSid), new ISDKCallBack<GatewayEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String message) {
                // 有过直接连接本地情况
                if (LocalRemoteMgr.hasLocalParam(ip)) {
                    // pingInternet blocks the thread that runs this callback until both ping
                    // processes have exited.
                    boolean haveNet = pingInternet();
                    callback.onResponse(new Response<>(haveNet));
                } else
                    callback.onFailure(retCodeEnum, message);
            }

            @Override
            public void onSuccess(GatewayEntity gatewayEntity) {
                if (gatewayEntity != null)
                    callback.onResponse(new Response<>(true));
                else
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
            }
        });
    }

    /* Ping相关 */
    private Boolean pingInternet() {
        // Runs two ping processes one after the other, each sending three probes, and treats exit
        // code 0 as reachable. The result is true if either host answered: a failed first host and
        // a reachable second still give true.
        Runtime runtime = Runtime.getRuntime();
        boolean avaliable8888 = false, avaliable114 = false;
        try {
            Process ping = runtime.exec("ping -c 3 8.8.8.8");
            int exitCode = ping.waitFor();
            avaliable8888 = (exitCode == 0);
        } catch (IOException | InterruptedException e) {
            // An IOException or interrupt counts only as that host being unreachable; the second
            // ping still runs.
            e.printStackTrace();
        }
        try {
            Process ping = runtime.exec("ping -c 3 114.114.114.114");
            int exitCode = ping.waitFor();
            avaliable114 = (exitCode == 0);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return avaliable8888 || avaliable114;
    }
}
