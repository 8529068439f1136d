/*
 * Connects the mesh screens to two router protocols and hands each reply, converted to app beans,
 * to the caller's callback. When apiVers is above 3, each versioned public operation builds an
 * ESPS request on the "esps.wifi.mesh" object; otherwise it sends a DeviceEntity command through
 * the device service. Mesh info over ESPS takes two calls: a "get" for base fields, then a "topo"
 * call that fills the same SmartMeshInfo. For easy-mesh signals, both parsers clear and refill the
 * two shared maps, grouping nodes by parent MAC. They then walk down from the controller node to
 * sort nodes into levels and flatten them into a list of levels. Results arrive asynchronously, so
 * every method returns before its callback fires.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.IsSupportMeshEntity;
import com.h3c.app.sdk.entity.RouterEasyMeshSignalEntity;
import com.h3c.app.sdk.entity.RouterMeshAdd1082ReqEntity;
import com.h3c.app.sdk.entity.RouterMeshInfoReqEntity;
import com.h3c.app.sdk.entity.RouterMeshNodeReqEntity;
import com.h3c.app.sdk.entity.RouterMeshSetSwitchReqEntity;
import com.h3c.app.sdk.entity.RouterMeshSignalEntity;
import com.h3c.app.sdk.entity.RouterMeshUpgrade1083ReqEntity;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshAddAgentEntity;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshBaseInfoEntity;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshRoleEnum;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshTopoEntity;
import com.h3c.app.sdk.entity.esps.mesh.EspsMeshUplinkTypeEnum;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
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
import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only state is the two maps below, shared by getEasyMeshSignalList and getEasyMeshTopo; each
 * parse clears them before refilling, so a later call replaces whatever an earlier one left.
 */
public class SmartMeshBL {
    /**
     * key: 父节点的mac,此map为子节点的mac与父节点的mac的关系
     */
    Map<String, List<EasyMeshSignalBean>> childSignalsByParentMac = new HashMap<>();

    /**
     * key: 层级，从1开始，此map为某层级的信号列表
     */
    Map<Integer, List<EasyMeshSignalBean>> signalsByLevel = new HashMap<>();

    /**
     * Legacy path for getMeshInfo: asks for MESH_NET_INFO with read mode "all" and flattens the
     * returned router list into a SmartMeshInfo holding one main route and a list of children.
     */
    private void queryMeshInfo(String deviceMac, final Callback<SmartMeshInfo> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.MESH_NET_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        RouterMeshInfoReqEntity reqEntity = new RouterMeshInfoReqEntity();
        reqEntity.setReadMode("all");

        deviceEntity.setAttributeStatus(reqEntity);

        // The request goes to the connection LocalRemoteMgr picks for deviceMac; the anonymous
        // SimpleGetCallback overrides only onSuccess.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEtity) {
                        // A null reply, or one whose payload is not a RouterSmartMeshEntity, is
                        // reported as RET_FAILED with an empty message rather than as a success
                        // with empty data.
                        if (deviceEtity == null || !(deviceEtity.getAttributeStatus() instanceof RouterSmartMeshEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }

                        RouterSmartMeshEntity routerSmartMeshEntity = (RouterSmartMeshEntity) deviceEtity.getAttributeStatus();
                        SmartMeshInfo resultInfo = new SmartMeshInfo();

                        resultInfo.setAutoNetStatus(routerSmartMeshEntity.getAutoNetStatus());
                        resultInfo.setMeshStatus(routerSmartMeshEntity.getMeshStatus());

                        resultInfo.setWifi5GState(routerSmartMeshEntity.getWifi5GState());
                        resultInfo.setMaxChildRouteNum(routerSmartMeshEntity.maxChildRouteNum);
                        // Starts false and becomes true if any router, main or child, reports
                        // updateStatus 1; for example statuses 0, 0, 1 end with true.
                        resultInfo.setHasNewVersion(false);
                        resultInfo.setMeshRole(routerSmartMeshEntity.getMeshRole());
                        resultInfo.setAutoNetTime(routerSmartMeshEntity.getAutoNetTime());

                        // When the router list is null or empty, setChildRouteList is never
                        // called, so the info keeps whatever child list it was created with.
                        List<RouterSmartMeshEntity.SmartMeshRouter> childRouteList = new ArrayList<>();

                        if (routerSmartMeshEntity.getRouterList() != null &&
                                routerSmartMeshEntity.getRouterList().size() != 0) {
                            for (RouterSmartMeshEntity.SmartMeshRouter router : routerSmartMeshEntity.getRouterList()) {
                                // primaryOrChild 1 marks the main node and any other value is
                                // filed as a child; if several routers report 1, the last one seen
                                // stays as main route.
                                if (router.getPrimaryOrChild() == 1) {
                                    // 主节点
                                    resultInfo.setMeshMainRoute(router);
                                    if (router.getUpdateStatus() == 1) {
                                        resultInfo.setHasNewVersion(true);
                                    }
                                } else {
                                    childRouteList.add(router);

                                    if (router.getUpdateStatus() == 1) {
                                        resultInfo.setHasNewVersion(true);
                                    }
                                }
                            }
                            resultInfo.setChildRouteList(childRouteList);
                        }
                        callback.onResponse(new Response<SmartMeshInfo>(resultInfo));
                    }
                });
    }

    /**
     * Legacy path for upgradeMesh: a SET of MESH_UPGRADE_CHILD_ROUTE with update mode "all"; the
     * reply goes to a SimpleSetCallback wrapped around the caller's callback.
     */
    private void upgradeChildRoutes(final String deviceMac, Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.MESH_UPGRADE_CHILD_ROUTE.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterMeshUpgrade1083ReqEntity reqEntity = new RouterMeshUpgrade1083ReqEntity();
        reqEntity.setUpdateMode("all");

        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleSetCallback(callback));
    }

    /**
     * Chooses the protocol by API version: above 3 loads base info and, if mesh is enabled,
     * topology over ESPS; 3 or below uses the single legacy query. For example apiVers 4 takes the
     * ESPS branch and apiVers 3 the legacy one.
     */
    public void getMeshInfo(int apiVers, final String deviceMac, final EspsErrCallback<SmartMeshInfo> callback) {
        if (apiVers > 3) {
            loadBaseInfoByEsps(deviceMac, "all", callback);
        } else {
            queryMeshInfo(deviceMac, callback);
        }
    }

    /**
     * Same version split as getMeshInfo; the ESPS branch calls the mesh "upgrade" method, the
     * legacy branch sends the child-route upgrade command.
     */
    public void upgradeMesh(int apiVers, final String deviceMac, final EspsErrCallback<EmptyBean> callback) {
        if (apiVers > 3) {
            upgradeMeshByEsps(deviceMac, callback);
        } else {
            upgradeChildRoutes(deviceMac, callback);
        }
    }

    private void upgradeMeshByEsps(final String deviceMac, final EspsErrCallback<EmptyBean> callback) {
        // Sends "upgrade" with an empty parameter and no response class, so any success reply is
        // reported as an EmptyBean without reading its data.
        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("upgrade");
        espsRequest.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                    }
                });
    }

    /**
     * Fetches only base fields over ESPS whatever the API version; because the mode is not "all",
     * loadTopology is never chained.
     */
    public void getBaseInfo(String deviceMac, final EspsErrCallback<SmartMeshInfo> callback) {
        loadBaseInfoByEsps(deviceMac, "baseinfo", callback);
    }

    /**
     * openOrClose reaches both branches, but autoNetStatus is used only by the legacy command and
     * is ignored when apiVers is above 3.
     */
    public void setMeshSwitch(int apiVers, final String deviceMac, int openOrClose, int autoNetStatus,
                              EspsErrCallback<EmptyBean> callback) {
        if (apiVers > 3) {
            setMeshStatusByEsps(deviceMac, openOrClose, callback);
        } else {
            setMeshSwitchAutoNet(deviceMac, openOrClose, autoNetStatus, callback);
        }
    }

    /**
     * Legacy-only query of per-node mesh signal; builds one SmartMeshSignalBean per node, each
     * with a map from neighbor MAC to that neighbor's getNeighborRssi5G value.
     */
    public void getMeshNodeSignal(final String deviceMac, final Callback<List<SmartMeshSignalBean>> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.MESH_NODE_SIGNAL_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        RouterMeshNodeReqEntity reqEntity = new RouterMeshNodeReqEntity();
        reqEntity.setGetNeighborMode(1);
        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEtity) {
                        // As in queryMeshInfo, a null or mistyped payload becomes RET_FAILED with
                        // an empty message.
                        if (deviceEtity == null || !(deviceEtity.getAttributeStatus() instanceof RouterMeshSignalEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }

                        RouterMeshSignalEntity routerMeshSignalEntity = (RouterMeshSignalEntity) deviceEtity.getAttributeStatus();

                        List<SmartMeshSignalBean> respRouterList = new ArrayList<>();

                        // An absent or empty node list is not an error here; the callback receives
                        // an empty list.
                        if (routerMeshSignalEntity.getMeshRouterList() != null &&
                                routerMeshSignalEntity.getMeshRouterList().size() != 0) {
                            for (RouterMeshSignalEntity.MeshNodeSignal node : routerMeshSignalEntity.getMeshRouterList()) {
                                SmartMeshSignalBean signalBean = new SmartMeshSignalBean();
                                signalBean.setMeshStatus(node.getMeshStatus());
                                signalBean.setRouteName(node.getRouteName());
                                signalBean.setRouteMac(node.getRouteMac());

                                Map<String, String> neighborSignalMacMap = new HashMap<>();
                                if (node.getMeshNeighborList() != null &&
                                        node.getMeshNeighborList().size() != 0) {
                                    for (RouterMeshSignalEntity.NeighborSignal neighbor : node.getMeshNeighborList()) {
                                        // Neighbors with an empty RSSI string are skipped, and a
                                        // MAC seen twice keeps the later value because HashMap.put
                                        // overwrites.
                                        if (!TextUtils.isEmpty(neighbor.getNeighborRssi5G())) {
                                            neighborSignalMacMap.put(neighbor.getNeighborMac(), neighbor.getNeighborRssi5G());
                                        }
                                    }
                                }
                                signalBean.setNeighborSignalMap(neighborSignalMacMap);

                                // Nodes with meshStatus 1 are inserted at the front, so among
                                // themselves they come out in reverse order: nodes X(1), Y(0),
                                // Z(1) produce [Z, X, Y].
                                if (node.getMeshStatus() == 1) {
                                    respRouterList.add(0, signalBean);
                                } else {
                                    respRouterList.add(signalBean);
                                }
                            }
                        }

                        callback.onResponse(new Response<>(respRouterList));
                    }
                });
    }

    /**
     * addMode goes to both branches, but the ESPS branch rejects mode 1 and remaps the others,
     * while the legacy branch uses macAddress only in mode 1.
     */
    public void addChildRoute(int apiVers, final String deviceMac, int addMode, String macAddress, EspsErrCallback<EmptyBean> callback) {
        if (apiVers > 3) {
            addAgentByEsps(deviceMac, addMode, macAddress, callback);
        } else {
            sendAddChildRoute(deviceMac, addMode, macAddress, callback);
        }
    }

    /**
     * Both branches deliver node signals grouped by level, where outer index 0 is level 1 holding
     * the controller; both also overwrite the shared maps.
     */
    public void getEasyMeshSignal(int apiVers, String deviceMac, final EspsErrCallback<List<List<EasyMeshSignalBean>>> callback) {
        if (apiVers > 3) {
            getEasyMeshTopo(deviceMac, callback);
        } else {
            getEasyMeshSignalList(deviceMac, callback);
        }
    }

    /**
     * Asks the user service, not the router, whether deviceMac is a mesh device, and passes the
     * result or the failure straight through.
     */
    public void checkMeshSupport(String deviceMac, final Callback<IsSupportMeshEntity> callback) {
        ServiceFactory.getUserService().isMeshDevice(deviceMac, new ISDKCallBack<IsSupportMeshEntity>() {
            @Override
            public void onFailure(RetCodeEnum rce, String s) {
                callback.onFailure(rce, s);
            }

            @Override
            public void onSuccess(IsSupportMeshEntity result) {
                callback.onResponse(new Response<>(result));
            }
        });
    }

    /**
     * The ESPS "get" reply is parsed as EspsMeshBaseInfoEntity; mode "all" chains loadTopology
     * when the device reports mesh enabled, and any other mode, such as "baseinfo" from
     * getBaseInfo, stops after the base fields.
     */
    private void loadBaseInfoByEsps(String deviceMac, final String mode, final EspsErrCallback<SmartMeshInfo> callback) {
        // Every ESPS call in this class builds EspsRequest the same way; only object, method and
        // param differ.
        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("get");
        espsRequest.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, EspsMeshBaseInfoEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        Object data = espsResult.data;
                        // Unlike the topology parsers, which use RET_FAILED, a missing or mistyped
                        // payload here is reported as RET_DATA_ERROR.
                        if (data == null || !(data instanceof EspsMeshBaseInfoEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
                            return;
                        }
                        EspsMeshBaseInfoEntity espsMeshBaseInfoEntity = (EspsMeshBaseInfoEntity) data;
                        SmartMeshInfo info = new SmartMeshInfo();
                        // loadTopology can overwrite this role later when a topology item's sn
                        // matches deviceMac.
                        info.meshRole = EspsMeshRoleEnum.valueofState(espsMeshBaseInfoEntity.role).getIndex();
                        // Status "enable" in any letter case maps to meshStatus 2; anything else,
                        // including null, maps to 1.
                        info.setMeshStatus("enable".equalsIgnoreCase(espsMeshBaseInfoEntity.status) ? 2 : 1);
                        info.haveAgents = "yes".equalsIgnoreCase(espsMeshBaseInfoEntity.haveAgents);
                        info.agentNum = espsMeshBaseInfoEntity.agentNum;
                        info.repeaterEnable = espsMeshBaseInfoEntity.repeaterEnable;
                        info.haveNewVers = espsMeshBaseInfoEntity.haveNewVers;
                        info.wpsRestTime = espsMeshBaseInfoEntity.wpsRestTime;

                        // Topology is fetched only when both conditions hold, so a disabled mesh
                        // is answered with base fields alone, with no main route or child list.
                        if ("all".equalsIgnoreCase(mode) && "enable".equalsIgnoreCase(espsMeshBaseInfoEntity.status)) {
                            loadTopology(deviceMac, info, callback);
                        } else {
                            callback.onResponse(new Response<>(info));
                        }
                    }
                });
    }

    /**
     * Second stage of ESPS mesh info: requests "topo" and adds max agent count, main route, child
     * routes and the update flag to the SmartMeshInfo built from base info, then delivers that
     * same object.
     */
    private void loadTopology(String deviceMac, final SmartMeshInfo info, final EspsErrCallback<SmartMeshInfo> callback) {
        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("topo");
        // Uses the same "all" topology parameter that getEasyMeshTopo sends.
        espsRequest.setParam(EspsMeshTypeRequest.createRequestEntity("all"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, EspsMeshTopoEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        Object data = espsResult.data;
                        // Failing here discards the base info already collected; the caller sees
                        // only the ESPS failure.
                        if (data == null || !(data instanceof EspsMeshTopoEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        EspsMeshTopoEntity espsMeshTopoEntity = (EspsMeshTopoEntity) data;
                        // maxChildRouteNum is set even when the topology list is empty; in that
                        // case no main route or child list is added.
                        info.maxChildRouteNum = espsMeshTopoEntity.maxAgentNum;
                        List<EspsMeshTopoEntity.TopoDataItem> dataItems = espsMeshTopoEntity.topoList;
                        if (dataItems != null && !dataItems.isEmpty()) {
                            List<RouterSmartMeshEntity.SmartMeshRouter> childRoutePoints = new ArrayList<>();
                            for (EspsMeshTopoEntity.TopoDataItem item : espsMeshTopoEntity.topoList) {
                                RouterSmartMeshEntity.SmartMeshRouter point = new RouterSmartMeshEntity.SmartMeshRouter();
                                point.routeIp = item.ipAddress;
                                point.routeSn = item.sn;
                                point.routeName = item.name;
                                point.routeMac = item.almac;
                                point.deviceType = item.deviceType;
                                point.networkMode = EspsMeshUplinkTypeEnum.valueofState(item.uplinkType).getIndex();
                                point.currentVersion = item.sysVersion;
                                point.updateStatus = item.agentUpdateStatus;
                                point.updateProcess = item.updateDetailStatus;
                                // Shifts agentUpdateStatus down by one, so 2, which also sets
                                // hasNewVersion below, becomes updateStatus 1, the value
                                // queryMeshInfo treats as an available update; updateProcess is
                                // copied unchanged.
                                point.updateStatus = point.updateStatus - 1;
                                point.childRouteStatus = item.agentStatus;
                                // Radio status strings map to 2 for "enable" and to 1 otherwise,
                                // the same scale used for meshStatus.
                                point.wifiStatus = "enable".equalsIgnoreCase(item.radio2p4g) ? 2 : 1;
                                point.wifi5GStatus = "enable".equalsIgnoreCase(item.radio5g) ? 2 : 1;
                                point.productNum = String.valueOf(item.productNum);
                                point.productSeriesId = String.valueOf(item.productSeriesId);
                                // Power strings are converted through RadioCtrlEnum.valueof and
                                // stored as that enum's index.
                                point.wifiPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(item.power2p4g).getIndex();
                                point.wifi5GPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(item.power5g).getIndex();
                                if (item.agentUpdateStatus == 2) {
                                    //有新版本更新
                                    info.setHasNewVersion(true);
                                }

                                // The role decides where the point goes. When its sn equals
                                // deviceMac, it also sets the queried device's meshRole:
                                // "controller" makes it the main route with role 2, "auto" a child
                                // with role 1, and any other role a child with role 3. The match
                                // is on sn, so meshRole changes only when the deviceMac string
                                // appears as an item's sn.
                                if ("controller".equalsIgnoreCase(item.role)) {
                                    point.primaryOrChild = 1;
                                    info.setMeshMainRoute(point);
                                    if (deviceMac.equalsIgnoreCase(item.sn)) {
                                        info.meshRole = 2;
                                    }
                                } else if ("auto".equalsIgnoreCase(item.role)) {
                                    point.primaryOrChild = 2;
                                    childRoutePoints.add(point);

                                    if (deviceMac.equalsIgnoreCase(item.sn)) {
                                        info.meshRole = 1;
                                    }
                                } else {
                                    childRoutePoints.add(point);
                                    point.primaryOrChild = 2;
                                    if (deviceMac.equalsIgnoreCase(item.sn)) {
                                        info.meshRole = 3;
                                    }
                                }
                            }
                            info.setChildRouteList(childRoutePoints);
                        }
                        callback.onResponse(new Response<>(info));
                    }
                });
    }

    /**
     * Legacy mesh switch: one SET of MESH_NET_SWITCH carrying both openOrClose as meshStatus and
     * autoNetStatus.
     */
    private void setMeshSwitchAutoNet(String deviceMac, int openOrClose, int autoNetStatus, Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.MESH_NET_SWITCH.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterMeshSetSwitchReqEntity reqEntity = new RouterMeshSetSwitchReqEntity();
        reqEntity.setAutoNetStatus(autoNetStatus);
        reqEntity.setMeshStatus(openOrClose);

        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleSetCallback(callback));
    }

    private void setMeshStatusByEsps(final String deviceMac, final int openOrClose,
                                     final EspsErrCallback<EmptyBean> callback) {
        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("setstatus");
        // openOrClose 1 is sent as "disable"; every other value, including 2, is sent as "enable".
        espsRequest.setParam(EspsDefaultStatusEntity.createRequestEntity(
                openOrClose == 1 ? "disable" : "enable"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                    }
                });
    }

    /**
     * Legacy add: addMode goes to the device unchanged, and the MAC is attached only in mode 1
     * with a non-empty address, so mode 1 with an empty address is sent without one.
     */
    private void sendAddChildRoute(final String deviceMac, int addMode, String macAddress, Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.MESH_ADD_CHILD_ROUTE.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterMeshAdd1082ReqEntity reqEntity = new RouterMeshAdd1082ReqEntity();
        reqEntity.setAddMode(addMode); //1： 按照MAC地址

        if (addMode == 1 && !TextUtils.isEmpty(macAddress)) {
            reqEntity.setMacAddress(macAddress);
        }
        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleSetCallback(callback));
    }

    private void addAgentByEsps(final String deviceMac, int addMode, final String devmac, final EspsErrCallback<EmptyBean> callback) {
        // The refusal uses onFailure with RET_METHOD_NOT_FOUND, not onEspsFailure, and no request
        // is sent.
        if (addMode == 1) { //esps 协议不支持按 mac 地址添加,回调接口不匹配的错误
            callback.onFailure(RetCodeEnum.RET_METHOD_NOT_FOUND, "");
            return;
        }

        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("addagent");

        EspsMeshAddAgentEntity rootEntity = new EspsMeshAddAgentEntity();
        // App mode 2 becomes ESPS addmode 1 with devmac "0"; every other app mode becomes ESPS
        // addmode 2 and carries devmac as given.
        if (addMode == 2) {
            rootEntity.addmode = 1;
            rootEntity.devmac = "0";
        } else { // 其余方式需要将devmac传给设备端
            rootEntity.addmode = 2;
            rootEntity.devmac = devmac;
        }

        espsRequest.setParam(rootEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                    }
                });
    }

    /**
     * Legacy easy-mesh parse: builds the parent-to-children map from the node list, then places
     * the node with role 1 at level 1 and walks its descendants.
     */
    public void getEasyMeshSignalList(String deviceMac, final Callback<List<List<EasyMeshSignalBean>>> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1,
                RouterTypeEnum.EASY_MESH_NODE_SIGNAL_INFO.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        RouterMeshNodeReqEntity reqEntity = new RouterMeshNodeReqEntity();
        reqEntity.setGetNeighborMode(1);
        deviceEntity.setAttributeStatus(reqEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac),
                deviceEntity, new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEtity) {
                        if (deviceEtity == null || !(deviceEtity.getAttributeStatus() instanceof RouterEasyMeshSignalEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }

                        RouterEasyMeshSignalEntity routerMeshSignalEntity = (RouterEasyMeshSignalEntity) deviceEtity.getAttributeStatus();
                        // Both maps are cleared before the empty check, so an empty reply also
                        // drops anything left from an earlier call.
                        childSignalsByParentMac.clear();
                        signalsByLevel.clear();
                        // An empty node list is a failure here, while getEasyMeshTopo answers an
                        // empty topology with an empty level list.
                        if (routerMeshSignalEntity.getMeshRouterList() == null ||
                                routerMeshSignalEntity.getMeshRouterList().size() == 0) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        EasyMeshSignalBean uplinkSignal = null;
                        for (RouterEasyMeshSignalEntity.EeasyMeshNodeSignal node : routerMeshSignalEntity.getMeshRouterList()) {
                            EasyMeshSignalBean nodeSignal = new EasyMeshSignalBean();
                            nodeSignal.setRouteName(node.getRouteName());
                            nodeSignal.setRouteMac(node.getRouteMac());
                            nodeSignal.setParentMac(node.getParentMac());
                            nodeSignal.setRole(node.getRole());
                            nodeSignal.setLinkType(node.getLinkType());
                            nodeSignal.setDownlinkRssi(node.getDownlinkRssi());
                            nodeSignal.setUplinkRssi(node.getUplinkRssi());
                            // The role-1 node is held aside instead of placed at once, because
                            // addSignalToLevel reads the children map and needs it fully built; if
                            // several nodes have role 1, the last becomes the root and the earlier
                            // ones are placed nowhere.
                            if (nodeSignal.getRole() == 1) {
                                uplinkSignal = nodeSignal;
                            } else {
                                List<EasyMeshSignalBean> children = childSignalsByParentMac.get(nodeSignal.getParentMac());
                                if (children == null) {
                                    children = new ArrayList<>();
                                    childSignalsByParentMac.put(nodeSignal.getParentMac(), children);
                                }
                                children.add(nodeSignal);
                            }
                        }
                        // Without a role-1 node, level 1 stays empty and buildSignalLevels returns
                        // an empty list.
                        if (uplinkSignal != null) {
                            addSignalToLevel(1, uplinkSignal);
                        }
                        callback.onResponse(new Response<>(buildSignalLevels()));
                    }
                });
    }

    /**
     * ESPS counterpart of getEasyMeshSignalList, built from the "topo" reply; roles are reduced to
     * 1 for "controller" and 2 for everything else, and upMac serves as the parent key.
     */
    public void getEasyMeshTopo(String deviceMac, final EspsErrCallback<List<List<EasyMeshSignalBean>>> callback) {
        EspsRequest espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.wifi.mesh");
        espsRequest.setMethod("topo");
        espsRequest.setParam(EspsMeshTypeRequest.createRequestEntity("all"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceMac),
                espsRequest, 0, EspsMeshTopoEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum erce, String s) {
                        callback.onEspsFailure(erce, s);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        Object data = espsResult.data;
                        if (data == null || !(data instanceof EspsMeshTopoEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        EspsMeshTopoEntity espsMeshTopoEntity = (EspsMeshTopoEntity) data;
                        signalsByLevel.clear();
                        childSignalsByParentMac.clear();
                        List<EspsMeshTopoEntity.TopoDataItem> dataItems = espsMeshTopoEntity.topoList;
                        if (dataItems != null && !dataItems.isEmpty()) {
                            EasyMeshSignalBean uplinkSignal = null;
                            for (EspsMeshTopoEntity.TopoDataItem item : espsMeshTopoEntity.topoList) {
                                EasyMeshSignalBean nodeSignal = new EasyMeshSignalBean();
                                nodeSignal.routeName = item.name;
                                nodeSignal.routeMac = item.almac;
                                nodeSignal.linkType = EspsMeshUplinkTypeEnum.valueofState(item.uplinkType).getIndex();
                                // Both RSSI fields get the same item.rssi value as a string, since
                                // item.rssi is the only signal field read.
                                nodeSignal.downlinkRssi = "" + item.rssi;
                                nodeSignal.parentMac = item.upMac;
                                nodeSignal.uplinkRssi = "" + item.rssi;

                                if ("controller".equalsIgnoreCase(item.role)) {
                                    nodeSignal.role = 1;
                                    uplinkSignal = nodeSignal;
                                } else {
                                    nodeSignal.role = 2;
                                    List<EasyMeshSignalBean> children = childSignalsByParentMac.get(nodeSignal.getParentMac());
                                    if (children == null) {
                                        children = new ArrayList<>();
                                        childSignalsByParentMac.put(nodeSignal.getParentMac(), children);
                                    }
                                    children.add(nodeSignal);
                                }
                            }
                            if (uplinkSignal != null) {
                                addSignalToLevel(1, uplinkSignal);
                            }
                        }
                        // Reached even for a null or empty topology list, which yields an empty
                        // level list rather than a failure.
                        callback.onResponse(new Response<>(buildSignalLevels()));
                    }
                });

    }

    /**
     * 用来将网络结构的结构化数据转换成结构化展示需要的数据
     *
     * @param level  表示所处的层级
     * @param signal 表示当前的节点信号数据（关联父节点及子节点）
     */
    private void addSignalToLevel(Integer level, EasyMeshSignalBean signal) {
        if (signal == null) {
            return;
        }
        // Depth-first placement: the node joins its own level's list, then each child recurses
        // with level + 1, so siblings keep their order from the children map. Example: root A,
        // children B and C under A, and D under B give level 1 [A], level 2 [B, C], level 3 [D],
        // with D added before C.
        List<EasyMeshSignalBean> signals = signalsByLevel.get(level);
        if (signals == null) {
            signals = new ArrayList<>();
            signalsByLevel.put(level, signals);
        }
        signals.add(signal);

        // Children are looked up by this node's routeMac, matching the parentMac keys, so a node
        // whose parent chain never reaches the root is never placed.
        List<EasyMeshSignalBean> children = childSignalsByParentMac.get(signal.getRouteMac());
        if (children != null && !children.isEmpty()) {
            Integer nextLevel = level + 1;
            for (EasyMeshSignalBean child : children) {
                addSignalToLevel(nextLevel, child);
            }
        }
    }

    /**
     * Returns the level lists from signalsByLevel, ordered from level 1. addSignalToLevel fills
     * levels without gaps from 1, so the stop check only fires past the deepest level. A chain of
     * 11 nodes still yields just 9 lists.
     */
    private List<List<EasyMeshSignalBean>> buildSignalLevels() {
        List<List<EasyMeshSignalBean>> levels = new ArrayList<>();
        for (int i = 1; i < 10; i++) { //最多取9个层级，遇到空层级即停止
            List<EasyMeshSignalBean> signals = signalsByLevel.get(i);
            if (signals == null || signals.isEmpty()) {
                break;
            } else {
                levels.add(signals);
            }
        }
        return levels;
    }
}
