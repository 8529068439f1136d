/*
 * Reads and writes a router's Wi-Fi radio settings (channel, transmit power, per-band on/off
 * state), SSID details and MLO status, choosing between two device protocols by gateway comm
 * version. Versions above 3 send ESPS "esps.wifi" requests through the ESP device service, and
 * lower versions query and update typed attributes through the plain device service. The ESPS
 * reads cache the raw basic and SSID entities in fields. The ESPS writes edit those cached lists
 * in place and send them back, so a matching read must succeed on the same instance before
 * saveWifiState or saveRadioInfo sends anything. Results reach the caller asynchronously through
 * onResponse or a failure callback.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiConfigEntity;
import com.h3c.app.sdk.entity.RouterWifiSignalEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.request.EspsWifiComRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiBasicEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiMloEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiSSIDEntity;
import com.h3c.app.sdk.service.EspsBatchCallBack;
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
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps state between calls, so the same instance has to serve both the ESPS read and the
 * following ESPS write for a device; otherwise the cached entities are null and the write fails.
 */
public class RouterWifiAdvanceBL {
    /**
     * Working object for loadAdvanceInfo: each call replaces it, then the state query and the
     * radio query fill its two parts in turn before it is passed to the callback.
     */
    WifiAdvanceInfo advanceInfo;
    /**
     * Last "getbasic" result, set by queryWifiBasic or queryWifiAdvance. saveWifiState and
     * saveRadioInfo change its per-radio entries and send the whole entity as the "setbasic"
     * parameter, and both answer RET_FAILED while it or its list is null.
     */
    private EspsWifiBasicEntity basicEntity;
    /**
     * Last "getssid" result, set only by queryWifiAdvance, so saveWifiState can send only after
     * getWifiAdvance on the ESPS path has succeeded on this instance.
     */
    private EspsWifiSSIDEntity ssidEntity;

    /**
     * Legacy read of the SIGNAL_REGULATED attribute, copying channel, power and hide values for
     * both bands plus the channel warning and mesh child flag into a WifiRadioInfo. A null body or
     * an attribute of another type is reported as RET_FAILED with an empty message, because the
     * instanceof test also rejects null.
     */
    private void queryRadioSignal(String server, final Callback<WifiAdvanceInfo.WifiRadioInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(server), RouterTypeEnum.SIGNAL_REGULATED, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> body) {
                if (body != null && body.getAttributeStatus() instanceof RouterWifiSignalEntity) {
                    RouterWifiSignalEntity signalEntity = (RouterWifiSignalEntity) body.getAttributeStatus();
                    WifiAdvanceInfo.WifiRadioInfo wifiRadioInfo = new WifiAdvanceInfo.WifiRadioInfo();
                    wifiRadioInfo.channel2g = signalEntity.getChannelCtrl();
                    wifiRadioInfo.channel5g = signalEntity.getChannelCtrl5G();
                    wifiRadioInfo.radioCtrl2g = signalEntity.getRadioCtrl();
                    wifiRadioInfo.radioCtrl5g = signalEntity.getRadioCtrl5G();
                    wifiRadioInfo.hideStatus2g = signalEntity.getHideStatus();
                    wifiRadioInfo.hideStatus5g = signalEntity.getHideStatus5G();
                    wifiRadioInfo.chanWrnMsg = signalEntity.getChanWrnMsg();
                    wifiRadioInfo.meshChildRouteOnline = signalEntity.getMeshChildRouteOnline();
                    // Values are copied unchanged, so sendRadioInfo can write them back in the
                    // same scale.
                    callback.onResponse(new Response(wifiRadioInfo));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }

            }
        });
    }

    /**
     * ESPS read of "getbasic" used by getRadioInfo. The SDK is given a TypeToken for
     * EspsWifiBasicEntity, so body.data can arrive already typed. The entity is stored in
     * basicEntity before its list is checked, so even an empty list replaces the cache. Hide
     * status, warning and mesh fields are not set on this path and keep whatever WifiRadioInfo
     * starts them with.
     */
    private void queryWifiBasic(String server, final EspsErrCallback<WifiAdvanceInfo.WifiRadioInfo> callback) {
        // The first constructor argument is the request id; a single request needs no matching,
        // unlike the batch reads below.
        EspsRequest<EspsWifiBasicRequest> request = new EspsRequest(1, 0);
        request.setObject("esps.wifi");
        request.setMethod("getbasic");
        request.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(server), request, 15000, new TypeToken<EspsWifiBasicEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult body) {
                Object data = body.data;
                // Null data or data of another type gives RET_FAILED with an empty message; a null
                // or empty list gives RET_DATA_ERROR "empty data".
                if (data != null && data instanceof EspsWifiBasicEntity) {
                    WifiAdvanceInfo.WifiRadioInfo wifiRadioInfo = new WifiAdvanceInfo.WifiRadioInfo();
                    RouterWifiAdvanceBL.this.basicEntity = (EspsWifiBasicEntity) body.data;
                    if (RouterWifiAdvanceBL.this.basicEntity.list != null && !RouterWifiAdvanceBL.this.basicEntity.list.isEmpty()) {

                        Iterator basicIterator = RouterWifiAdvanceBL.this.basicEntity.list.iterator();

                        // The outer loop runs exactly once: the inner loop walks every entry, then
                        // the callback fires and the method returns.
                        while (true) {
                            while (basicIterator.hasNext()) {
                                EspsWifiBasicEntity.BasicInfo info = (EspsWifiBasicEntity.BasicInfo) basicIterator.next();
                                // Radio names are compared ignoring case, and entries that are
                                // neither "2.4G" nor "5G" are skipped, so a band missing from the
                                // list leaves its channel and power fields at their defaults.
                                if ("2.4G".equalsIgnoreCase(info.radio)) {
                                    wifiRadioInfo.channel2g = info.channel;
                                    // Maps txPower names onto three levels: both high names give
                                    // 1, the normal name gives 2, and the lower name or any
                                    // unrecognised or null value gives 3. Example: a 2.4G entry
                                    // whose txPower matches TADIO_HIGH's name in any case sets
                                    // radioCtrl2g to 1.
                                    if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl2g = 1;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HIGH.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl2g = 1;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl2g = 2;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl2g = 3;
                                    } else {
                                        wifiRadioInfo.radioCtrl2g = 3;
                                    }
                                } else if ("5G".equalsIgnoreCase(info.radio)) {
                                    // Same mapping as the 2.4G branch, written to the 5G fields.
                                    wifiRadioInfo.channel5g = info.channel;
                                    if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl5g = 1;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HIGH.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl5g = 1;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl5g = 2;
                                    } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName().equalsIgnoreCase(info.txPower)) {
                                        wifiRadioInfo.radioCtrl5g = 3;
                                    } else {
                                        wifiRadioInfo.radioCtrl5g = 3;
                                    }
                                }
                            }

                            // Sent once after all entries, so with two 2.4G entries the later one
                            // wins.
                            callback.onResponse(new Response(wifiRadioInfo));
                            return;
                        }
                    } else {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "empty data");
                    }
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }

            }
        });
    }

    /**
     * Batched ESPS read of "getbasic" (id 1) and "getssid" (id 2) used by getWifiAdvance.
     */
    private void queryWifiAdvance(String server, final EspsErrCallback<WifiAdvanceInfo> callback) {
        EspsRequest<EspsWifiBasicRequest> request1 = new EspsRequest(1, 0);
        request1.setObject("esps.wifi");
        request1.setMethod("getbasic");
        request1.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        EspsRequest<EspsWifiComRequest> request2 = new EspsRequest(2, 0);
        request2.setObject("esps.wifi");
        request2.setMethod("getssid");
        request2.setParam(EspsWifiComRequest.createEmptyRequestEntity());
        List<EspsRequest> list = new ArrayList();
        list.add(request1);
        list.add(request2);
        // Both caches are cleared before sending, so after a failed read the saves refuse with
        // RET_FAILED rather than send lists from an older read.
        RouterWifiAdvanceBL.this.basicEntity = null;
        RouterWifiAdvanceBL.this.ssidEntity = null;
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(server), list, 15000, new EspsBatchCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(List<EspsResponse> response) {
                // Fewer than two responses gives RET_FAILED "response error". Responses are
                // matched by id, not by position, so their order in the list does not matter.
                if (response != null && response.size() >= 2) {
                    for (int i = 0; i < response.size(); i++) {
                        EspsResponse espsRes = (EspsResponse) response.get(i);
                        if (espsRes.id == 1) {
                            // The batch call takes no target type, so each result's data is
                            // serialised to JSON with Gson and parsed back as the typed entity.
                            RouterWifiAdvanceBL.this.basicEntity = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsRes.result.data), EspsWifiBasicEntity.class);
                        } else if (espsRes.id == 2) {
                            RouterWifiAdvanceBL.this.ssidEntity = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsRes.result.data), EspsWifiSSIDEntity.class);
                        }
                    }

                    // Only the basic entity decides success here; ssidEntity is stored but not
                    // read, and is kept for saveWifiState.
                    if (RouterWifiAdvanceBL.this.basicEntity != null && !RouterWifiAdvanceBL.this.basicEntity.list.isEmpty()) {
                        WifiAdvanceInfo advanceInfo = new WifiAdvanceInfo();
                        advanceInfo.radioInfo = new WifiAdvanceInfo.WifiRadioInfo();
                        advanceInfo.wifiStateInfo = new WifiAdvanceInfo.WifiStateInfo();
                        Iterator basicIterator = RouterWifiAdvanceBL.this.basicEntity.list.iterator();

                        while (basicIterator.hasNext()) {
                            EspsWifiBasicEntity.BasicInfo info = (EspsWifiBasicEntity.BasicInfo) basicIterator.next();
                            if ("2.4G".equalsIgnoreCase(info.radio)) {
                                advanceInfo.radioInfo.channel2g = info.channel;
                                // Power is stored as the index that RadioCtrlEnum.valueof returns
                                // for the txPower name, while queryWifiBasic collapses the names
                                // to the levels 1 to 3.
                                advanceInfo.radioInfo.radioCtrl2g = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(info.txPower).getIndex();
                                // "enable" in any case gives 2 and anything else gives 1;
                                // saveWifiState turns 1 back into "disable" and any other value
                                // into "enable", so a read value round-trips.
                                advanceInfo.wifiStateInfo.wifiStatus2g = "enable".equalsIgnoreCase(info.status) ? 2 : 1;
                            } else if ("5G".equalsIgnoreCase(info.radio)) {
                                advanceInfo.radioInfo.channel5g = info.channel;
                                advanceInfo.radioInfo.radioCtrl5g = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(info.txPower).getIndex();
                                advanceInfo.wifiStateInfo.wifiStatus5g = "enable".equalsIgnoreCase(info.status) ? 2 : 1;
                            }
                        }

                        // A band missing from the list leaves its radio and state fields at their
                        // defaults.
                        callback.onResponse(new Response(advanceInfo));
                    } else {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "response error");
                    }
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "response error");
                }

            }
        });
    }

    // Comm versions above 3 use the ESPS protocol, older ones the device attribute service.
    public void getRadioInfo(int gwCommVersion, String server, EspsErrCallback<WifiAdvanceInfo.WifiRadioInfo> callback) {
        // Comm versions above 3 go through the ESPS "getbasic" request, which also caches basicEntity for
        // saveRadioInfo. Lower versions use the device attribute service, and the callback is cast so
        // that failures arrive through Callback.onFailure with a RetCodeEnum, not through
        // onEspsFailure.
        if (gwCommVersion > 3) {
            this.queryWifiBasic(server, callback);
        } else {
            this.queryRadioSignal(server, (Callback) callback);
        }

    }

    /**
     * Legacy read of the WIFI_SET attribute giving the per-band on/off control values. A null or
     * wrong-typed body is RET_FAILED. loadAdvanceInfo also uses it as its first step.
     */
    public void queryWifiState(String server, final Callback<WifiAdvanceInfo.WifiStateInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(server), RouterTypeEnum.WIFI_SET, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> body) {
                if (body != null && body.getAttributeStatus() instanceof RouterWifiConfigEntity) {
                    RouterWifiConfigEntity configEntity = (RouterWifiConfigEntity) body.getAttributeStatus();
                    WifiAdvanceInfo.WifiStateInfo wifiStateInfo = new WifiAdvanceInfo.WifiStateInfo();
                    wifiStateInfo.wifiStatus5g = configEntity.getWifi5GStatusCtrl();
                    wifiStateInfo.wifiStatus2g = configEntity.getWifiStatusCtrl();
                    callback.onResponse(new Response(wifiStateInfo));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }

            }
        });
    }

    /**
     * Comm versions above 3 use the batched ESPS read; older versions chain queryWifiState and
     * queryRadioSignal. The callback is cast for the older path in the same way as in
     * getRadioInfo.
     */
    public void getWifiAdvance(int gwCommVersion, String deviceId, EspsErrCallback<WifiAdvanceInfo> errCallback) {
        if (gwCommVersion > 3) {
            this.queryWifiAdvance(deviceId, errCallback);
        } else {
            this.loadAdvanceInfo(deviceId, (Callback) errCallback);
        }

    }

    /**
     * ESPS batch read of the SSID list (id 1, built with the index variant of the request) and the
     * basic list (id 2), merged into one AdminWifiStatus for the "SSID1" entries. Nothing is
     * cached in the fields, so this read does not enable any save.
     */
    public void querySsidInfo(final String server, final EspsErrCallback<RouterWifiSSIDInfo> callback) {
        List<EspsRequest> list = new ArrayList();
        EspsRequest<EspsWifiComRequest> esspWifChanRequest = new EspsRequest(1, 0);
        esspWifChanRequest.setObject("esps.wifi");
        esspWifChanRequest.setMethod("getssid");
        esspWifChanRequest.setParam(EspsWifiComRequest.createRequestWithIndexEntity());
        list.add(esspWifChanRequest);
        EspsRequest<EspsWifiBasicRequest> espsWifiBasicRequest = new EspsRequest(2, 0);
        espsWifiBasicRequest.setObject("esps.wifi");
        espsWifiBasicRequest.setMethod("getbasic");
        espsWifiBasicRequest.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        list.add(espsWifiBasicRequest);
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(server), list, 10000, new EspsBatchCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(List<EspsResponse> response) {
                // Fewer than two responses gives RET_FAILED "response error"; ids other than 1 and
                // 2 are ignored.
                if (response != null && response.size() >= 2) {
                    RouterWifiSSIDInfo routerWifiSSIDInfo = new RouterWifiSSIDInfo();
                    RouterWifiSSIDInfo.AdminWifiStatus adminWifiStatus = new RouterWifiSSIDInfo.AdminWifiStatus();
                    routerWifiSSIDInfo.setAdminWifiStatus(adminWifiStatus);

                    for (int i = 0; i < response.size(); i++) {
                        EspsResponse espsResponse = (EspsResponse) response.get(i);
                        if (espsResponse.id == 1) {
                            // The data is converted by the same Gson round trip as in
                            // queryWifiAdvance, using a TypeToken for the target type.
                            EspsWifiSSIDEntity entity = (EspsWifiSSIDEntity) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data), new TypeToken<EspsWifiSSIDEntity>() {
                            }.getType());
                            // Only entries whose index is "SSID1", ignoring case, are read. On
                            // 2.4G the ssid, key, hide and status values go to setSsid,
                            // setPassword, setSsid5g and setWpaMode; on 5G they go to
                            // setEncryption, setAuthMode, setPassword5g and setBandMode.
                            if (entity != null && entity.list != null && entity.list.size() > 0) {
                                Iterator ssidIterator = entity.list.iterator();

                                // Runs once; the break leaves after the inner loop has walked the
                                // whole list.
                                while (true) {
                                    while (ssidIterator.hasNext()) {
                                        EspsWifiSSIDEntity.SSIDInfo ssidInfo = (EspsWifiSSIDEntity.SSIDInfo) ssidIterator.next();
                                        if (ssidInfo.index.equalsIgnoreCase("SSID1")) {
                                            if ("2.4G".equalsIgnoreCase(ssidInfo.radio)) {
                                                adminWifiStatus.setSsid(ssidInfo.ssid);
                                                adminWifiStatus.setPassword(ssidInfo.key);
                                                adminWifiStatus.setSsid5g(ssidInfo.hide);
                                                adminWifiStatus.setWpaMode(ssidInfo.status);
                                            } else if ("5G".equalsIgnoreCase(ssidInfo.radio)) {
                                                adminWifiStatus.setEncryption(ssidInfo.ssid);
                                                adminWifiStatus.setAuthMode(ssidInfo.key);
                                                adminWifiStatus.setPassword5g(ssidInfo.hide);
                                                adminWifiStatus.setBandMode(ssidInfo.status);
                                            }
                                        }
                                    }
                                    break;
                                }
                            } else {
                                // Reports RET_DATA_ERROR and then goes on with the next response.
                                callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "response error");
                            }
                        } else if (espsResponse.id == 2) {
                            // setWpaMode and setBandMode are also set by the SSID branch, and
                            // responses are handled in list order, so whichever of ids 1 and 2
                            // comes later decides the two status values. An empty basic list stops
                            // processing with RET_DATA_ERROR, and no response follows.
                            EspsWifiBasicEntity entity = (EspsWifiBasicEntity) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data), new TypeToken<EspsWifiBasicEntity>() {
                            }.getType());
                            if (entity != null && entity.list != null && !entity.list.isEmpty()) {
                                Iterator basicIterator = entity.list.iterator();

                                while (basicIterator.hasNext()) {
                                    EspsWifiBasicEntity.BasicInfo info = (EspsWifiBasicEntity.BasicInfo) basicIterator.next();
                                    if ("2.4G".equalsIgnoreCase(info.radio)) {
                                        adminWifiStatus.setWpaMode(info.status);
                                    } else if ("5G".equalsIgnoreCase(info.radio)) {
                                        adminWifiStatus.setBandMode(info.status);
                                    }
                                }
                            } else {
                                callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "response error");
                                return;
                            }
                        }
                    }

                    // The merged object is sent after every response in the list has been handled.
                    callback.onResponse(new Response(routerWifiSSIDInfo));
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "response error");
                }

            }
        });
    }

    /**
     * Routes by comm version in the same way as the getters. The ESPS path needs the lists cached by the
     * matching ESPS read.
     */
    public void setWifiState(int gwCommVersion, String deviceId, WifiAdvanceInfo.WifiStateInfo info, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            this.saveWifiState(deviceId, info, callback);
        } else {
            this.sendWifiState(deviceId, info, (Callback) callback);
        }

    }

    /**
     * Routes like setWifiState: ESPS versions edit the cached basic list through saveRadioInfo,
     * which rewrites the power levels in mInfo; older versions write the SIGNAL_REGULATED
     * attribute with mInfo as given.
     */
    public void setRadioInfo(int gwCommVersion, String deviceId, WifiAdvanceInfo.WifiRadioInfo info, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            this.saveRadioInfo(deviceId, info, callback);
        } else {
            this.sendRadioInfo(deviceId, info, (Callback) callback);
        }

    }

    /**
     * Legacy write of the two per-band on/off values into a WIFI_SET DeviceEntity. Success ignores
     * the returned CallResultEntity and answers with an EmptyBean.
     */
    private void sendWifiState(String deviceId, WifiAdvanceInfo.WifiStateInfo mInfo, final Callback<EmptyBean> callback) {
        DeviceEntity entity = new DeviceEntity(1, RouterTypeEnum.WIFI_SET.getIndex());
        RouterWifiConfigEntity routerWifiConfigEntity = new RouterWifiConfigEntity();
        routerWifiConfigEntity.setWifiStatusCtrl(mInfo.wifiStatus2g);
        routerWifiConfigEntity.setWifi5GStatusCtrl(mInfo.wifiStatus5g);
        entity.setAttributeStatus(routerWifiConfigEntity);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), entity, 15000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CallResultEntity body) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    /**
     * Legacy write of all six radio fields as SIGNAL_REGULATED. Values pass unchanged, unlike
     * saveRadioInfo, which converts the power levels first. Success answers with an EmptyBean
     * without reading the result.
     */
    private void sendRadioInfo(String deviceId, WifiAdvanceInfo.WifiRadioInfo mInfo, final Callback<EmptyBean> callback) {
        DeviceEntity entity = new DeviceEntity(1, RouterTypeEnum.SIGNAL_REGULATED.getIndex());
        RouterWifiSignalEntity obj = new RouterWifiSignalEntity();
        obj.setRadioCtrl(mInfo.radioCtrl2g);
        obj.setRadioCtrl5G(mInfo.radioCtrl5g);
        obj.setChannelCtrl(mInfo.channel2g);
        obj.setChannelCtrl5G(mInfo.channel5g);
        obj.setHideStatus(mInfo.hideStatus2g);
        obj.setHideStatus5G(mInfo.hideStatus5g);
        entity.setAttributeStatus(obj);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), entity, 15000, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CallResultEntity body) {
                callback.onResponse(new Response(new EmptyBean()));
            }
        });
    }

    /**
     * Chains two legacy reads: the radio query is sent only after the state query succeeds. A
     * failure at either step goes to callback.onFailure and ends the chain. onResponse receives
     * the combined object only after both steps have filled it.
     */
    public void loadAdvanceInfo(final String server, final Callback<WifiAdvanceInfo> callback) {
        this.advanceInfo = new WifiAdvanceInfo();
        this.queryWifiState(server, new Callback<WifiAdvanceInfo.WifiStateInfo>() {
            @Override
            public void onFailure(RetCodeEnum code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onResponse(Response<WifiAdvanceInfo.WifiStateInfo> body) {
                RouterWifiAdvanceBL.this.advanceInfo.wifiStateInfo = (WifiAdvanceInfo.WifiStateInfo) body.getBody();
                RouterWifiAdvanceBL.this.queryRadioSignal(server, new Callback<WifiAdvanceInfo.WifiRadioInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum code, String msg) {
                        callback.onFailure(code, msg);
                    }

                    @Override
                    public void onResponse(Response<WifiAdvanceInfo.WifiRadioInfo> body) {
                        RouterWifiAdvanceBL.this.advanceInfo.radioInfo = (WifiAdvanceInfo.WifiRadioInfo) body.getBody();
                        callback.onResponse(new Response(RouterWifiAdvanceBL.this.advanceInfo));
                    }
                });
            }
        });
    }


    /**
     * Sends "setbasic" (id 1) and "setssid" (id 2) in one batch, built from the cached entities
     * with only the per-band status changed, so every other field echoes the last read. A value of
     * 1 becomes "disable" and any other value becomes "enable"; for example wifiStatus5g 2 sets
     * the 5G entries to "enable".
     */
    private void saveWifiState(String server, WifiAdvanceInfo.WifiStateInfo mInfo, final EspsErrCallback<EmptyBean> callback) {
        if (this.basicEntity != null && this.basicEntity.list != null) {
            if (this.ssidEntity != null && this.ssidEntity.list != null) {
                List<EspsRequest> list = new ArrayList();
                // The cached entities are changed in place, so they hold the requested state even
                // if the device then rejects the batch.
                EspsRequest<EspsWifiBasicEntity> basicRequest1 = new EspsRequest(1, 1);
                basicRequest1.setObject("esps.wifi");
                basicRequest1.setMethod("setbasic");
                Iterator basicIterator = this.basicEntity.list.iterator();

                while (basicIterator.hasNext()) {
                    EspsWifiBasicEntity.BasicInfo info = (EspsWifiBasicEntity.BasicInfo) basicIterator.next();
                    if ("2.4G".equalsIgnoreCase(info.radio)) {
                        if (mInfo.wifiStatus2g == 1) {
                            info.status = "disable";
                        } else {
                            info.status = "enable";
                        }
                    } else if ("5G".equalsIgnoreCase(info.radio)) {
                        if (mInfo.wifiStatus5g == 1) {
                            info.status = "disable";
                        } else {
                            info.status = "enable";
                        }
                    }
                }

                // The whole cached entity goes out as the parameter, including entries for radios
                // this method did not touch.
                basicRequest1.setParam(this.basicEntity);
                EspsRequest<EspsWifiSSIDEntity> ssidRequest1 = new EspsRequest(2, 1);
                Iterator ssidIterator = this.ssidEntity.list.iterator();

                while (ssidIterator.hasNext()) {
                    EspsWifiSSIDEntity.SSIDInfo info = (EspsWifiSSIDEntity.SSIDInfo) ssidIterator.next();
                    // Only the "SSID1" entries get the new status; other SSIDs are sent back as
                    // read.
                    if (info.index.equalsIgnoreCase("SSID1")) {
                        if ("2.4G".equalsIgnoreCase(info.radio)) {
                            if (mInfo.wifiStatus2g == 1) {
                                info.status = "disable";
                            } else {
                                info.status = "enable";
                            }
                        } else if ("5G".equalsIgnoreCase(info.radio)) {
                            if (mInfo.wifiStatus5g == 1) {
                                info.status = "disable";
                            } else {
                                info.status = "enable";
                            }
                        }
                    }
                }

                ssidRequest1.setObject("esps.wifi");
                ssidRequest1.setMethod("setssid");
                ssidRequest1.setParam(this.ssidEntity);
                list.add(basicRequest1);
                list.add(ssidRequest1);
                ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(server), list, 15000, new EspsBatchCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum code, String msg) {
                        callback.onEspsFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(List<EspsResponse> response) {
                        // Success is reported without looking at the per-request responses in the
                        // batch.
                        callback.onResponse(new Response(new EmptyBean()));
                    }
                });
            } else {
                callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            }
        } else {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
        }

    }


    /**
     * Requires basicEntity from an ESPS read, otherwise RET_FAILED. The levels in mInfo are
     * rewritten in place before the lookup, so afterwards the caller's object holds enum indexes.
     * For example, radioCtrl2g 2 becomes 3 and radioCtrl5g 0 becomes 4. The name that
     * RadioCtrlEnum.valueof gives for each index becomes that band's txPower, and the channel is
     * copied next to it.
     */
    public void saveRadioInfo(String deviceId, WifiAdvanceInfo.WifiRadioInfo mInfo, final EspsErrCallback<EmptyBean> callback) {
        if (this.basicEntity != null && this.basicEntity.list != null) {
            EspsRequest<EspsWifiBasicEntity> request = new EspsRequest(1, 1);
            request.setObject("esps.wifi");
            request.setMethod("setbasic");
            // Map the UI power level to the RadioCtrlEnum index.
            if (mInfo.radioCtrl2g == 1) {
                mInfo.radioCtrl2g = 1;
            } else if (mInfo.radioCtrl2g == 2) {
                mInfo.radioCtrl2g = 3;
            } else if (mInfo.radioCtrl2g == 3) {
                mInfo.radioCtrl2g = 4;
            } else {
                mInfo.radioCtrl2g = 4;
            }

            if (mInfo.radioCtrl5g == 1) {
                mInfo.radioCtrl5g = 1;
            } else if (mInfo.radioCtrl5g == 2) {
                mInfo.radioCtrl5g = 3;
            } else if (mInfo.radioCtrl5g == 3) {
                mInfo.radioCtrl5g = 4;
            } else {
                mInfo.radioCtrl5g = 4;
            }

            // Only the "2.4G" and "5G" entries are changed; the edited cached entity stays in
            // basicEntity for later saves.
            Iterator basicIterator = this.basicEntity.list.iterator();

            while (basicIterator.hasNext()) {
                EspsWifiBasicEntity.BasicInfo info = (EspsWifiBasicEntity.BasicInfo) basicIterator.next();
                if ("2.4G".equalsIgnoreCase(info.radio)) {
                    info.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(mInfo.radioCtrl2g).getName();
                    info.channel = mInfo.channel2g;
                } else if ("5G".equalsIgnoreCase(info.radio)) {
                    info.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.valueof(mInfo.radioCtrl5g).getName();
                    info.channel = mInfo.channel5g;
                }
            }

            request.setParam(this.basicEntity);
            // The Type argument is null because the reply body is never read; any success maps to
            // an EmptyBean.
            ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 15000, (Type) null, new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum code, String msg) {
                    callback.onEspsFailure(code, msg);
                }

                @Override
                public void onSuccess(EspsResult body) {
                    callback.onResponse(new Response(new EmptyBean()));
                }
            });
        } else {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
        }

    }

    /**
     * ESPS read of "esps.wifi.mlo". The callback gets true only when the status is "enable" in any
     * case, and false for any other status. Null data or data of another type gives RET_FAILED
     * with an empty message.
     */
    public void getMloEnabled(String deviceId, EspsErrCallback<Boolean> callback) {
        EspsRequest request = new EspsRequest(1, 0);
        request.setObject("esps.wifi.mlo");
        request.setMethod("get");
        request.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0, new TypeToken<EspsWifiMloEntity>() {
        }.getType(), new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum code, String msg) {
                callback.onEspsFailure(code, msg);
            }

            @Override
            public void onSuccess(EspsResult body) {
                Object data = body.data;
                if (data != null && data instanceof EspsWifiMloEntity) {
                    EspsWifiMloEntity entity = (EspsWifiMloEntity) data;
                    callback.onResponse(new Response("enable".equalsIgnoreCase(entity.status)));
                } else {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                }

            }
        });
    }

}
