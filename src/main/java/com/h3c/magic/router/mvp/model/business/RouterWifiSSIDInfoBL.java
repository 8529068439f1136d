/*
 * Reads and writes a router's Wi-Fi SSID settings through two SDK paths and turns the replies into
 * a RouterWifiSSIDInfo for callers. On the device-service path, getWifiInfo fetches and caches a
 * RouterWifiSSIDEntity, and setWifiInfo and setWifiInfoWithHide later edit that entity and send it
 * back. On the ESPS path, getWifiInfoBatch or getWifiSsidEsps fetches and caches the SSID list,
 * and setDualBandSync followed by setWifiSsidEsps edits that list and sends it back. Each setter
 * therefore depends on the matching getter having filled its cache field on the same instance, and
 * every result or error reaches the caller only through the supplied callback.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiSSIDEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.entity.esps.request.EspsWifiComRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiDualbandsync;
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
import com.h3c.magic.router.mvp.model.common.WifiEncryptAndAuth;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RouterWifiSSIDInfoBL {

    /**
     * Last device-service SSID entity received by getWifiInfo; setWifiInfo and setWifiInfoWithHide
     * refuse to run while it is null, and they edit this same object before sending it.
     */
    private RouterWifiSSIDEntity ssidEntity;
    /**
     * Last ESPS SSID list, filled by getWifiInfoBatch or getWifiSsidEsps; setDualBandSync requires
     * it, and setWifiSsidEsps reads and overwrites its SSID1 entries.
     */
    private EspsWifiSSIDEntity espsSsidEntity;

    /**
     * Sends the SSID list, dual-band sync and password-fit queries as one ESPS batch and merges
     * the three answers into one RouterWifiSSIDInfo, with dual-band flag 2 for enabled and 1
     * otherwise, and the enable flag taken from password fit.
     */
    public void getWifiInfoBatch(final String deviceUuid, final EspsErrCallback<RouterWifiSSIDInfo> callback) {
        List<EspsRequest> requestList = new ArrayList<>();

        EspsRequest<Object> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wifi");
        request.setMethod("getssid");
        request.setParam(EspsWifiComRequest.createEmptyRequestEntity());
        requestList.add(request);

        EspsRequest<Object> request1 = new EspsRequest<>(2, 0);
        request1.setObject("esps.wifi.dualbandsync");
        request1.setMethod("get");
        request1.setParam(new EmptyBean());
        requestList.add(request1);

        EspsRequest<Object> request2 = new EspsRequest<>(3, 0);
        request2.setObject("esps.system.passwordfit");
        request2.setMethod("get");
        request2.setParam(new EmptyBean());
        requestList.add(request2);

        // Clearing the cache first means that if the batch fails before the SSID reply is parsed,
        // setDualBandSync refuses to run rather than working from the list of an earlier load.
        espsSsidEntity = null;
        // The batch goes to the connection LocalRemoteMgr gives for this device, and both outcomes
        // arrive through the EspsBatchCallBack below.
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(deviceUuid), requestList, 10 * 1000, new EspsBatchCallBack() {
            @Override
            public void onSuccess(List<EspsResponse> responses) {
                // All three answers are needed; a null list or fewer than three answers is
                // reported as RET_FAILED before any parsing.
                if (responses == null || responses.size() < 3) {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "response error");
                    return;
                }
                Gson gsonUtil = GsonUtil.getInstance();
                RouterWifiSSIDInfo wifiSSIDInfo = new RouterWifiSSIDInfo();
                // Responses are told apart by id rather than position: 1 is the SSID list, 2
                // dual-band sync and 3 password fit, the same numbers the three requests above
                // were built with.
                for (EspsResponse espsResponse : responses) {
                    int id = espsResponse.id;
                    if (id == 1) {
                        // The untyped result data is serialized back to JSON and parsed again to
                        // get a typed EspsWifiSSIDEntity, which is also stored in the cache field.
                        espsSsidEntity = (EspsWifiSSIDEntity) gsonUtil.fromJson(gsonUtil.toJson(espsResponse.result.data), new TypeToken<EspsWifiSSIDEntity>() {
                        }.getType());
                        // A missing or empty list ends the call with RET_DATA_ERROR and no
                        // response, even if the other two answers are fine.
                        if (espsSsidEntity == null || espsSsidEntity.list == null || espsSsidEntity.list.size() <= 0) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
                            return;
                        }
                        //清空原来的信息
                        wifiSSIDInfo.setAdminWifiStatus(new RouterWifiSSIDInfo.AdminWifiStatus());

                        //填充内容
                        for (EspsWifiSSIDEntity.SSIDInfo info : espsSsidEntity.list) {
                            // Only entries whose index is SSID1 are read; that index's 2.4G and 5G
                            // entries together fill the single admin status.
                            if (!info.index.equalsIgnoreCase("SSID1")) {
                                continue;
                            }
                            // For the 2.4G radio, the name and key go to ssid and password, the
                            // hide value is stored through setSsid5g and the status through
                            // setStatus24g.
                            if ("2.4G".equalsIgnoreCase(info.radio)) {
                                //2.4G
                                wifiSSIDInfo.getAdminWifiStatus().setSsid(info.ssid);
                                wifiSSIDInfo.getAdminWifiStatus().setPassword(info.key);
                                wifiSSIDInfo.getAdminWifiStatus().setSsid5g(info.hide);
                                wifiSSIDInfo.getAdminWifiStatus().setStatus24g(info.status);
                            } else if ("5G".equalsIgnoreCase(info.radio)) {
                                //5G
                                wifiSSIDInfo.getAdminWifiStatus().setEncryption(info.ssid);
                                // For 5G, the name is stored through setEncryption, the key
                                // through setAuthMode and the hide value through setPassword5g;
                                // setWifiSsidEsps reads them back from the matching getters.
                                wifiSSIDInfo.getAdminWifiStatus().setAuthMode(info.key);
                                wifiSSIDInfo.getAdminWifiStatus().setPassword5g(info.hide);
                                wifiSSIDInfo.getAdminWifiStatus().setStatus5g(info.status);
                            }
                        }

                    } else if (id == 2) {
                        // Parsed with the same JSON round trip; only the status string is used.
                        EspsWifiDualbandsync dualbandData = (EspsWifiDualbandsync) gsonUtil.fromJson(gsonUtil.toJson(espsResponse.result.data),
                                new TypeToken<EspsWifiDualbandsync>() {
                                }.getType());
                        // Example: status "Enable" or "enable" gives flag 2, and any other value
                        // such as "disable" gives 1; setDualBandSync turns 2 back into "enable".
                        wifiSSIDInfo.setDualBandFlag(dualbandData.status.equalsIgnoreCase("enable")
                                ? 2 : 1);
                    } else if (id == 3) {
                        EspsDefaultStatusEntity defaultStatus = (EspsDefaultStatusEntity) gsonUtil.fromJson(gsonUtil.toJson(espsResponse.result.data),
                                new TypeToken<EspsDefaultStatusEntity>() {
                                }.getType());
                        // True only when the password-fit status equals "enable", ignoring case.
                        wifiSSIDInfo.setEnable(defaultStatus.status.equalsIgnoreCase("enable"));
                    }
                }
                // Reached once every response has been read, so any id other than 1, 2 or 3 is
                // ignored.
                callback.onResponse(new Response<>(wifiSSIDInfo));
            }

            @Override
            public void onFailure(EspsRetCodeEnum retCode, String msg) {
                callback.onEspsFailure(retCode, msg);
            }
        });
    }

    /**
     * 获取wifi名称等信息
     *
     * @param deviceUuid
     * @param callback
     */
    public void getWifiInfo(final String deviceUuid, final Callback<RouterWifiSSIDInfo> callback) {
        // Queries the SSID_SETTING attribute through the device service; success needs the
        // returned attribute to be a RouterWifiSSIDEntity, and null data or any other type is
        // reported as RET_FAILED.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceUuid),
                RouterTypeEnum.SSID_SETTING, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> data) {
                        if (data != null && data.getAttributeStatus() instanceof RouterWifiSSIDEntity) {
                            RouterWifiSSIDEntity ssidEntity = (RouterWifiSSIDEntity) data.getAttributeStatus();
                            // Caching the raw entity lets the setters send it back with every
                            // field this class does not map still holding what the device
                            // returned.
                            RouterWifiSSIDInfoBL.this.ssidEntity = ssidEntity;
                            RouterWifiSSIDInfo info = new RouterWifiSSIDInfo();
                            info.setDualBandFlag(ssidEntity.getDualBandFlag());

                            // Mesh status travels in the mode field and is written back by the
                            // setters with setMeshStatus.
                            info.setMode(ssidEntity.getMeshStatus());

                            // Without an admin block, setAdminWifiStatus is not called on the
                            // result at all.
                            if (ssidEntity.getAdmin() != null) {

                                RouterWifiSSIDInfo.AdminWifiStatus adminWifiStatus = new RouterWifiSSIDInfo.AdminWifiStatus();
                                // As on the ESPS path, the 5G name is stored in the encryption
                                // field and the 5G password in the authMode field; setWifiInfo
                                // reads them back from there.
                                adminWifiStatus.setSsid(ssidEntity.getAdmin().getWifiName());
                                adminWifiStatus.setEncryption(ssidEntity.getAdmin().getWifiName5G());
                                adminWifiStatus.setPassword(ssidEntity.getAdmin().getWifiNewPassword());
                                adminWifiStatus.setAuthMode(ssidEntity.getAdmin().getWifiNewPassword5G());
                                info.setAdminWifiStatus(adminWifiStatus);
                            }
                            callback.onResponse(new Response<>(info));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 设置wifi信息
     *
     * @param deviceUuid
     * @param info
     */
    public void setWifiInfo(final String deviceUuid, final RouterWifiSSIDInfo info,
                            final Callback<EmptyBean> callback) {

        // getWifiInfo must have succeeded on this instance first, because the update sends the
        // cached entity rather than building a new one.
        if (ssidEntity == null) {
            Timber.e("未获取过wifi信息，无法设置");
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }

        DeviceEntity deviceEntity =
                new DeviceEntity<>(1,
                        RouterTypeEnum.SSID_SETTING.getIndex());
        // The cached entity is edited in place before the request, so it keeps these values
        // whether or not the update succeeds; both its admin block and the admin status in info
        // must be non-null here.
        ssidEntity.setDualBandFlag(info.getDualBandFlag());
        ssidEntity.setMeshStatus(info.getMode());
        ssidEntity.getAdmin().setWifiName(info.getAdminWifiStatus().getSsid());
        ssidEntity.getAdmin().setWifiName5G(info.getAdminWifiStatus().getEncryption());
        ssidEntity.getAdmin().setWifiNewPassword(info.getAdminWifiStatus().getPassword());
        ssidEntity.getAdmin().setWifiNewPassword5G(info.getAdminWifiStatus().getAuthMode());
        deviceEntity.setAttributeStatus(ssidEntity);
        // The call result is not read, and any success is reported as an empty EmptyBean response.
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceUuid),
                deviceEntity, 10 * 1000, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity data) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 设置双频同步
     *
     * @param deviceUuid
     * @param info
     * @param callback
     */
    public void setDualBandSync(final String deviceUuid, final RouterWifiSSIDInfo info,
                                final EspsErrCallback<EmptyBean> callback) {
        // Needs the ESPS SSID list from getWifiInfoBatch or getWifiSsidEsps, because
        // setWifiSsidEsps, which runs after this step succeeds, rewrites that list.
        if (espsSsidEntity == null) {
            Timber.e("未获取过wifi信息，无法设置");
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }

        EspsRequest<EspsWifiDualbandsync> request = new EspsRequest<>(2, 1);
        request.setObject("esps.wifi.dualbandsync");
        request.setMethod("set");
        EspsWifiDualbandsync dualbandData = new EspsWifiDualbandsync();
        // Example: flag 2 sends "enable", while flag 1 or any other value sends "disable".
        dualbandData.status = info.getDualBandFlag() == 2 ? "enable"
                : "disable";
        request.setParam(dualbandData);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(
                LocalRemoteMgr.getCurrentParam(deviceUuid),
                request, 10 * 1000, null, new EspsCallBack() {

                    @Override
                    public void onSuccess(EspsResult data) {
                        // The SSID write starts only after the sync setting is accepted, and that
                        // write is the step that reports success; a sync failure ends the chain
                        // before any SSID is written.
                        setWifiSsidEsps(deviceUuid, info, callback);
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errMsg) {
                        callback.onEspsFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 设置wifi信息
     *
     * @param deviceUuid
     * @param info
     */
    public void setWifiInfoWithHide(final String deviceUuid, final RouterWifiSSIDInfo info, final int hide24g, final int hide5g,
                                    final Callback<EmptyBean> callback) {

        // Same precondition as setWifiInfo: the entity cached by getWifiInfo must exist.
        if (ssidEntity == null) {
            Timber.e("未获取过wifi信息，无法设置");
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }

        DeviceEntity deviceEntity =
                new DeviceEntity<>(1,
                        RouterTypeEnum.SSID_SETTING.getIndex());
        ssidEntity.setDualBandFlag(info.getDualBandFlag());
        ssidEntity.setMeshStatus(info.getMode());
        ssidEntity.getAdmin().setWifiName(info.getAdminWifiStatus().getSsid());
        ssidEntity.getAdmin().setWifiName5G(info.getAdminWifiStatus().getEncryption());
        ssidEntity.getAdmin().setWifiNewPassword(info.getAdminWifiStatus().getPassword());
        ssidEntity.getAdmin().setWifiNewPassword5G(info.getAdminWifiStatus().getAuthMode());
        // Unlike setWifiInfo, the 2.4G and 5G hide values come from the caller's arguments, not
        // from info.
        ssidEntity.getAdmin().setWifiHideStatus(hide24g);
        ssidEntity.getAdmin().setWifiHideStatus5G(hide5g);
        deviceEntity.setAttributeStatus(ssidEntity);
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceUuid),
                deviceEntity, 10 * 1000, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity data) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        callback.onFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 设置wifi信息
     *
     * @param deviceUuid
     * @param info
     */
    public void setWifiSsidEsps(final String deviceUuid, RouterWifiSSIDInfo info, final EspsErrCallback<EmptyBean> callback) {
        // Rewrites the cached SSID1 entries with the values in info and sends only those entries
        // in one setssid request; one of the ESPS getters must have filled espsSsidEntity first,
        // since it is read here directly.
        EspsRequest<EspsWifiSSIDEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.wifi");
        request.setMethod("setssid");

        // A fresh list that holds only the SSID1 entries; entries for other indexes stay in the
        // cache but are not sent.
        EspsWifiSSIDEntity ssidEntity = new EspsWifiSSIDEntity();
        ssidEntity.list = new ArrayList<>();
        for (EspsWifiSSIDEntity.SSIDInfo ssidInfo : espsSsidEntity.list) {
            if (!"SSID1".equalsIgnoreCase(ssidInfo.index)) {
                continue;
            }

            if ("2.4G".equalsIgnoreCase(ssidInfo.radio)) {
                // The cached entry objects themselves are modified and added, so the cache holds
                // the new values after this call whatever the device answers.
                ssidInfo.ssid = info.getAdminWifiStatus().getSsid();
                ssidInfo.key = info.getAdminWifiStatus().getPassword();
                ssidInfo.hide = info.getAdminWifiStatus().getSsid5g();
                // Security follows the key: an empty key switches the entry to OPEN_NONE, a key on
                // an entry whose auth was open switches it to WPA2PSK_AES, and a key on an already
                // secured entry keeps its existing encrypt and auth.
                if (TextUtils.isEmpty(ssidInfo.key)) {
                    ssidInfo.encrypt = WifiEncryptAndAuth.OPEN_NONE.encryptType;
                    ssidInfo.auth = WifiEncryptAndAuth.OPEN_NONE.authType;
                } else if (WifiEncryptAndAuth.OPEN_NONE.authType.equalsIgnoreCase(ssidInfo.auth)) {
                    ssidInfo.encrypt = WifiEncryptAndAuth.WPA2PSK_AES.encryptType;
                    ssidInfo.auth = WifiEncryptAndAuth.WPA2PSK_AES.authType;
                }
                ssidEntity.list.add(ssidInfo);
            } else if ("5G".equalsIgnoreCase(ssidInfo.radio)) {
                // With dual-band sync on (flag 2), the 5G entry copies the 2.4G name, key and hide
                // value; otherwise it takes the separate 5G values held in encryption, authMode
                // and password5g.
                if (info.getDualBandFlag() == 2) {
                    ssidInfo.ssid = info.getAdminWifiStatus().getSsid();
                    ssidInfo.key = info.getAdminWifiStatus().getPassword();
                    ssidInfo.hide = info.getAdminWifiStatus().getSsid5g();
                } else {
                    ssidInfo.ssid = info.getAdminWifiStatus().getEncryption();
                    ssidInfo.key = info.getAdminWifiStatus().getAuthMode();
                    ssidInfo.hide = info.getAdminWifiStatus().getPassword5g();
                }

                // Same key rule as for 2.4G; for example, with sync off and an empty 5G key, the
                // 5G entry becomes open even while 2.4G keeps its key.
                if (TextUtils.isEmpty(ssidInfo.key)) {
                    ssidInfo.encrypt = WifiEncryptAndAuth.OPEN_NONE.encryptType;
                    ssidInfo.auth = WifiEncryptAndAuth.OPEN_NONE.authType;
                } else if (WifiEncryptAndAuth.OPEN_NONE.authType.equalsIgnoreCase(ssidInfo.auth)) {
                    ssidInfo.encrypt = WifiEncryptAndAuth.WPA2PSK_AES.encryptType;
                    ssidInfo.auth = WifiEncryptAndAuth.WPA2PSK_AES.authType;
                }
                ssidEntity.list.add(ssidInfo);
            }
        }
        request.setParam(ssidEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceUuid),
                request, 10 * 1000, null, new EspsCallBack() {
                    @Override
                    public void onSuccess(EspsResult data) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errMsg) {
                        callback.onEspsFailure(retCode, errMsg);
                    }
                });
    }

    /**
     * 获取wifi名称等信息
     *
     * @param deviceUuid
     * @param callback
     */
    public void getWifiSsidEsps(final String deviceUuid, final EspsErrCallback<RouterWifiSSIDInfo> callback) {
        // Single-request form of the SSID part of getWifiInfoBatch: it fills espsSsidEntity and
        // maps SSID1 the same way, but leaves the dual-band and enable fields of the result unset.
        EspsRequest<Object> request = new EspsRequest<>(1, 0);
        request.setObject("esps.wifi");
        request.setMethod("getssid");
        request.setParam(EspsWifiComRequest.createEmptyRequestEntity());

        // Passing EspsWifiSSIDEntity.class asks the service for typed data, which is checked below
        // with instanceof; null or any other type is reported as RET_FAILED.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceUuid),
                request, 10 * 1000, EspsWifiSSIDEntity.class, new EspsCallBack() {
                    @Override
                    public void onSuccess(EspsResult data) {
                        Object ssidEntity = data.data;
                        if (ssidEntity != null && ssidEntity instanceof EspsWifiSSIDEntity) {
                            // The cache is overwritten before the empty-list check, so an empty
                            // list is still stored even though RET_DATA_ERROR is reported.
                            espsSsidEntity = (EspsWifiSSIDEntity) ssidEntity;
                            if (espsSsidEntity == null || espsSsidEntity.list == null || espsSsidEntity.list.size() <= 0) {
                                callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_ERROR, "");
                                return;
                            }

                            RouterWifiSSIDInfo wifiSSIDInfo = new RouterWifiSSIDInfo();
                            wifiSSIDInfo.setAdminWifiStatus(new RouterWifiSSIDInfo.AdminWifiStatus());

                            for (EspsWifiSSIDEntity.SSIDInfo info : espsSsidEntity.list) {
                                if (!"SSID1".equalsIgnoreCase(info.index)) {
                                    continue;
                                }
                                if ("2.4G".equalsIgnoreCase(info.radio)) {
                                    //2.4G
                                    wifiSSIDInfo.getAdminWifiStatus().setSsid(info.ssid);
                                    wifiSSIDInfo.getAdminWifiStatus().setPassword(info.key);
                                    wifiSSIDInfo.getAdminWifiStatus().setSsid5g(info.hide);
                                    wifiSSIDInfo.getAdminWifiStatus().setStatus24g(info.status);

                                } else if ("5G".equalsIgnoreCase(info.radio)) {
                                    // Uses the same setters for the 5G values as getWifiInfoBatch,
                                    // so setWifiSsidEsps reads them back the same way.
                                    wifiSSIDInfo.getAdminWifiStatus().setEncryption(info.ssid);
                                    wifiSSIDInfo.getAdminWifiStatus().setAuthMode(info.key);
                                    wifiSSIDInfo.getAdminWifiStatus().setPassword5g(info.hide);
                                    wifiSSIDInfo.getAdminWifiStatus().setStatus5g(info.status);
                                }
                            }

                            callback.onResponse(new Response<>(wifiSSIDInfo));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }

                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errMsg) {
                        callback.onEspsFailure(retCode, errMsg);
                    }
                });
    }
}
