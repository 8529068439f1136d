/*
 * Reads and writes the router's Wi-Fi encryption settings over one of two protocols, picked by
 * gateway version. The legacy device-entity path sends two GETs in a row (supported modes, then
 * current state) or a single SET. The ESPS path sends one batch with an SSID query and a 2.4G
 * encryption-support query, and later a setssid write. Both paths turn the replies into
 * WifiEncryptionInfo and report through the caller's callback. The ESPS write reuses the SSID list
 * cached by the ESPS read, so on that path getEncryption must succeed before setEncryption.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiEncryptionInfoEntity;
import com.h3c.app.sdk.entity.RouterWifiEncryptionListEntity;
import com.h3c.app.sdk.entity.RouterWifiEncryptionReqEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.request.EspsWifiComRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiSSIDEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiSupportEncryption;
import com.h3c.app.sdk.service.EspsBatchCallBack;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;

import java.util.ArrayList;
import java.util.List;

public class WifiEncryptionBL {

    /**
     * Result being built by fetchEncryptionInfo; each call replaces it, and its nested callbacks
     * fill it in before it is passed to the caller.
     */
    WifiEncryptionInfo info;
    /**
     * SSID list parsed from the most recent ESPS read (response id 1); setSsidEncryption does
     * nothing while it is null and edits its entries in place when writing.
     */
    private EspsWifiSSIDEntity ssidEntity;

    /**
     * Chains the two legacy GETs: the supported-mode list is fetched and stored first, and only
     * after that succeeds is the current state fetched, so the callback gets either the first
     * failure or one response once both are set.
     */
    private void fetchEncryptionInfo(String routerMac, final Callback<WifiEncryptionInfo> callback) {
        info = new WifiEncryptionInfo();
        fetchEncryptionList(routerMac, new Callback<List<WifiEncryptionInfo.EncryptionInfo>>() {
            @Override
            public void onFailure(RetCodeEnum errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }

            @Override
            public void onResponse(Response<List<WifiEncryptionInfo.EncryptionInfo>> response) {
                info.encryptionList = response.getBody();
                fetchEncryptionState(routerMac, new Callback<WifiEncryptionInfo.WifiEncryptionState>() {
                    @Override
                    public void onFailure(RetCodeEnum errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }

                    @Override
                    public void onResponse(Response<WifiEncryptionInfo.WifiEncryptionState> stateResponse) {
                        info.encryptionState = stateResponse.getBody();
                        callback.onResponse(new Response<WifiEncryptionInfo>(info));
                    }
                });
            }
        });
    }

    /**
     * Requests the supported encryption modes with a GET whose attribute is an empty CloneObject,
     * then maps each config entry to an EncryptionInfo.
     */
    private void fetchEncryptionList(String routerMac, final Callback<List<WifiEncryptionInfo.EncryptionInfo>> callback) {
        final DeviceEntity<CloneObject> reqEntity = new DeviceEntity<>(1,
                RouterTypeEnum.WIFI_ENCRYPTION_LIST.getIndex());
        reqEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        reqEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(routerMac), reqEntity,
                new SimpleGetCallback(callback) {

                    @Override
                    public void onFailure(RetCodeEnum errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        // A missing entity or an attribute of any other type is reported as
                        // RET_FAILED with an empty message.
                        if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterWifiEncryptionListEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        } else {
                            RouterWifiEncryptionListEntity listEntity = (RouterWifiEncryptionListEntity) deviceEntity.getAttributeStatus();
                            List<WifiEncryptionInfo.EncryptionInfo> list = new ArrayList<>();
                            // A null or empty config still succeeds and yields an empty list.
                            if (listEntity.getConfig() != null && listEntity.getConfig().size() != 0) {
                                for (RouterWifiEncryptionListEntity.EncryptionInfo item : listEntity.getConfig()) {
                                    WifiEncryptionInfo.EncryptionInfo info = new WifiEncryptionInfo.EncryptionInfo();
                                    info.encryptType = item.getMode();
                                    info.encryptName = item.getDefaultProtocol();
                                    // supportedModes stays null when the default protocol is
                                    // empty; otherwise the protocol string is split on commas, so
                                    // "a,b" gives two modes.
                                    if (!TextUtils.isEmpty(item.getDefaultProtocol())) {
                                        info.supportedModes = item.getProtocol().split(",");
                                    }
                                    list.add(info);
                                }
                            }
                            callback.onResponse(new Response<>(list));
                        }
                    }
                });
    }

    /**
     * On the legacy path the EspsErrCallback is passed where a Callback is expected, so failures
     * reach it through onFailure there and through onEspsFailure on the ESPS path.
     */
    public void getEncryption(int gwCommVersion, String mac, EspsErrCallback<WifiEncryptionInfo> callback) {
        // Versions above 3 use the ESPS interface, older ones the device entity interface
        if (gwCommVersion > 3) {
            fetchEncryptionBatch(mac, callback);
        } else {
            fetchEncryptionInfo(mac, callback);
        }
    }

    /**
     * Uses the same version split as getEncryption: above 3 it does the ESPS setssid write, which
     * needs a prior ESPS read, and otherwise the legacy SET command.
     */
    public void setEncryption(int gwCommVersion, String deviceMac, WifiEncryptionInfo.WifiEncryptionState encryptionState, EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            setSsidEncryption(deviceMac,encryptionState,callback);
        } else {
            applyEncryptionState(deviceMac, encryptionState, callback);
        }
    }

    /**
     * Reads the current mode by sending a GET with the same command index that
     * applyEncryptionState uses for its SET.
     */
    private void fetchEncryptionState(String routerMac, final Callback<WifiEncryptionInfo.WifiEncryptionState> callback) {
        final DeviceEntity<CloneObject> reqEntity = new DeviceEntity<>(1,
                RouterTypeEnum.WIFI_ENCRYPTION_SET.getIndex());
        reqEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        reqEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(routerMac), reqEntity,
                new SimpleGetCallback(callback) {

                    @Override
                    public void onFailure(RetCodeEnum errCode, String errMsg) {
                        callback.onFailure(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterWifiEncryptionInfoEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        } else {
                            RouterWifiEncryptionInfoEntity listEntity = (RouterWifiEncryptionInfoEntity) deviceEntity.getAttributeStatus();
                            WifiEncryptionInfo.WifiEncryptionState state = new WifiEncryptionInfo.WifiEncryptionState();
                            // Fields are mapped crosswise (ssidName from password, password from
                            // protocol), the exact inverse of applyEncryptionState, so a state
                            // read here writes back to the same router fields.
                            state.encryptType = listEntity.getMode();
                            state.ssidName = listEntity.getPassword();
                            state.password = listEntity.getProtocol();
                            callback.onResponse(new Response<>(state));
                        }
                    }
                });
    }

    /**
     * Builds a SET command from the state; any success is reported as an EmptyBean without looking
     * at the returned entity.
     */
    private void applyEncryptionState(String deviceMac, WifiEncryptionInfo.WifiEncryptionState encryptionState, Callback<EmptyBean> callback) {
        final DeviceEntity<CloneObject> reqEntity = new DeviceEntity<>(1,
                RouterTypeEnum.WIFI_ENCRYPTION_SET.getIndex());
        reqEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterWifiEncryptionReqEntity encryptionReqEntity = new RouterWifiEncryptionReqEntity();
        encryptionReqEntity.setMode(encryptionState.encryptType);
        encryptionReqEntity.setProtocol(encryptionState.password);
        encryptionReqEntity.setPassword(encryptionState.ssidName);
        reqEntity.setAttributeStatus(encryptionReqEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceMac), reqEntity, new SimpleGetCallback(callback) {
            @Override
            public void onFailure(RetCodeEnum errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Sends two ESPS requests in one batch, tagged with ids 1 and 2 (the SSID query and the 2.4G
     * encryption-support query), so the replies can be told apart in any order.
     */
    public void fetchEncryptionBatch(String mac, EspsErrCallback<WifiEncryptionInfo> callback) {
        List<EspsRequest> espsRequestList = new ArrayList<>();
        EspsRequest<EspsWifiComRequest> ssidRequest = new EspsRequest<>(1, 0);
        ssidRequest.setObject("esps.wifi");
        ssidRequest.setMethod("getssid");
        ssidRequest.setParam(EspsWifiComRequest.createEmptyRequestEntity());
        espsRequestList.add(ssidRequest);

        EspsRequest<EspsWifiBasicRequest> encryptRequest = new EspsRequest<>(2, 0);
        encryptRequest.setObject("esps.wifi.support");
        encryptRequest.setMethod("encryption");
        // Support is queried only for the 2.4G radio, matching the radio filter applied to the
        // SSID reply.
        encryptRequest.setParam(EspsWifiBasicRequest.createRequestEntity("2.4G"));
        espsRequestList.add(encryptRequest);

        // 10000 is the timeout value handed to the ESPS batch service.
        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(mac),
                espsRequestList,
                10000,
                new EspsBatchCallBack() {

                    @Override
                    public void onFailure(EspsRetCodeEnum errCode, String info) {
                        callback.onEspsFailure(errCode, info);
                    }

                    @Override
                    public void onSuccess(List<EspsResponse> espsResponseList) {
                        // Fewer than two replies means a query went unanswered, so the whole fetch
                        // fails.
                        if (espsResponseList == null || espsResponseList.size() < 2) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }

                        WifiEncryptionInfo info = new WifiEncryptionInfo();
                        // Each failed check returns at once, so the callback is called exactly
                        // once: with one failure or with the final response.
                        for (EspsResponse espsResponse : espsResponseList) {
                            switch (espsResponse.id) {
                                case 1:
                                    // The untyped result data is serialised back to JSON and
                                    // parsed again to get a typed entity, which is also cached in
                                    // the field for setSsidEncryption.
                                    ssidEntity = (EspsWifiSSIDEntity) GsonUtil.getInstance().fromJson(
                                            GsonUtil.getInstance().toJson(espsResponse.result.data),
                                            new TypeToken<EspsWifiSSIDEntity>() {
                                            }.getType());
                                    if (ssidEntity == null || ssidEntity.list == null || ssidEntity.list.size() <= 0) {
                                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                                        return;
                                    }
                                    // Only SSID1 on the 2.4G radio fills the state; if no entry
                                    // matches, the fields keep their defaults, and if several
                                    // match, the last one wins.
                                    info.encryptionState = new WifiEncryptionInfo.WifiEncryptionState();
                                    for (EspsWifiSSIDEntity.SSIDInfo ssidInfo: ssidEntity.list) {
                                        if (ssidInfo.index.equalsIgnoreCase("SSID1") && "2.4G".equalsIgnoreCase(ssidInfo.radio)) {
                                            // key, encrypt and auth map to ssidName, password and
                                            // encryptType, and setSsidEncryption writes them back
                                            // the same way.
                                            info.encryptionState.ssidName = ssidInfo.key;
                                            info.encryptionState.password = ssidInfo.encrypt;
                                            info.encryptionState.encryptType = ssidInfo.auth;
                                        }
                                    }
                                    break;

                                case 2:
                                    EspsWifiSupportEncryption encrytion = GsonUtil.getInstance().fromJson(
                                            GsonUtil.getInstance().toJson(espsResponse.result.data), EspsWifiSupportEncryption.class);
                                    info.encryptionList = new ArrayList<>();
                                    // An empty support list fails the fetch, while entries for
                                    // other radios are skipped, so a list with no 2.4G entry still
                                    // succeeds with an empty encryptionList.
                                    if (encrytion.encryptionList == null || encrytion.encryptionList.isEmpty()) {
                                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                                        return;
                                    }
                                    for (EspsWifiSupportEncryption.EncryptionInfo encryptionInfo : encrytion.encryptionList) {
                                        if ("2.4G".equalsIgnoreCase(encryptionInfo.radio)) {
                                            WifiEncryptionInfo.EncryptionInfo
                                                    encryptionInfo1 = new WifiEncryptionInfo.EncryptionInfo();
                                            encryptionInfo1.encryptName = encryptionInfo.defaultProtocol;
                                            encryptionInfo1.encryptType = encryptionInfo.encryptionMode;
                                            // Copies the protocol list into an array of the same
                                            // size.
                                            final String[] encryptSupportedModes = new String[encryptionInfo.protocol.size()];
                                            encryptionInfo.protocol.toArray(encryptSupportedModes);
                                            encryptionInfo1.supportedModes = encryptSupportedModes;
                                            info.encryptionList.add(encryptionInfo1);
                                        }
                                    }
                                    break;
                            }
                        }

                        // Reached only after every reply passed its checks; encryptionState or
                        // encryptionList stays null if no reply with that id came back, as when
                        // both replies carry id 1.
                        callback.onResponse(new Response<>(info));
                    }
                });
    }

    /**
     * Precondition: fetchEncryptionBatch must have stored ssidEntity; if it has not, this returns
     * without ever calling the callback.
     */
    public void setSsidEncryption(String mac, WifiEncryptionInfo.WifiEncryptionState state, EspsErrCallback<EmptyBean> callback) {
        if (ssidEntity == null) return;
        EspsRequest<EspsWifiSSIDEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.wifi");
        request.setMethod("setssid");

        // This local entity hides the cached field and receives only SSID1 entries, on any radio;
        // the cached SSIDInfo objects themselves are changed and reused, so the cache holds the
        // sent values even if the request fails.
        EspsWifiSSIDEntity ssidEntity = new EspsWifiSSIDEntity();
        ssidEntity.list = new ArrayList<>();
        for (EspsWifiSSIDEntity.SSIDInfo ssidInfo: this.ssidEntity.list) {
            if ("SSID1".equalsIgnoreCase(ssidInfo.index)) {
                // Turning encryption off sends auth "share", encrypt "none" and an empty key,
                // whatever the other state fields hold.
                if ("unset".equalsIgnoreCase(state.encryptType)) { //开关关闭逻辑
                    ssidInfo.auth = "share";
                    ssidInfo.encrypt = "none";
                    ssidInfo.key = "";
                } else {
                    ssidInfo.encrypt = state.password;
                    ssidInfo.auth = state.encryptType;
                    ssidInfo.key = state.ssidName;
                }
                ssidEntity.list.add(ssidInfo);
            }
        }
        request.setParam(ssidEntity);
        // The success result is not inspected; any success is reported as an EmptyBean.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(mac),
                request,0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum errCode, String info) {
                        callback.onEspsFailure(errCode, info);
                    }

                    @Override
                    public void onSuccess(EspsResult result) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
