/*
 * Reads and changes the settings of mesh child routers and of the clients connected to them, for
 * the router picked by mac, whose connection parameters come from LocalRemoteMgr.getCurrentParam.
 * Each operation builds a request, sends it through ServiceFactory's device service or esps
 * service, and in the reply callback turns the reply into SmartMeshRouter, a list of
 * AccessUserInfo or EmptyBean for the caller's callback, or reports a failure. The class has no
 * fields, so calls share no state. The only required order is inside chains: recoverChild runs
 * rebootChild after success, and setAgent with reset sends itself once more with reboot. Values
 * are translated between string forms in requests and replies and the small integer codes kept in
 * the beans; for example, power "50%" becomes code 2.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessControl1040Entity;
import com.h3c.app.sdk.entity.RouterChildSetReqEntity;
import com.h3c.app.sdk.entity.RouterMeshChildSet1080ReqEntity;
import com.h3c.app.sdk.entity.RouterMeshInfoReqEntity;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity.SmartMeshRouter;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshAgentEntity;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshTopoEntity;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshUplinkTypeEnum;
import com.h3c.app.sdk.entity.esps.request.EspsMeshTypeRequest;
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
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Mesh agent (child router) queries and settings. Each operation has a device-request path and an
 * esps "esps.wifi.mesh" path, and the version entry points pick between them by gwCommVersion.
 */
public class SmartMeshAgentBL {

    /**
     * Sends a GET for the mesh info element with almac as the read mode, and answers with only the
     * first router in the reply's list.
     */
    private void getMeshRouterInfo(String mac, String almac, Callback<SmartMeshRouter> callback) {
        DeviceEntity<RouterMeshInfoReqEntity> deviceEntity = new DeviceEntity<>(1,RouterTypeEnum.MESH_NET_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterMeshInfoReqEntity meshInfo = new RouterMeshInfoReqEntity();
        meshInfo.setReadMode(almac);
        deviceEntity.setAttributeStatus(meshInfo);
        // Only onSuccess is overridden here, so failures are handled by SimpleGetCallback, which
        // is given the same callback.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(mac), deviceEntity, new SimpleGetCallback(callback) {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> resultEntity) {
                // A null reply, or one whose attribute is not a RouterSmartMeshEntity, is reported
                // as RET_FAILED with an empty message.
                if (resultEntity == null || !(resultEntity.getAttributeStatus() instanceof RouterSmartMeshEntity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }
                RouterSmartMeshEntity meshEntity = ((RouterSmartMeshEntity) resultEntity.getAttributeStatus());
                // An empty or null router list is a failure rather than an empty result, because a
                // single router must be returned.
                if (meshEntity.getRouterList() == null || meshEntity.getRouterList().size() == 0) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }

                SmartMeshRouter info = meshEntity.getRouterList().get(0);
                // On this path the reply fills routeMac only, so it is copied into devMac to give
                // callers that read devMac a value as well.
                info.setDevMac(info.getRouteMac());
                callback.onResponse(new Response<>(info));
            }
        });
    }

    /**
     * gwCommVersion 0 to 3 uses the device request and anything above 3 uses the esps topo request. For
     * example, 3 goes to getMeshRouterInfo and 4 goes to getMeshRouterFromTopo.
     */
    public void getMeshRouter(int gwCommVersion, String mac, String almac, EspsErrCallback<SmartMeshRouter> callback) {
        if (gwCommVersion > 3) {
            getMeshRouterFromTopo(mac, almac, callback);
        } else {
            getMeshRouterInfo(mac, almac, callback);
        }
    }

    /**
     * Sends a GET for the child-user access element of the router whose MAC is macAddr, and maps
     * each AccessUser in the reply to an AccessUserInfo.
     */
    public void getChildUserList(String mac, String macAddr, Callback<List<AccessUserInfo>> callback) {
        DeviceEntity<RouterChildSetReqEntity> deviceEntity = new DeviceEntity<>(1,RouterTypeEnum.CHILD_USER_ACCESS.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterChildSetReqEntity childSetEntity = new RouterChildSetReqEntity();
        childSetEntity.setRouterMac(macAddr);
        deviceEntity.setAttributeStatus(childSetEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(mac), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String message) {
                callback.onFailure(rce, message);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> resultEntity) {
                // A null reply, or an attribute of another type, is a failure. A reply with no
                // users is still a success (see below).
                if (resultEntity == null || !(resultEntity.getAttributeStatus() instanceof RouterAccessControl1040Entity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }
                RouterAccessControl1040Entity accessUserList = ((RouterAccessControl1040Entity) resultEntity.getAttributeStatus());
                List<RouterAccessControl1040Entity.AccessUser> userList = accessUserList.getUserList();
                List<AccessUserInfo> userInfos = new ArrayList<>();
                // No users gives success with an empty list, not a failure.
                if (userList == null || userList.isEmpty()) {
                    callback.onResponse(new Response<>(userInfos));
                } else {
                    for (RouterAccessControl1040Entity.AccessUser accessUser : userList) {
                        // Null entries are skipped, so the result can be shorter than the reply's
                        // list.
                        if (accessUser == null) {
                            continue;
                        }
                        AccessUserInfo child = new AccessUserInfo();
                        // The accelerator flags are true only for the exact string "on". Any other
                        // value, including null, gives false.
                        child.setGameAccelerator("on".equals(accessUser.getGameAccelerator()));
                        child.setVideoAccelerator("on".equals(accessUser.getVideoAccelerator()));
                        // Internet control: with no internetEnable, the raw internetAllow string
                        // is kept. If internetAllow is not the ALLOW name, it is also kept as is.
                        // Only when it equals ALLOW does internetEnable decide: 1 gives ALLOW, and
                        // any other number, for example 0, gives FORBID.
                        if (accessUser.getInternetEnable() == null) {
                            child.setInternetAllowCtrl(accessUser.getInternetAllow());
                        } else {
                            if (!AccessUserCtrlEnum.ALLOW.getName().equals(accessUser.getInternetAllow())) {
                                child.setInternetAllowCtrl(accessUser.getInternetAllow());
                            } else {
                                int internetEnable = accessUser.getInternetEnable();
                                if (internetEnable == 1) {
                                    child.setInternetAllowCtrl(AccessUserCtrlEnum.ALLOW.getName());
                                } else {
                                    child.setInternetAllowCtrl(AccessUserCtrlEnum.FORBID.getName());
                                }
                            }
                        }
                        child.setWirelessAllowCtrl(accessUser.getWirelessAllow());
                        child.setIp(accessUser.getUserIp());
                        child.setMac(accessUser.getUserMac());
                        child.setName(accessUser.getUserName());
                        // Access mode code: "2.4G" gives 1, "5G" gives 2, and anything else,
                        // including null, stays 0.
                        int accessMode = 0;
                        if ("2.4G".equals(accessUser.getAccessMode())) {
                            accessMode = 1;
                        } else if ("5G".equals(accessUser.getAccessMode())) {
                            accessMode = 2;
                        }
                        // The sign level is clamped to 1..3: 0 or 1 gives 1, 2 gives 2, and 3 or
                        // more, for example 5, gives 3.
                        if (accessUser.getUserSignShow() <= 1) {
                            child.setSign(1);
                        } else if (accessUser.getUserSignShow() == 2) {
                            child.setSign(2);
                        } else {
                            child.setSign(3);
                        }
                        child.setUserAccessMode(accessMode);
                        // Online is true only for the exact string "online".
                        child.setOnline("online".equals(accessUser.getOnline()));
                        child.setGameAcctype(accessUser.getGameAcctype());
                        child.setRssi(accessUser.getUserRSSI());
                        child.setUserChannel(accessUser.getUserChannel());
                        child.setUserNegotiation(accessUser.getUserNegotiation());
                        child.setUserAccessPoint(accessUser.getUserAccessPoint());
                        child.setLastOnLineTime(accessUser.getLastOnLineTime());
                        child.setIsWifi6Dev(accessUser.getIsWifi6Dev());
                        // Two brand strings are renamed ("MI" to "XIAOMI", "H3C MAGIC" to "H3C").
                        // All other brands pass through unchanged.
                        String deviceBrand = accessUser.getDeviceBrand();
                        if (deviceBrand.equals("MI")) {
                            deviceBrand = "XIAOMI";
                        } else if (deviceBrand.equals("H3C MAGIC")) {
                            deviceBrand = "H3C";
                        }
                        child.setDeviceBrand(deviceBrand);
                        userInfos.add(child);
                    }
                    callback.onResponse(new Response<>(userInfos));
                }
            }
        });
    }

    /**
     * Asks esps.wifi.mesh for the topo of the device with this almac, then builds a
     * SmartMeshRouter from the matching topo entry.
     */
    private void getMeshRouterFromTopo(String mac, String almac, EspsErrCallback<SmartMeshRouter> callback) {
        EspsRequest<EspsMeshTypeRequest> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("topo");
        espsRequest.setParam(EspsMeshTypeRequest.createRequestEntity("device", almac));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), espsRequest,
                0, EspsMeshTopoEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String message) {
                        callback.onEspsFailure(erce, message);
                    }

                    @Override
                    public void onSuccess(EspsResult resultEntity) {
                        // The instanceof check also rejects null data.
                        if (!(resultEntity.data instanceof EspsMeshTopoEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        EspsMeshTopoEntity meshTopoEntity = (EspsMeshTopoEntity) resultEntity.data;
                        // A null or empty topo list is a failure.
                        if (meshTopoEntity.topoList == null || meshTopoEntity.topoList.isEmpty()) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        EspsMeshTopoEntity.TopoDataItem item = null;
                        // The first entry whose almac matches, ignoring case, is used. If no entry
                        // matches, the call fails instead of returning a partial router.
                        for (EspsMeshTopoEntity.TopoDataItem topoDataItem : meshTopoEntity.topoList) {
                            if (almac.equalsIgnoreCase(topoDataItem.almac)) {
                                item = topoDataItem;
                                break;
                            }
                        }
                        if (item == null) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        SmartMeshRouter child = new SmartMeshRouter();
                        child.setRouteIp(item.ipAddress);
                        child.setRouteSn(item.sn);
                        child.setRouteName(item.name);
                        child.setRouteMac(item.almac);
                        child.setDevMac(item.devmac);
                        child.setDeviceType(item.deviceType);
                        // The uplink type string is turned into the network mode through the
                        // EspsMeshUplinkTypeEnum index.
                        child.setNetWorkMode(EspsMeshUplinkTypeEnum.valueofState(item.uplinkType).getIndex());
                        child.setCurrentVersion(item.sysVersion);
                        child.setUpdateStatus(item.agentUpdateStatus);
                        child.setUpdateProcess(item.updateDetailStatus);
                        // The stored update status is the agent status minus one; for example, an
                        // agentUpdateStatus of 2 is stored as 1.
                        child.setUpdateStatus(child.getUpdateStatus() - 1);
                        child.setChildRouteStatus(item.agentStatus);
                        // Radio status code: "enable", in any case, gives 2, and any other value,
                        // including null, gives 1. These are the codes setAgent turns back into
                        // "enable" and "disable".
                        child.setWifiStatus("enable".equalsIgnoreCase(item.radio2p4g) ? 2 : 1);
                        child.setWifi5GStatus("enable".equalsIgnoreCase(item.radio5g) ? 2 : 1);
                        // Power code: "100%" gives 1, "50%" gives 2, and any other string gives 3.
                        // setAgent sends code 3 as "25%", so a "25%" value comes back unchanged.
                        if (item.power2p4g.equalsIgnoreCase("100%")) {
                            child.setWifiPower(1);
                        } else if (item.power2p4g.equalsIgnoreCase("50%")) {
                            child.setWifiPower(2);
                        } else {
                            child.setWifiPower(3);
                        }
                        if (item.power5g.equalsIgnoreCase("100%")) {
                            child.setWifi5GPower(1);
                        } else if (item.power5g.equalsIgnoreCase("50%")) {
                            child.setWifi5GPower(2);
                        } else {
                            child.setWifi5GPower(3);
                        }

                        // Role "controller" gives 1 and "auto" gives 2. Any other role leaves the
                        // bean's primaryOrChild at its default.
                        if ("controller".equalsIgnoreCase(item.role)) {
                            child.setPrimaryOrChild(1);
                        } else if ("auto".equalsIgnoreCase(item.role)) {
                            child.setPrimaryOrChild(2);
                        }
                        callback.onResponse(new Response<>(child));
                    }
                });
    }

    /**
     * Sends a SET for the child recover element for the router macAddr. On success it chains into
     * rebootChild with the same callback, so the caller is answered only after the reboot request
     * also succeeds. A failure from either request is passed on.
     */
    public void recoverChild(String mac, String macAddr, Callback<EmptyBean> callback) {
        DeviceEntity<RouterChildSetReqEntity> deviceEntity = new DeviceEntity<>(1,RouterTypeEnum.CHILD_RECOVER.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterChildSetReqEntity childSetEntity = new RouterChildSetReqEntity();
        childSetEntity.setRouterMac(macAddr);
        deviceEntity.setAttributeStatus(childSetEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum rce, String message) {
                callback.onFailure(rce, message);
            }

            @Override
            public void onSuccess(CallResultEntity resultEntity) {
                rebootChild(mac, macAddr,callback);
            }
        });
    }

    /**
     * gwCommVersion 0 to 3 uses the device SET. Above 3 it sends esps setagent with both reboot and
     * reset disabled.
     */
    public static void setAgentCompat(int gwCommVersion, String mac, SmartMeshRouter router, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            setAgent(mac,router, false,false, callback);
        } else {
            setChildMeshConfig(mac, router, callback);
        }
    }


    /**
     * Sends a SET for the mesh element with six of the router's fields: MAC, name, and the status
     * and power codes of both radios. Its element type comes from EleTypeEnum.MESH_NET_INFO, while
     * the GET in getMeshRouterInfo uses RouterTypeEnum.MESH_NET_INFO.
     */
    private static void setChildMeshConfig(String mac, SmartMeshRouter bean, Callback<EmptyBean> callback) {
        DeviceEntity<RouterMeshChildSet1080ReqEntity> deviceEntity = new DeviceEntity<>(1,EleTypeEnum.MESH_NET_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterMeshChildSet1080ReqEntity routerSmartChildMesh = new RouterMeshChildSet1080ReqEntity();
        routerSmartChildMesh.setRouteMac(bean.getRouteMac());
        routerSmartChildMesh.setRouteName(bean.getRouteName());
        routerSmartChildMesh.setWifi5GPower(bean.getWifi5GPower());
        routerSmartChildMesh.setWifi5GStatus(bean.getWifi5GStatus());
        routerSmartChildMesh.setWifiPower(bean.getWifiPower());
        routerSmartChildMesh.setWifiStatus(bean.getWifiStatus());
        deviceEntity.setAttributeStatus(routerSmartChildMesh);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum rce, String message) {
                callback.onFailure(rce, message);
            }

            @Override
            public void onSuccess(CallResultEntity resultEntity) {
                // The device result is not inspected. Any success is answered with an EmptyBean.
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * reboot and reset fill the request's "reboot" and "reset" flags. No result class is
     * passed, so success carries no parsed data.
     */
    public static void setAgent(String mac, SmartMeshRouter router, boolean reboot,boolean reset, EspsErrCallback<EmptyBean> callback) {
        // The routeMac of the router is sent as the request's devmac.
        EspsRequest<EspsMeshAgentEntity> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("setagent");
        EspsMeshAgentEntity meshAgentEntity = new EspsMeshAgentEntity();
        meshAgentEntity.devmac = router.getRouteMac();
        meshAgentEntity.routername = router.getRouteName();
        // Power codes 1, 2 and 3 become "100%", "50%" and "25%". Any other code, for example 0, is
        // sent as "100%". The same mapping follows for 5G.
        int wifiPower = router.getWifiPower();
        if (wifiPower == 1){
            meshAgentEntity.power2p4g = "100%";
        }else if (wifiPower == 2){
            meshAgentEntity.power2p4g = "50%";
        }else if (wifiPower == 3){
            meshAgentEntity.power2p4g = "25%";
        }else{
            meshAgentEntity.power2p4g = "100%";
        }

        int wifi5GPower = router.getWifi5GPower();
        if (wifi5GPower == 1){
            meshAgentEntity.power5g = "100%";
        }else if (wifi5GPower == 2){
            meshAgentEntity.power5g = "50%";
        }else if (wifi5GPower == 3){
            meshAgentEntity.power5g = "25%";
        }else{
            meshAgentEntity.power5g = "100%";
        }
        // Only code 1 means disable. Any other value, for example 0, is sent as "enable".
        meshAgentEntity.radio2p4g = router.getWifiStatus()==1?"disable":"enable"; //1 关，2 开
        meshAgentEntity.radio5g = router.getWifi5GStatus()==1?"disable":"enable"; //1 关，2 开
        meshAgentEntity.reboot = reboot?"enable":"disable";
        meshAgentEntity.reset = reset?"enable":"disable";
        espsRequest.setParam(meshAgentEntity);
        // 10000 is passed here, where the topo queries pass 0. No result class is given.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), espsRequest,
                10000, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String message) {
                        callback.onEspsFailure(erce, message);
                    }

                    @Override
                    public void onSuccess(EspsResult resultEntity) {
                        // after a reset, send the settings again with reboot enabled
                        if (reset){
                            // reset is false on the resend, so the chain stops after one extra
                            // request. The callback fires only after that second request.
                            setAgent(mac,router,true,false,callback);
                        }else{
                            callback.onResponse(new Response<>(new EmptyBean()));
                        }
                    }
                });
    }

    /**
     * Asks esps.wifi.mesh for the topo of the device with this almac and turns the station list of
     * the matching entry into AccessUserInfo objects.
     */
    public void getAccessUsersFromTopo(String mac, String almac, EspsErrCallback<List<AccessUserInfo>> callback) {
        EspsRequest<EspsMeshTypeRequest> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("topo");
        espsRequest.setParam(EspsMeshTypeRequest.createRequestEntity("device", almac));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac), espsRequest,
                0, EspsMeshTopoEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String message) {
                        callback.onEspsFailure(erce, message);
                    }

                    @Override
                    public void onSuccess(EspsResult resultEntity) {
                        // Only a missing or wrongly typed reply is a failure. An unmatched almac
                        // or an empty station list gives success with an empty list.
                        if (resultEntity == null || resultEntity.data == null || !(resultEntity.data instanceof EspsMeshTopoEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        List<AccessUserInfo> childList = new ArrayList<>();
                        EspsMeshTopoEntity meshTopoEntity = (EspsMeshTopoEntity) resultEntity.data;
                        if (meshTopoEntity != null && !meshTopoEntity.topoList.isEmpty()) {
                            EspsMeshTopoEntity.TopoDataItem item = null;
                            for (EspsMeshTopoEntity.TopoDataItem topoDataItem : meshTopoEntity.topoList) {
                                // The first entry whose almac matches, ignoring case, is used.
                                // Unlike getMeshRouterFromTopo, a missing match answers with an
                                // empty list.
                                if (topoDataItem.almac.equalsIgnoreCase(almac)) {
                                    item = topoDataItem;
                                    break;
                                }
                            }
                            if (item == null) {
                                callback.onResponse(new Response<>(childList));
                                return;
                            }
                            if (item.staList == null || item.staList.isEmpty()) {
                                callback.onResponse(new Response<>(childList));
                                return;
                            }
                            AccessUserInfo child;
                            for (EspsMeshTopoEntity.TopoDataItem.StaData staData : item.staList) {
                                child = new AccessUserInfo();
                                //如果hostname为空，显示mac
                                if (!TextUtils.isEmpty(staData.hostName)) {
                                    child.setName(staData.hostName);
                                }else{
                                    child.setName(staData.staMac);
                                }
                                child.setIp(staData.staIp);
                                child.setMac(staData.staMac);
                                child.setUserNegotiation(staData.staRxNegRate);

                                String deviceBrand = staData.staBrand;
                                if (deviceBrand.equals("MI")) {
                                    deviceBrand = "XIAOMI";
                                } else if (deviceBrand.equals("H3C MAGIC")) {
                                    deviceBrand = "H3C";
                                }
                                child.setDeviceBrand(deviceBrand);
                                child.setRssi(staData.staRssi);
                                // Boolean.valueOf gives true only for "true", in any case. Any
                                // other string, including null, gives false.
                                child.setOnline(Boolean.valueOf(staData.staOnline));
                                child.setUserChannel(staData.staUserChannel);
                                child.setSign(staData.staUserSignShow);
                                // Integer division by 8 drops the remainder; for example, 1000
                                // gives 125 and 7 gives 0.
                                child.setRxRate(staData.staRxRate/8);
                                child.setTxRate(staData.staTxRate/8);
                                // An empty or null flag gives NONSUPPORT. "enable", in any case,
                                // gives ALLOW, and any other value gives FORBID.
                                if (!TextUtils.isEmpty(staData.staUserInterNetEnable)){
                                    child.setInternetAllowCtrl( ("enable".equalsIgnoreCase(staData.staUserInterNetEnable)?
                                                    AccessUserCtrlEnum.ALLOW: AccessUserCtrlEnum.FORBID).getName());
                                }else{
                                    child.setInternetAllowCtrl(AccessUserCtrlEnum.NONSUPPORT.getName());
                                }

                                // The access mode is the uplink enum index minus one; for example,
                                // index 1 gives 0.
                                child.setUserAccessMode(EspsMeshUplinkTypeEnum.valueofState(staData.staUplinkType).getIndex() - 1);
                                childList.add(child);
                            }
                        }

                        callback.onResponse(new Response<>(childList));
                    }
                });
    }

    /**
     * Same gwCommVersion split as getMeshRouter: 0 to 3 uses the device request and above 3 uses esps
     * topo.
     */
    public void getAccessUsers(int gwCommVersion, String mac, String almac, EspsErrCallback<List<AccessUserInfo>> callback) {
        if (gwCommVersion > 3) {
            getAccessUsersFromTopo(mac,almac,callback);
        } else {
            // On this path almac is used as the macAddr of the child router.
            getChildUserList(mac, almac, callback);
        }
    }

    /**
     * Sends a SET for the child reboot element for the router macAddr and answers with an
     * EmptyBean on success. recoverChild also calls it as the second step of a recover.
     */
    public void rebootChild(String mac, String macAddr, Callback<EmptyBean> callback) {
        DeviceEntity<RouterChildSetReqEntity> deviceEntity = new DeviceEntity<>(1,RouterTypeEnum.CHILD_REBOOT.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterChildSetReqEntity childSetEntity = new RouterChildSetReqEntity();
        childSetEntity.setRouterMac(macAddr);
        deviceEntity.setAttributeStatus(childSetEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(mac), deviceEntity, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum rce, String message) {
                callback.onFailure(rce, message);
            }

            @Override
            public void onSuccess(CallResultEntity resultEntity) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

}
