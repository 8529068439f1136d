/*
 * Reads and writes a router's internet connection settings: the WAN mode with its PPPoE or static
 * details, bridge and wireless repeater state, and nearby Wi-Fi networks for the repeater. Each
 * public method takes a protocol version and sends the work down one of two paths: the ESPS
 * request service for versions above 3, or the older device attribute service for lower ones.
 * Getter paths chain asynchronous calls, each starting the next from its callback, and only the
 * last step fills and delivers the NetSetInfo or BridgeBean. Results and errors go back through
 * the given callback and are never returned directly.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterRepeaterStatus1114Entity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWanBasicRequest;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wan.EspsWanListEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanModeEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanRepeaterEntity;
import com.h3c.app.sdk.entity.esps.wan.EspsWanSupportModeEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiNeighbourEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.model.entity.NetSetPppoeBean;
import com.h3c.magic.router.mvp.model.entity.NetSetStaticBean;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no state between calls apart from wanMode, so one instance can serve requests for
 * different devices, each named by its deviceId and turned into connection parameters by
 * LocalRemoteMgr.
 */
public class NetSetBL {
    /**
     * Set from the last successful ESPS "get" reply in fetchWanMode and read there only to test
     * whether the list is empty.
     */
    private EspsWanModeEntity wanMode;

    // versions above 3 use the ESPS protocol, older ones the device attribute service
    public void queryNetSetInfo(int version, String deviceId, final EspsErrCallback<NetSetInfo> callback) {
        if (version > 3) {
            fetchWanMode(deviceId, callback);
        } else {
            fetchNetSetInfoWithStatus(deviceId, callback);
        }
    }

    /**
     * Starts the legacy chain: repeater status, then bridge status, then internet setting, then
     * resolveNetType. One NetSetInfo is created here and handed down the chain, so every step
     * fills the same object.
     */
    private void fetchNetSetInfoWithStatus(String deviceId, final Callback<NetSetInfo> callback){
        final NetSetInfo info = new NetSetInfo();
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.REPEATERSTATUS, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                // A failed repeater status query does not end the chain; it goes on with a null
                // repeater entity, and resolveNetType then relies on the bridge and internet
                // settings alone.
                loadNetSetInfo(deviceId, info, null, callback);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                // Stays null when the reply is not a DeviceEntity or carries another attribute
                // type, which the later steps treat the same as a failed query.
                RouterRepeaterStatus1114Entity repeaterEntity = null;
                if (callResultEntity instanceof DeviceEntity) {
                    DeviceEntity attributeObject = (DeviceEntity) callResultEntity;
                    if (null != attributeObject) {
                        if (attributeObject.getAttributeStatus() != null && attributeObject.getAttributeStatus() instanceof RouterRepeaterStatus1114Entity) {
                            repeaterEntity = (RouterRepeaterStatus1114Entity) attributeObject.getAttributeStatus();
                        }
                    }
                }

                loadNetSetInfo(deviceId, info, repeaterEntity, callback);
            }
        });
    }

    /**
     * Sends an ESPS "status" query for WAN1 and stores a link status string in
     * netSetInfo.deviceName before passing the same object on. Any reply that holds no usable list
     * still yields a response with deviceName left as it was.
     */
    public void queryWanLinkStatus(String deviceId, final NetSetInfo netSetInfo, final EspsErrCallback<NetSetInfo> callback){
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<EspsWanBasicRequest>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("status");
        request.setParam(EspsWanBasicRequest.createRequestEntity("WAN1"));

        // A transport or device error is reported as an ESPS failure even when fetchWanMode has
        // already read the mode, so the caller gets no NetSetInfo in that case.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, EspsWanListEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object data = espsResult.data;
                if (data != null && data instanceof EspsWanListEntity) {
                    EspsWanListEntity esp = (EspsWanListEntity) data;
                    if (esp.list == null || esp.list.isEmpty()) {
                    } else {
                        // A bridge or repeater entry wins and ends the loop at once; otherwise the
                        // WAN1 entry's status is kept. For entries [WAN1 dhcp "up", WAN2 bridge
                        // "bridging"] deviceName becomes "bridging", while for [WAN1 dhcp "up"]
                        // alone it is "up".
                        for (EspsWanListEntity.WanInfo wanInfo : esp.list) {
                            String logString = "linkStatus: " + wanInfo.linkStatus + ",wanInfo.workMode = "+wanInfo.workMode;
                            if ("bridge".equalsIgnoreCase(wanInfo.workMode) ||
                                    "repeater".equalsIgnoreCase(wanInfo.workMode)){
                                netSetInfo.deviceName = wanInfo.linkStatus;
                                break;
                            }else {
                                // intf is compared without a null check, so each non-bridge,
                                // non-repeater entry must carry an interface name.
                                if (wanInfo.intf.equalsIgnoreCase("WAN1")){
                                    netSetInfo.deviceName = wanInfo.linkStatus;
                                }
                            }
                        }
                    }
                }
                callback.onResponse(new Response<NetSetInfo>(netSetInfo));
            }
        });
    }

    /**
     * First half of the ESPS read path: a "get" on esps.wan for WAN1 fills netType and, for pppoe
     * or static, the matching bean, then queryWanLinkStatus adds the link status and delivers the
     * result.
     */
    private void fetchWanMode(String deviceId, final EspsErrCallback<NetSetInfo> callback){
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<EspsWanBasicRequest>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("get");
        request.setParam(EspsWanBasicRequest.createRequestEntity("WAN1"));

        // A TypeToken passes the reply type to the service so the data arrives as an
        // EspsWanModeEntity.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, new TypeToken<EspsWanModeEntity>(){}.getType(),new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object data = espsResult.data;
                if (data != null && data instanceof EspsWanModeEntity){
                    wanMode = (EspsWanModeEntity) data;
                    NetSetInfo info = new NetSetInfo();
                    // An empty or missing list counts as a failure, so no NetSetInfo without a
                    // mode reaches the caller on this path.
                    if (wanMode.list == null || wanMode.list.isEmpty()){
                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                    }else {
                        // only the first entry of the list is examined
                        Iterator<EspsWanModeEntity.WanMode> iterator = wanMode.list.iterator();
                        if (iterator.hasNext()) {
                            // This local wanMode hides the field of the same name inside this
                            // block.
                            EspsWanModeEntity.WanMode wanMode = iterator.next();
                            // If the first entry is not WAN1, netType stays unset, yet the status
                            // query below still runs and a response is still sent.
                            if (wanMode.intf.equalsIgnoreCase("WAN1")) {
                                // Mode names are matched without regard to case; any name not
                                // listed, such as an empty one, maps to DISABLE.
                                if ("dhcp".equalsIgnoreCase(wanMode.workMode)) {
                                    info.netType = NetSetInfo.NetTypeEnum.DHCP;
                                } else if ("pppoe".equalsIgnoreCase(wanMode.workMode)) {
                                    info.netType = NetSetInfo.NetTypeEnum.PPPOE;
                                    NetSetPppoeBean pppoeBean = new NetSetPppoeBean();
                                    info.pppoeBean = pppoeBean;
                                    // PPPoE credentials are copied straight from the reply; no
                                    // other mode gets a pppoeBean on this path.
                                    pppoeBean.account = wanMode.user;
                                    pppoeBean.password = wanMode.pwd;
                                } else if ("static".equalsIgnoreCase(wanMode.workMode)) {
                                    info.netType = NetSetInfo.NetTypeEnum.STATIC_IP;
                                    NetSetStaticBean staticBean = new NetSetStaticBean();
                                    info.staticBean = staticBean;
                                    staticBean.ipAddress = wanMode.ip;
                                    staticBean.subnetMask = wanMode.submask;
                                    staticBean.gateway = wanMode.gwIp;
                                    staticBean.primaryDns = wanMode.dnsMaster;
                                    staticBean.secondaryDns = wanMode.dnsSlave;
                                } else if ("bridge".equalsIgnoreCase(wanMode.workMode)) {
                                    info.netType = NetSetInfo.NetTypeEnum.BRIDGE;
                                } else if ("repeater".equalsIgnoreCase(wanMode.workMode)) {
                                    info.netType = NetSetInfo.NetTypeEnum.WIRELESS_REPEATER;
                                } else {
                                    info.netType = NetSetInfo.NetTypeEnum.DISABLE;
                                }
                            }
                        }

                        // The link status query runs only after the mode is parsed, and it is what
                        // sends the response; nothing is delivered from this method itself.
                        queryWanLinkStatus(deviceId,info,callback);
                    }
                }else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Asks the device which WAN modes it supports and returns them as a list of strings.
     */
    public void getWanSupportModes(int version, String deviceId, final EspsErrCallback<List<String>> callback) {
        if (version < 3)
            return ;

        EspsRequest<EmptyBean> request = new EspsRequest<EmptyBean>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("modesupport");
        request.setParam(new EmptyBean());
        // Waits up to 10000 for the reply, unlike the reads above that pass 0.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 10000, EspsWanSupportModeEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                // A reply without the expected entity gives an empty list, not a failure.
                List<String> list = new ArrayList<>();
                Object data = espsResult.data;
                if (data!= null && data instanceof EspsWanSupportModeEntity) {
                    EspsWanSupportModeEntity modeEntity = (EspsWanSupportModeEntity) data;
                    // addAll needs modeEntity.list to be non-null.
                    list.addAll(modeEntity.list);
                }
                callback.onResponse(new Response<List<String>>(list));
            }
        });
    }

    /**
     * Second legacy step: reads the bridge attribute and decides whether the internet setting is
     * needed at all.
     */
    private void loadNetSetInfo(final String deviceId, final NetSetInfo info, final RouterRepeaterStatus1114Entity repeaterEntity, final Callback<NetSetInfo> callback){
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.BRIDGE, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                // As with the repeater step, a failed bridge query goes on with a null bridge
                // entity, so only the internet setting step can still end the chain with an error.
                loadInternetSetting(deviceId, info, repeaterEntity, null, callback);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                BridgeEntity bridgeEntity = null;
                if (callResultEntity instanceof DeviceEntity) {
                    DeviceEntity deviceEntity = (DeviceEntity) callResultEntity;
                    if (null != deviceEntity) {
                        if (deviceEntity.getAttributeStatus() != null && deviceEntity.getAttributeStatus() instanceof BridgeEntity) {
                            bridgeEntity = (BridgeEntity) deviceEntity.getAttributeStatus();
                        }
                    }

                    // When the bridge reports any repeaterStatus other than 1, resolveNetType will
                    // choose BRIDGE whatever the internet setting says, so that query is skipped.
                    // repeaterStatus is unboxed, so it must be set whenever a BridgeEntity comes
                    // back.
                    if (bridgeEntity != null && bridgeEntity.repeaterStatus.intValue() != 1) {
                        resolveNetType(info, repeaterEntity, bridgeEntity, null, callback);
                        return;
                    }
                }
                // Reached when the reply is not a DeviceEntity, when no bridge entity was found,
                // or when its repeaterStatus is 1.
                loadInternetSetting(deviceId, info, repeaterEntity, bridgeEntity, callback);
            }
        });
    }

    /**
     * Legacy bridge query used by queryBridgeMode; the attribute is cast to BridgeEntity without a
     * type check.
     */
    private void fetchBridgeStatus(String deviceId, final Callback<BridgeEntity> callback){
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.BRIDGE, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof DeviceEntity) {
                    BridgeEntity bridgeEntity = (BridgeEntity) ((DeviceEntity) callResultEntity).getAttributeStatus();
                    callback.onResponse(new Response<BridgeEntity>(bridgeEntity));
                }
            }
        });
    }

    /**
     * ESPS form of the bridge query: it reads the WAN1 status and turns the first entry into a
     * BridgeEntity with repeaterStatus 2 for "bridging" and 3 for "bridgeSuccess".
     */
    private void fetchWanBridgeStatus(String deviceId, final EspsErrCallback<BridgeEntity> callback){
        EspsRequest<EspsWanBasicRequest> request = new EspsRequest<EspsWanBasicRequest>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("status");
        request.setParam(EspsWanBasicRequest.createRequestEntity("WAN1"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, EspsWanListEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object data = espsResult.data;
                if (data != null && data instanceof EspsWanListEntity) {
                    EspsWanListEntity esp = (EspsWanListEntity) data;
                    // A new entity is sent even when the list is empty or the mode is not bridge;
                    // in those cases repeaterStatus is whatever BridgeEntity holds by default.
                    BridgeEntity entity = new BridgeEntity();
                    if (esp.list == null || esp.list.isEmpty()) {
                    } else {
                        EspsWanListEntity.WanInfo wanInfo = esp.list.get(0);
                        if ("bridge".equalsIgnoreCase(wanInfo.workMode)) {
                            // linkStatus is read without a null check whenever the first entry is
                            // in bridge mode.
                            if (wanInfo.linkStatus.equalsIgnoreCase("bridging")) {
                                entity.repeaterStatus = 2;
                            } else if (wanInfo.linkStatus.equalsIgnoreCase("bridgeSuccess")) {
                                entity.repeaterStatus = 3;
                            }
                        }
                    }
                    callback.onResponse(new Response<BridgeEntity>(entity));
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }
            }
        });
    }

    /**
     * Last legacy fetch. The only failure passed back is a wrong control password; every other
     * error falls back to resolving from the repeater and bridge data alone.
     */
    private void loadInternetSetting(final String deviceId, final NetSetInfo info, final RouterRepeaterStatus1114Entity repeaterEntity,
                                     final BridgeEntity bridgeEntity, final Callback<NetSetInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.INTERNET_SETTING, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                if(retCodeEnum == RetCodeEnum.RET_CTRLPASSWORD_ERR) {
                    callback.onFailure(retCodeEnum, s);
                } else {
                    resolveNetType(info, repeaterEntity, bridgeEntity, null, callback);
                }
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof DeviceEntity) {
                    DeviceEntity attributeObject = (DeviceEntity) callResultEntity;
                    // The attribute is cast without a type check, so a DeviceEntity carrying
                    // another type would throw here.
                    RouterInternetEntity internetObject = (RouterInternetEntity) attributeObject.getAttributeStatus();
                    resolveNetType(info, repeaterEntity, bridgeEntity, internetObject, callback);
                } else {
                    resolveNetType(info, repeaterEntity, bridgeEntity, null, callback);
                }
            }
        });
    }

    /**
     * Chooses netType in a fixed order: an active bridge (repeaterStatus not 1), then an active
     * repeater (status not 1), then the internet setting mode. For example, bridge null, repeater
     * status 2 gives WIRELESS_REPEATER even if the internet setting says PPPoE.
     */
    private void resolveNetType(NetSetInfo info, RouterRepeaterStatus1114Entity repeaterEntity, BridgeEntity bridgeEntity,
                                RouterInternetEntity internetEntity, Callback<NetSetInfo> callback) {
        if (null != bridgeEntity && bridgeEntity.repeaterStatus.intValue() != 1) {
            info.netType = NetSetInfo.NetTypeEnum.BRIDGE;
            callback.onResponse(new Response<NetSetInfo>(info));
        } else if (null != repeaterEntity && repeaterEntity.repeaterStatus != 1) {
            info.netType = NetSetInfo.NetTypeEnum.WIRELESS_REPEATER;
            callback.onResponse(new Response<NetSetInfo>(info));
        } else {
            RouterInternetEntity.NetPlayModeEnum npm = null;
            if (null != internetEntity) {
                // switchIndex maps the numeric mode to the enum; a null result sends control to
                // the repeater check below.
                npm = RouterInternetEntity.NetPlayModeEnum.switchIndex(internetEntity.getNetPlayMode());
            }
            if (npm != null) {
                switch (npm) {
                    case PPPOE:
                        info.netType = NetSetInfo.NetTypeEnum.PPPOE;
                        break;
                    case DHCP:
                        info.netType = NetSetInfo.NetTypeEnum.DHCP;
                        break;
                    case STATICIP:
                        info.netType = NetSetInfo.NetTypeEnum.STATIC_IP;
                        break;
                    // A mode outside the three cases leaves netType unset, but the beans below are
                    // still filled and a response is still sent.
                    default:
                        break;
                }

                // Both beans are filled whenever the device sends the data, whatever mode was
                // chosen, so the caller may get a PPPoE account while in DHCP mode.
                if (null != internetEntity.getPppoeInfo()) {
                    NetSetPppoeBean pppoeBean = new NetSetPppoeBean();
                    pppoeBean.account = internetEntity.getPppoeInfo().getBroadBandId();
                    pppoeBean.password = internetEntity.getPppoeInfo().getBroadBandPsd();
                    info.pppoeBean = pppoeBean;
                }

                if (null != internetEntity.getStaticInfo()) {
                    NetSetStaticBean staticBean = new NetSetStaticBean();
                    staticBean.ipAddress = internetEntity.getStaticInfo().getIpAdress();
                    staticBean.subnetMask = internetEntity.getStaticInfo().getMask();
                    staticBean.gateway = internetEntity.getStaticInfo().getGateway();
                    staticBean.primaryDns = internetEntity.getStaticInfo().getDns1();
                    staticBean.secondaryDns = internetEntity.getStaticInfo().getDns2();
                    info.staticBean = staticBean;
                }

                // enabled is only ever set to true here; any value other than "yes", including
                // null, leaves it unchanged.
                if ("yes".equals(internetEntity.getIsMulWanMode())) {
                    info.enabled = true;
                }
                callback.onResponse(new Response<NetSetInfo>(info));
            } else if (null != repeaterEntity && repeaterEntity.repeaterStatus == 1) {
                // 网络类型为空，但是路由器处于中继状态
                callback.onResponse(new Response<NetSetInfo>(info));
            } else {
                // Reached when there is no usable mode and no repeater entity with status 1, for
                // example when every query failed.
                callback.onFailure(RetCodeEnum.RET_FAILED, "");
            }
        }
    }

    /**
     * Legacy list of Wi-Fi networks for the repeater. It waits up to 30000 and turns each
     * BridgeEntity.WifiInfo into a BridgeBean.WifiInfo.
     */
    private void fetchRepeaterInfo(String deviceId, final Callback<BridgeBean> callback){
        ServiceFactory.getDeviceService().queryRouterByTypeAt(LocalRemoteMgr.getCurrentParam(deviceId), RouterTypeEnum.REPEATER, 30000, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof DeviceEntity) {
                    BridgeEntity t = (BridgeEntity) ((DeviceEntity) callResultEntity).getAttributeStatus();
                    BridgeBean bridgeBean = new BridgeBean();
                    Integer repeaterCtrl = t.repeaterCtrl;
                    Integer repeaterStatus = t.repeaterStatus;
                    bridgeBean.wifiInfos = new ArrayList<>();
                    // t.wifiList is read without a null check, so the reply must include a list,
                    // even an empty one; an empty list gives an empty wifiInfos.
                    if (!t.wifiList.isEmpty()) {
                        for (BridgeEntity.WifiInfo wifiInfo : t.wifiList) {
                            BridgeBean.WifiInfo info = new BridgeBean.WifiInfo();
                            info.channel = wifiInfo.encryptMode;
                            info.authType = wifiInfo.wifiEncodeFmt;
                            info.ssid = wifiInfo.wifiName;
                            info.bandwidth = wifiInfo.wifiSignal;

                            bridgeBean.wifiInfos.add(info);
                        }
                    }

                    callback.onResponse(new Response<BridgeBean>(bridgeBean));
                }
            }
        });
    }

    /**
     * ESPS neighbour scan for repeater setup. It sorts networks by signal, maps each to a
     * BridgeBean.WifiInfo, splits them by radio and keeps at most 32 per band.
     */
    private void fetchWifiNeighbours(String deviceId, final EspsErrCallback<BridgeBean> callback){
        EspsRequest<EspsWifiBasicRequest> request = new EspsRequest<EspsWifiBasicRequest>(1,2);
        request.setObject("esps.wifi.neighbour");
        request.setMethod("get");
        request.setParam(EspsWifiBasicRequest.createRequestEntity());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 30000, new TypeToken<EspsWifiNeighbourEntity>(){}.getType(),new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object data =  espsResult.data;
                if (data != null && data instanceof EspsWifiNeighbourEntity){
                    EspsWifiNeighbourEntity entity = (EspsWifiNeighbourEntity) data;
                    BridgeBean bridgeBean = new BridgeBean();
                    List<BridgeBean.WifiInfo> wifiInfos_2_4 = new ArrayList<>();
                    List<BridgeBean.WifiInfo> wifiInfos_5 = new ArrayList<>();
                    if (entity.neighbourList == null || entity.neighbourList.isEmpty()){
                    } else {
                        // strongest signal first
                        Collections.sort(entity.neighbourList, new Comparator<EspsWifiNeighbourEntity.NeighbourInfo>() {
                            @Override
                            public int compare(EspsWifiNeighbourEntity.NeighbourInfo o1, EspsWifiNeighbourEntity.NeighbourInfo o2) {
                                // Subtracting o1 from o2 sorts in falling order: rssi -40 and -70
                                // give -40 - (-70) = 30 when o1 is -70, so -70 goes after -40.
                                return o2.rssi - o1.rssi;
                            }
                        });
                        for (EspsWifiNeighbourEntity.NeighbourInfo neighbourInfo : entity.neighbourList) {
                            BridgeBean.WifiInfo wifiInfo = new BridgeBean.WifiInfo();
                            wifiInfo.ssid = neighbourInfo.ssid;
                            // signalLevel 1 becomes 3 bars, 2 stays 2, and any other value,
                            // including 0, becomes 1.
                            if (neighbourInfo.signalLevel == 1) {
                                wifiInfo.bandwidth = 3;
                            } else if (neighbourInfo.signalLevel == 2) {
                                wifiInfo.bandwidth = 2;
                            } else {
                                wifiInfo.bandwidth = 1;
                            }
                            // Open ("share") networks get 0 and all others 1; the full auth string
                            // is kept as encryptType.
                            wifiInfo.channel = neighbourInfo.auth.equalsIgnoreCase("share") ? 0 : 1;
                            wifiInfo.encryptType = neighbourInfo.auth;
                            // mac holds the radio band string, which setRepeaterWanWifi later
                            // sends back as periorradio.
                            wifiInfo.mac = neighbourInfo.radio;
                            // Only an exact "2.4G" (any case) goes to the 2.4 GHz list; every
                            // other radio value counts as 5 GHz.
                            if (neighbourInfo.radio.equalsIgnoreCase("2.4G")) {
                                wifiInfos_2_4.add(wifiInfo);
                            } else {
                                wifiInfos_5.add(wifiInfo);
                            }
                        }
                        // subList gives a view of the first 32 entries, the strongest ones since
                        // the list was sorted first; with 40 networks on 2.4G, entries 33 to 40
                        // are dropped.
                        if (wifiInfos_2_4.size() > 32) {
                            wifiInfos_2_4 = wifiInfos_2_4.subList(0, 32);
                        }
                        if (wifiInfos_5.size() > 32) {
                            wifiInfos_5 = wifiInfos_5.subList(0, 32);
                        }
                        // 5 GHz networks come first and 2.4 GHz after, each still strongest first,
                        // so at most 64 entries result. With no neighbours wifiInfos is not
                        // assigned here.
                        bridgeBean.wifiInfos = new ArrayList<>();
                        bridgeBean.wifiInfos.addAll(wifiInfos_5);
                        bridgeBean.wifiInfos.addAll(wifiInfos_2_4);
                    }

                    callback.onResponse(new Response<BridgeBean>(bridgeBean));
                } else {
                    // Data of the wrong type is reported as RET_DATA_EMPTY, unlike the RET_FAILED
                    // used by the other ESPS reads.
                    callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY, "");
                }
            }
        });
    }

    /**
     * Legacy devices report repeater networks through their own attribute, while newer ones scan
     * neighbours.
     */
    public void queryRepeaterInfo(int version, String deviceId, final EspsErrCallback<BridgeBean> callback) {
        if (version > 3)
            fetchWifiNeighbours(deviceId,callback);
        else
            fetchRepeaterInfo(deviceId,callback);
    }

    /**
     * ctrl is sent as the raw repeaterCtrl on legacy devices; on newer ones setNetType turns it
     * into a WAN mode.
     */
    public void setRepeaterCtrl(int version, String deviceId, int ctrl, final EspsErrCallback<EmptyBean> callback) {
        if (version > 3)
            setNetType(deviceId, ctrl, callback);
        else
            setBridgeCtrl(deviceId,ctrl,callback);
    }

    /**
     * The local SSID info is used only on the ESPS path, where the repeater also needs its own
     * network names.
     */
    public void setRepeaterWanWifi(int version, String deviceId, BridgeBean.WifiInfo wifiInfo, RouterWifiSSIDInfo localRouterWifiSSIDInfo,
                                   EspsErrCallback<EmptyBean> callback) {
        if (version > 3) {
            setRepeaterWanWifi(deviceId, wifiInfo, localRouterWifiSSIDInfo, callback);
        }else
            applyRepeaterWifi(deviceId,wifiInfo,callback);
    }

    public void stopRepeater(int version, String deviceId, final EspsErrCallback<EmptyBean> callback) {
        if (version > 3) {
            disableWanRepeater(deviceId, callback);
        }else
            disableRepeaterDevice(deviceId, callback);
    }

    /**
     * Both paths yield a BridgeEntity, so callers read repeaterStatus the same way whatever the
     * version.
     */
    public void queryBridgeMode(int version, String deviceId, EspsErrCallback<BridgeEntity> callback){
        if (version > 3) {
            fetchWanBridgeStatus(deviceId, callback);
        }else
            fetchBridgeStatus(deviceId, callback);
    }

    /**
     * Each path accepts a different set of modes: ESPS takes DHCP, PPPoE, static and bridge, while
     * the legacy path takes DHCP, PPPoE and static; any other mode fails at once.
     */
    public void saveNetSetInfo(int version, String deviceId, final NetSetInfo selectInfo, final EspsErrCallback<EmptyBean> callback){
        if (version > 3) {
            setWanMode(deviceId, selectInfo, callback);
        }else
            applyInternetSetting(deviceId,selectInfo,callback);
    }

    /**
     * Builds a single WAN1 entry and sends it with "set". For PPPOE, selectInfo.pppoeBean must be
     * non-null, and for STATIC_IP staticBean must be, since they are read without checks.
     */
    private void setWanMode(String deviceId, NetSetInfo selectInfo, final EspsErrCallback<EmptyBean> callback){
        EspsWanModeEntity modeEntity = new EspsWanModeEntity();
        modeEntity.list = new ArrayList<>();
        EspsWanModeEntity.WanMode wanMode = new EspsWanModeEntity.WanMode();
        wanMode.intf = "WAN1";
        switch (selectInfo.netType) {
            case DHCP:
                wanMode.workMode = "dhcp";
                wanMode.mtu = 1500;
                break;
            case PPPOE:
                wanMode.workMode = "pppoe";
                wanMode.user = selectInfo.pppoeBean.account;
                wanMode.pwd = selectInfo.pppoeBean.password;
                // PPPoE uses an MTU of 1492; every other mode sent here uses 1500.
                wanMode.mtu = 1492;
                break;
            case STATIC_IP:
                wanMode.workMode = "static";
                wanMode.ip = selectInfo.staticBean.ipAddress;
                wanMode.submask = selectInfo.staticBean.subnetMask;
                wanMode.gwIp = selectInfo.staticBean.gateway;
                wanMode.dnsMaster = selectInfo.staticBean.primaryDns;
                wanMode.dnsSlave = selectInfo.staticBean.secondaryDns;
                wanMode.mtu = 1500;
                break;
            case BRIDGE:
                wanMode.workMode = "bridge";
                wanMode.mtu = 1500;
                break;
            default:
                // Unsupported modes report a plain failure through onFailure, not onEspsFailure,
                // and send nothing.
                callback.onFailure(RetCodeEnum.RET_FAILED, "");
                return;
        }
        modeEntity.list.add(wanMode);

        EspsRequest<EspsWanModeEntity> request = new EspsRequest<EspsWanModeEntity>(1, 0);
        request.setObject("esps.wan");
        request.setMethod("set");
        request.setParam(modeEntity);
        // A null reply type means the reply body is not parsed; any success is reported as an
        // empty bean.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 15000, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Legacy save: it builds an internet setting attribute for port 1 and updates the device with
     * a 10000 wait.
     */
    private void applyInternetSetting(String deviceId, final NetSetInfo selectInfo, final Callback<EmptyBean> callback) {
        RouterInternetEntity entity = new RouterInternetEntity();
        // This first value is replaced by the explicit enum index in each handled case, and the
        // default branch returns before it is used.
        entity.setNetPlayMode(selectInfo.netType.getIndex());
        switch (selectInfo.netType) {
            case DHCP:
                entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.DHCP.getIndex());
                break;
            case PPPOE:
                entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.PPPOE.getIndex());
                PppoeInfo pppoeInfo = new PppoeInfo();
                // A missing bean still sends an empty PppoeInfo, so the device gets PPPoE mode
                // with no credentials rather than an error.
                if (null != selectInfo.pppoeBean) {
                    pppoeInfo.setBroadBandId(selectInfo.pppoeBean.account);
                    pppoeInfo.setBroadBandPsd(selectInfo.pppoeBean.password);
                }

                entity.setPppoeInfo(pppoeInfo);
                break;
            case STATIC_IP:
                entity.setNetPlayMode(RouterInternetEntity.NetPlayModeEnum.STATICIP.getIndex());

                StaticInfo staticInfo = new StaticInfo();
                if (null != selectInfo.staticBean) {
                    staticInfo.setIpAdress(selectInfo.staticBean.ipAddress);
                    staticInfo.setMask(selectInfo.staticBean.subnetMask);
                    staticInfo.setGateway(selectInfo.staticBean.gateway);
                    staticInfo.setDns1(selectInfo.staticBean.primaryDns);
                    staticInfo.setDns2(selectInfo.staticBean.secondaryDns);
                }

                entity.setStaticInfo(staticInfo);
                break;
            default:
                callback.onFailure(RetCodeEnum.RET_FAILED, "");
                return;
        }

        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setEleType(RouterTypeEnum.INTERNET_SETTING.getIndex());
        deviceEntity.setAttributeStatus(entity);
        deviceEntity.setPortNum(1);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 10000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Writes only repeaterCtrl to the bridge attribute and leaves the other fields of the new
     * entity unset.
     */
    private void setBridgeCtrl(String deviceId, int ctrl, final Callback<EmptyBean> callback) {
        final BridgeEntity entity = new BridgeEntity();
        entity.repeaterCtrl = ctrl;
        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setPortNum(1);
        deviceEntity.setEleType(RouterTypeEnum.BRIDGE.getIndex());
        deviceEntity.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 30000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                // A router timeout counts as success here, so the caller goes on as though the
                // change was applied.
                if (retCodeEnum == RetCodeEnum.RET_ROUTER_TIME_OUT){
                    callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                }else
                    callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Turns a repeater control value into a WAN mode: 1 means bridge and any other value DHCP.
     */
    private void setNetType(String deviceId, int netType, final EspsErrCallback<EmptyBean> callback) {
        NetSetInfo info = new NetSetInfo();
        if (netType == 1) {
            info.netType = NetSetInfo.NetTypeEnum.BRIDGE;
        } else {
            info.netType = NetSetInfo.NetTypeEnum.DHCP;
        }

        setWanMode(deviceId, info, new EspsErrCallback<EmptyBean>() {
            // setWanMode calls onFailure only for modes it cannot send, and BRIDGE and DHCP are
            // both handled there, so nothing arrives here.
            @Override
            public void onFailure(RetCodeEnum rce, String reason) {

            }

            @Override
            public void onEspsFailure(EspsRetCodeEnum erce, String reason) {
                // As on the legacy path, a router timeout is passed on as success.
                if (erce == EspsRetCodeEnum.RET_ROUTER_TIME_OUT){
                    callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
                }else
                    callback.onEspsFailure(erce, reason);
            }

            @Override
            public void onResponse(Response<EmptyBean> response) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Legacy repeater start: repeaterCtrl 1 with one network entry built from the chosen WifiInfo.
     */
    private void applyRepeaterWifi(String deviceId, BridgeBean.WifiInfo info, final Callback<EmptyBean> callback) {
        final BridgeEntity entity = new BridgeEntity();
        entity.repeaterCtrl = 1;
        entity.wifiList = new ArrayList<>();
        BridgeEntity.WifiInfo wifiInfo = new BridgeEntity.WifiInfo();
        wifiInfo.wifiName = info.ssid;
        wifiInfo.wifiPwd = info.password;
        // These fields are the reverse of the reading in fetchRepeaterInfo (bandwidth to
        // wifiSignal, channel to encryptMode, authType to wifiEncodeFmt), so a network chosen from
        // that list goes back in the same fields.
        wifiInfo.wifiSignal = info.bandwidth;
        wifiInfo.encryptMode = info.channel;
        wifiInfo.wifiEncodeFmt = info.authType;
        entity.wifiList.add(wifiInfo);
        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setPortNum(1);
        deviceEntity.setEleType(RouterTypeEnum.REPEATER.getIndex());
        deviceEntity.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 30000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * ESPS repeater start: the upstream network comes from info, and the router's own SSID and key
     * come from the admin Wi-Fi status, which must be non-null.
     */
    private void setRepeaterWanWifi(String deviceId, BridgeBean.WifiInfo info, RouterWifiSSIDInfo wifiSSIDInfo,
                                    final EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsWanRepeaterEntity> request = new EspsRequest<EspsWanRepeaterEntity>(1, 0);
        request.setObject("esps.wan.repeater");
        request.setMethod("set");
        EspsWanRepeaterEntity wanRepeaterEntity = new EspsWanRepeaterEntity();
        wanRepeaterEntity.list = new ArrayList<>();
        EspsWanRepeaterEntity.RepeaterData data = new EspsWanRepeaterEntity.RepeaterData();
        data.intf = "WAN1";
        data.workMode = "repeater";
        data.status = "enable";

        // info.mac carries the radio band set by fetchWifiNeighbours, not a hardware address.
        data.periorradio = info.mac;
        data.periorencrypt = info.encryptType;
        data.periorkey = info.password;
        data.periorssid = info.ssid;

        data.my2P4ssid = wifiSSIDInfo.getAdminWifiStatus().getSsid();
        data.my2P4key = wifiSSIDInfo.getAdminWifiStatus().getPassword();

        data.my5Gssid = wifiSSIDInfo.getAdminWifiStatus().getEncryption();
        data.my5Gkey = wifiSSIDInfo.getAdminWifiStatus().getAuthMode();
        wanRepeaterEntity.list.add(data);
        request.setParam(wanRepeaterEntity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 30000, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Sends the same repeater object as setRepeaterWanWifi but with status "disable" and no
     * network fields.
     */
    private void disableWanRepeater(String deviceId, final EspsErrCallback<EmptyBean> callback){
        EspsRequest<EspsWanRepeaterEntity> request = new EspsRequest<EspsWanRepeaterEntity>(1, 0);
        request.setObject("esps.wan.repeater");
        request.setMethod("set");
        EspsWanRepeaterEntity wanRepeaterEntity = new EspsWanRepeaterEntity();
        wanRepeaterEntity.list = new ArrayList<>();
        EspsWanRepeaterEntity.RepeaterData data = new EspsWanRepeaterEntity.RepeaterData();
        data.intf = "WAN1";
        data.workMode = "repeater";
        data.status = "disable";

        wanRepeaterEntity.list.add(data);
        request.setParam(wanRepeaterEntity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 30000, null, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onEspsFailure(espsRetCodeEnum, s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }

    /**
     * Legacy repeater stop: repeaterCtrl 2 with an empty network list, sent to the repeater
     * attribute with a 30000 wait.
     */
    private void disableRepeaterDevice(String deviceId, final Callback<EmptyBean> callback) {
        final BridgeEntity entity = new BridgeEntity();
        entity.repeaterCtrl = 2;
        entity.wifiList = new ArrayList<>();
        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setPortNum(1);
        deviceEntity.setEleType(RouterTypeEnum.REPEATER.getIndex());
        deviceEntity.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), deviceEntity, 30000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onResponse(new Response<EmptyBean>(new EmptyBean()));
            }
        });
    }
}
