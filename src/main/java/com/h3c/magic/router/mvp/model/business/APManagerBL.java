/*
 * Manages a router's access points over one of two protocols. Each public dispatcher sends ESPS
 * requests when protocolVersion is above 3 and SDK DeviceEntity commands otherwise, so protocol
 * version 4 and up takes the ESPS path. Replies are mapped into RouterAPInfo and RouterAPList,
 * whose fields are often reused to carry other values. The ESPS detail read caches the last 2.4G
 * and 5G radio entries in instance fields. setRadioStatus and setRadioParams build their setradio
 * requests from that cache, so a successful ESPS getApInfo must come before them, or they report
 * RET_FAILED. Results reach the caller through onResponse, and errors through onEspsFailure or
 * onFailure.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAPManagerGetInfoReqEntity;
import com.h3c.app.sdk.entity.RouterAPManagerGetInfoResEntity;
import com.h3c.app.sdk.entity.RouterAPManagerGetListResEntity;
import com.h3c.app.sdk.entity.RouterAPManagerLEDSetEntity;
import com.h3c.app.sdk.entity.RouterAPManagerNameSetEntity;
import com.h3c.app.sdk.entity.RouterAPManagerRebootEntity;
import com.h3c.app.sdk.entity.RouterAPManagerRestoreSettingEntity;
import com.h3c.app.sdk.entity.RouterAPManagerWifiSetEntity;
import com.h3c.app.sdk.entity.RouterAPManagerWifiSwitchEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.apcm.EspsAPListEntity;
import com.h3c.app.sdk.entity.esps.apcm.EspsApInfoEntity;
import com.h3c.app.sdk.entity.esps.apcm.EspsApLedEntity;
import com.h3c.app.sdk.entity.esps.apcm.EspsApRemarkEntity;
import com.h3c.app.sdk.entity.esps.apcm.EspsApcmRadioEntity;
import com.h3c.app.sdk.entity.esps.apcm.EspsApcmWirelessEntity;
import com.h3c.app.sdk.entity.esps.request.EspsAPRequestEntity;
import com.h3c.app.sdk.entity.esps.request.EspsStringListRequest;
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
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.h3c.magic.router.mvp.model.entity.RouterAPList;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description AP 管理的业务逻辑</p>
 */

public class APManagerBL {
    /**
     * Last parsed getwireless payload. It is assigned on every id 2 response before any null
     * check, so a failed parse leaves it null.
     */
    private EspsApcmWirelessEntity wirelessEntity;
    /**
     * 2.4G entry from the most recent getwireless reply. The radio setters copy its channel,
     * txPower, bandWidth, standard and status into new requests. A later reply without a 2.4G
     * entry leaves the previous value in place.
     */
    private EspsApcmWirelessEntity.WirelessData radio24Data;
    /**
     * 5G entry from the most recent getwireless reply, used by the radio setters like radio24Data.
     * It stays unchanged when the 5G entry was skipped because the AP reported no 5G support.
     */
    private EspsApcmWirelessEntity.WirelessData radio5Data;

    /**
     * Both radio caches start null, so the ESPS radio setters fail until getApInfo has loaded them
     * on this instance.
     */
    public APManagerBL() {
        new ArrayList<>();
    }

    /**
     * ESPS 协议 ，获取 AP 详情信息/getinfo, 获取AP 无线信息 /getwireless。
     *
     * @param deviceId
     * @param apSn
     * @param callback
     */
    private void getApInfoWithWireless(String deviceId, String apSn,
                                       EspsErrCallback<RouterAPInfo> callback) {
        // Both requests travel in one batch, so AP info and wireless data come back in a single
        // onSuccess. The first constructor argument, 1 or 2, is the id that onSuccess uses to tell
        // the two responses apart.
        List<EspsRequest> espsRequests = new ArrayList<>();

        // Request id 1 asks esps.apcm.ap for the AP's general info (getinfo), keyed by apSn.
        EspsRequest<EspsAPRequestEntity> infoRequest = new EspsRequest<>(1, 2);
        infoRequest.setObject("esps.apcm.ap");
        infoRequest.setMethod("getinfo");
        EspsAPRequestEntity espsAPRequestEntity = EspsAPRequestEntity.createRequestEntity(apSn);
        infoRequest.setParam(espsAPRequestEntity);

        espsRequests.add(infoRequest);

        // Request id 2 asks for the AP's radio list (getwireless). It gets its own request entity
        // built from the same apSn.
        EspsRequest<EspsAPRequestEntity> wifiRequest = new EspsRequest<>(2, 2);
        wifiRequest.setObject("esps.apcm.ap");
        wifiRequest.setMethod("getwireless");
        wifiRequest.setParam(EspsAPRequestEntity.createRequestEntity(apSn));

        espsRequests.add(wifiRequest);

        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequests, 0,
                new EspsBatchCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(List<EspsResponse> espsResponses) {
                        // A null or empty batch counts as failure, and no partial RouterAPInfo is
                        // delivered.
                        if (espsResponses == null || espsResponses.isEmpty()) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        } else {
                            // One RouterAPInfo collects fields from both responses and is
                            // delivered once, after the loop.
                            RouterAPInfo routerAPInfo = new RouterAPInfo();
                            for (EspsResponse espsResponse : espsResponses) {
                                int id = espsResponse.id;
                                if (id == 1) {
                                    // result.data is serialized to JSON with Gson and parsed back,
                                    // which converts whatever object the batch returns into a
                                    // typed EspsApInfoEntity.
                                    String data = GsonUtil.getInstance().toJson(espsResponse.result.data);
                                    EspsApInfoEntity espsApInfoEntity = GsonUtil.getInstance().fromJson(data,
                                            EspsApInfoEntity.class);
                                    // After reporting failure the loop continues, so onResponse
                                    // still fires at the end with these fields unset. The caller
                                    // can therefore receive both calls.
                                    if (espsApInfoEntity == null) {
                                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                                        continue;
                                    }
                                    routerAPInfo.setSerialNumber(espsApInfoEntity.sn);
                                    //用于传输名称
                                    routerAPInfo.setMacAddress(espsApInfoEntity.remark);
                                    routerAPInfo.setIpAddress(espsApInfoEntity.ip);
                                    //用于传输MAC地址
                                    routerAPInfo.setFirmwareVersion(espsApInfoEntity.mac);
                                    // Status "online", compared case-sensitively, maps to 1, and
                                    // any other value maps to 2. The list path uses the same rule.
                                    routerAPInfo.setApStatus(espsApInfoEntity.status.equals("online") ? 1 : 2);
                                    // A type of "panel", in any case, maps to 1 and everything
                                    // else maps to 2.
                                    routerAPInfo.setApType("panel".equalsIgnoreCase(espsApInfoEntity.type) ? 1 : 2);
                                    //用于传递版本号
                                    routerAPInfo.setDeviceType(espsApInfoEntity.version);
                                    // The LED state travels in ApRole. An empty value or
                                    // "notsupport" gives 3, "enable" gives 2, and anything else
                                    // gives 1. For example, "Disable" gives 1.
                                    if (TextUtils.isEmpty(espsApInfoEntity.ledStatus) ||
                                            "notsupport".equalsIgnoreCase(espsApInfoEntity.ledStatus)) {
                                        routerAPInfo.setApRole(3);
                                    } else {
                                        routerAPInfo.setApRole("enable".equalsIgnoreCase(espsApInfoEntity.ledStatus) ?
                                                2 : 1);
                                    }
                                    // A 3 in Wifi5GChannel marks a missing 5G radio. The 5G branch
                                    // below checks for it and skips the entry, so neither
                                    // radio5Data nor the 5G slots are set.
                                    if (espsApInfoEntity.support5g.equalsIgnoreCase("false")) {
                                        routerAPInfo.setWifi5GChannel(3);
                                    }

                                    // UpgradeInfo carries readable link text. For example, duplex
                                    // "full" with negrate "1000" becomes "1000M 全双工".
                                    routerAPInfo.setUpgradeInfo(formatLinkInfo(espsApInfoEntity.duplex,
                                            espsApInfoEntity.negrate));

                                    // Mode is 2 only when supportRestory equals "true" ignoring
                                    // case, and 1 otherwise. The SDK path fills the same slot from
                                    // getApReset.
                                    if (!TextUtils.isEmpty(espsApInfoEntity.supportRestory) &&
                                            "true".equalsIgnoreCase(espsApInfoEntity.supportRestory)) {
                                        routerAPInfo.setMode(2);
                                    } else {
                                        routerAPInfo.setMode(1);
                                    }

                                    // LinkStatus is 2 only when supportSearch equals "true"
                                    // ignoring case, and 1 otherwise. It is the same slot the SDK
                                    // path fills from getApSearch.
                                    if (!TextUtils.isEmpty(espsApInfoEntity.supportSearch) &&
                                            "true".equalsIgnoreCase(espsApInfoEntity.supportSearch)) {
                                        routerAPInfo.setLinkStatus(2);
                                    } else {
                                        routerAPInfo.setLinkStatus(1);
                                    }
                                } else if (id == 2) {
                                    // The wireless data goes through the same Gson round trip as
                                    // the info data.
                                    String wirelessData = GsonUtil.getInstance().toJson(espsResponse.result.data);
                                    EspsApcmWirelessEntity wirelessEntity = GsonUtil.getInstance()
                                            .fromJson(wirelessData, EspsApcmWirelessEntity.class);

                                    APManagerBL.this.wirelessEntity = wirelessEntity;

                                    List<EspsApcmWirelessEntity.WirelessData> wirelessDataList =
                                            wirelessEntity == null ? null : wirelessEntity.list;
                                    // With no radio list this response adds nothing, and the loop
                                    // moves on. The RouterAPInfo is still delivered with its radio
                                    // slots unset.
                                    if (null == wirelessDataList || wirelessDataList.isEmpty()) {
                                        continue;
                                    }

                                    for (EspsApcmWirelessEntity.WirelessData data : wirelessEntity.list) {
                                        // Radio names match case-insensitively. Entries that are
                                        // neither "2.4G" nor "5G" are ignored.
                                        if (data.radio.equalsIgnoreCase("2.4G")) {
                                            // This caches the entry so the radio setters can
                                            // resend its unchanged fields.
                                            radio24Data = data;
                                            // 2.4G layout: WifiStatus carries the channel,
                                            // WifiPower the power level and WifiChannel the
                                            // on/off state.
                                            routerAPInfo.setWifiStatus(data.channel);
                                            // Power maps TADIO_HHIGH or TADIO_HIGH to 1,
                                            // TADIO_NOMAL to 2, and TADIO_LOWWER or any unknown
                                            // value to 3. setRadioParams writes 1 back as
                                            // TADIO_HHIGH, so a TADIO_HIGH read and then saved
                                            // comes back as TADIO_HHIGH.
                                            if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName()
                                                    .equalsIgnoreCase(data.txPower) ||
                                                    WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HIGH.getName()
                                                            .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifiPower(1);

                                            } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName()
                                                    .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifiPower(2);
                                            } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName()
                                                    .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifiPower(3);
                                            } else {
                                                routerAPInfo.setWifiPower(3);
                                            }

                                            // Only an exact, case-sensitive "enable" gives 2.
                                            // Every other value, including "Enable", gives 1.
                                            routerAPInfo.setWifiChannel("enable".equals(data.status) ? 2 : 1);
                                        } else if (data.radio.equalsIgnoreCase("5G")) {
                                            // 5G 不支持时跳过
                                            if (routerAPInfo.getWifi5GChannel() == 3) {
                                                continue;
                                            }
                                            // The 5G slots are laid out as follows: ApCount holds
                                            // the channel, Wifi5GStatus holds the power level and
                                            // Wifi5GChannel holds the on/off state.
                                            radio5Data = data;
                                            routerAPInfo.setApCount(data.channel);
                                            // This uses the same power mapping as the 2.4G branch:
                                            // 1 for TADIO_HHIGH or TADIO_HIGH, 2 for TADIO_NOMAL,
                                            // and 3 for everything else.
                                            if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName()
                                                    .equalsIgnoreCase(data.txPower) ||
                                                    WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HIGH.getName()
                                                            .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifi5GStatus(1);

                                            } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName()
                                                    .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifi5GStatus(2);
                                            } else if (WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName()
                                                    .equalsIgnoreCase(data.txPower)) {
                                                routerAPInfo.setWifi5GStatus(3);
                                            } else {
                                                routerAPInfo.setWifi5GStatus(3);
                                            }
                                            // This replaces the Wifi5GChannel value with 2 or 1.
                                            // That is safe here only because entries carrying the
                                            // 3 marker were skipped above.
                                            routerAPInfo.setWifi5GChannel("enable".equals(data.status) ? 2 : 1);
                                        }
                                    }
                                }
                            }

                            // The reply goes out once, after both responses are processed. Which
                            // slots are filled depends on which responses arrived and parsed.
                            callback.onResponse(new Response<>(routerAPInfo));
                        }

                    }

                });
    }

    /**
     * @param protocolVersion 是否支持 ESP 协议
     * @param deviceId        设备 ID
     * @param apSn            AP 序列号
     * @param callback        回调
     */
    public void resetAp(int protocolVersion, String deviceId, String apSn, EspsErrCallback<EmptyBean> callback) {
        // Versions above 3 send the ESPS factory command keyed by apSn. Older versions send the
        // SDK restore-setting command.
        if (protocolVersion > 3) {
            resetFactory(deviceId, apSn, callback);
        } else {
            restoreSetting(deviceId, apSn, callback);
        }
    }

    /**
     * @param protocolVersion 是否支持 ESPS 协议
     * @param deviceId        设备 ID
     * @param apSn            AP 序列号
     */
    public void rebootAp(int protocolVersion, String deviceId, String apSn, EspsErrCallback<EmptyBean> callback) {
        // Versions above 3 send ESPS reboot on esps.apcm. Older versions send the SDK
        // AP_MANAGER_REBOOT command.
        if (protocolVersion > 3) {
            rebootApEsps(deviceId, apSn, callback);
        } else {
            rebootApDevice(deviceId, apSn, callback);
        }
    }

    /**
     * Sends a GET command of type AP_MANAGER_GET_INFO for one apSn. The reply's attribute status
     * must be a RouterAPManagerGetInfoResEntity, and its values are copied into the same
     * RouterAPInfo slots the ESPS path fills. Unlike the ESPS path, it does not fill the radio
     * caches.
     */
    private void getApInfoDevice(String deviceId, String apSn, Callback<RouterAPInfo> callback) {
        DeviceEntity<RouterAPManagerGetInfoReqEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_GET_INFO.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        RouterAPManagerGetInfoReqEntity reqStatus = new RouterAPManagerGetInfoReqEntity();
        reqStatus.setApSn(apSn);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService()
                .sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errorCode) {
                        callback.onFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        // A null reply or an attribute of another type is reported as RET_FAILED
                        // with an empty error code.
                        if (deviceEntity == null
                                || !(deviceEntity.getAttributeStatus() instanceof RouterAPManagerGetInfoResEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        RouterAPManagerGetInfoResEntity resEntity =
                                (RouterAPManagerGetInfoResEntity) deviceEntity.getAttributeStatus();
                        RouterAPInfo routerAPInfo = new RouterAPInfo();

                        routerAPInfo.setSerialNumber(resEntity.getApSn());
                        routerAPInfo.setMacAddress(resEntity.getApName());
                        routerAPInfo.setIpAddress(resEntity.getApIp());

                        //用于传AP的Mac
                        routerAPInfo.setFirmwareVersion(resEntity.getApMac());

                        routerAPInfo.setApStatus(resEntity.getApStatus());
                        routerAPInfo.setApType(resEntity.getApType());
                        //用于传AP的版本
                        routerAPInfo.setDeviceType(resEntity.getCurrentVersion());

                        // WifiChannel carries the 2.4G on/off state, the same slot the ESPS path
                        // uses.
                        routerAPInfo.setWifiChannel(resEntity.getWifiStatus());

                        // 利用meshLevel 字段传带宽
                        routerAPInfo.reserveMeshLevel(resEntity.getWifiBandWidth());

                        // Slot layout matches the ESPS path. For 2.4G, WifiPower holds power
                        // and WifiStatus holds the channel. For 5G, Wifi5GChannel holds status,
                        // Wifi5GStatus holds power and ApCount holds the channel.
                        routerAPInfo.setWifiPower(resEntity.getWifiPower());
                        routerAPInfo.setWifiStatus(resEntity.getWifiChannel());

                        routerAPInfo.setWifi5GChannel(resEntity.getWifi5GStatus());
                        // Wifi5GPower receives the 5G bandwidth value. The ESPS path never sets
                        // this slot.
                        routerAPInfo.setWifi5GPower(resEntity.getWifi5GBandWidth());
                        routerAPInfo.setWifi5GStatus(resEntity.getWifi5GPower());
                        routerAPInfo.setApCount(resEntity.getWifi5GChannel());

                        // ApRole carries the LED state, the same slot the ESPS path fills from
                        // ledStatus.
                        routerAPInfo.setApRole(resEntity.getLedState());

                        //用连接状态字段传 AP 是否支持扫描接入
                        routerAPInfo.setLinkStatus(resEntity.getApSearch());

                        // The port status is passed through as is. The ESPS path builds this text
                        // with formatLinkInfo instead.
                        routerAPInfo.setUpgradeInfo(resEntity.getPortStatus());

                        //用模式字段传 AP 是否支持恢复出厂
                        routerAPInfo.setMode(resEntity.getApReset());

                        //将双频同步传送信号强度
                        routerAPInfo.setSignal(resEntity.getDualbandSync());

                        callback.onResponse(new Response<>(routerAPInfo));
                    }
                });
    }

    /**
     * Versions above 3 read the list over ESPS getlist. Older versions use the SDK
     * AP_MANAGER_GET_LIST command.
     */
    public void getApList(int protocolVersion, String deviceId, EspsErrCallback<RouterAPList> callback) {
        if (protocolVersion > 3) {
            getApListEsps(deviceId, callback);
        } else {
            getApListDevice(deviceId, callback);
        }
    }

    /**
     * Sends a SET command of type AP_MANAGER_RESTORE_SETTING. The AP serial goes into the entity's
     * setApReboot field. It takes a plain Callback, so resetAp can pass its EspsErrCallback here.
     */
    public void restoreSetting(String deviceId,
                               String apSn,
                               Callback<EmptyBean> callback) {

        DeviceEntity<RouterAPManagerRestoreSettingEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_RESTORE_SETTING.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterAPManagerRestoreSettingEntity reqStatus = new RouterAPManagerRestoreSettingEntity();
        reqStatus.setApReboot(apSn);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new SimpleSetCallback(callback));
    }


    /**
     * Only the ESPS branch fills radio24Data and radio5Data. On older versions the ESPS radio
     * setters are never reached.
     */
    public void getApInfo(int protocolVersion, String deviceId, String apSn, EspsErrCallback<RouterAPInfo> base) {
        if (protocolVersion > 3) {
            getApInfoWithWireless(deviceId, apSn, base);
        } else {
            getApInfoDevice(deviceId, apSn, base);
        }
    }

    /**
     * 根据{@code protocolVersion} 协议是否使用ESPS 协议，决定是发送ESPS 协议还是SDK 协议
     *
     * @param protocolVersion 协议版本
     * @param deviceId        设备ID
     * @param apSn            SN
     * @param ledStatus       LED 状态
     * @param base            回调
     */
    public void setLedStatus(int protocolVersion, String deviceId, String apSn, int ledStatus,
                             EspsErrCallback<EmptyBean> base) {
        // On ESPS, ledStatus 3 sends an esps.apcm find request instead of ledctl, and any other
        // value goes to setApLedCtl. The SDK path passes the value, including 3, through
        // unchanged.
        if (protocolVersion > 3) {
            if (ledStatus == 3) {
                findAp(deviceId, apSn, base);
            } else {
                setApLedCtl(deviceId, apSn, ledStatus, base);
            }
        } else {
            setApLed(deviceId, apSn, ledStatus, base);
        }
    }

    /**
     * On ESPS the name is stored as the AP's remark. getApInfoWithWireless reads that remark back
     * as the name, and getApListEsps prefers it over the hostname.
     */
    public void updateApName(int protocolVersion, String deviceId, String apSn, String apName,
                                EspsErrCallback<EmptyBean> base) {
        if (protocolVersion > 3) {
            setApRemark(deviceId, apSn, apName, base);
        } else {
            setApName(deviceId, apSn, apName, base);
        }
    }

    /**
     * Sends esps.apcm find with a string list built from the single apIdx. Success only signals
     * completion, because the result content is not read.
     */
    public void findAp(String deviceId, String apIdx, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsStringListRequest> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm");
        request.setMethod("find");
        EspsStringListRequest espsStringListRequest = EspsStringListRequest.createRequestEntity(apIdx);
        request.setParam(espsStringListRequest);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sends factory on esps.apcm.ap. It reuses EspsApLedEntity with only apIdx set and leaves
     * status unset.
     */
    public void resetFactory(String deviceId, String apIdx, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsApLedEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm.ap");
        request.setMethod("factory");
        EspsApLedEntity entity = new EspsApLedEntity();
        entity.apIdx = apIdx;
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }


    /**
     * isRadio24G matters only on the ESPS path, which changes one radio per call. The SDK path
     * always sends both statuses together.
     */
    public void setRadio(int protocolVersion, String deviceId, String apSn, boolean isRadio24G,
                         int wifiStatus, int wifi5GStatus, EspsErrCallback<EmptyBean> base) {
        if (protocolVersion > 3) {
            setRadioStatus(deviceId, apSn, isRadio24G, wifiStatus, wifi5GStatus, base);
        } else {
            setWifiSwitch(deviceId, apSn, wifiStatus, wifi5GStatus, base);
        }
    }

    /**
     * On ESPS only the band chosen by isRadio24G is sent, and the other band's power and channel
     * arguments are ignored. The SDK path sends all four values in one command.
     */
    public void setWifiRadio(int protocolVersion, String deviceId, String apSn, boolean isRadio24G,
                             int rf24Power, int rf24GChannel, int rf5Power, int rf5Channel,
                             EspsErrCallback<EmptyBean> base) {
        if (protocolVersion > 3) {
            setRadioParams(deviceId, apSn, isRadio24G, rf24Power, rf24GChannel, rf5Power, rf5Channel, base);
        } else {
            setWifiPower(deviceId, apSn, rf24Power, rf24GChannel, rf5Power, rf5Channel, base);
        }
    }

    /**
     * Sets both bands' on/off states in one SET command of type AP_MANAGER_WIFI_SWITCH. It uses
     * updateDeviceAt with an extra 10000 argument, where the other SDK setters call updateDevice.
     */
    private void setWifiSwitch(String deviceId,
                              String apSn,
                              int wifiStatus,
                              int wifi5GStatus,
                              Callback<EmptyBean> callback) {

        DeviceEntity<RouterAPManagerWifiSwitchEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_WIFI_SWITCH.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterAPManagerWifiSwitchEntity reqStatus = new RouterAPManagerWifiSwitchEntity();
        reqStatus.setApSn(apSn);
        reqStatus.setWifiStatus(wifiStatus);
        reqStatus.setWifi5GStatus(wifi5GStatus);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, 10000, new SimpleSetCallback(callback));
    }

    /**
     * Builds a full setradio entity for one radio in which only status is new. Channel, txPower,
     * bandWidth and standard are copied from the cached entry so the other settings are resent
     * with their last read values.
     */
    public void setRadioStatus(String deviceId, String apIdx, boolean isRadio24G, int wifiStatus,
                               int wifi5GStatus, EspsErrCallback<EmptyBean> callback) {
        // This fails without sending anything when the cache for the chosen band is empty, for
        // example when getApInfo has not run over ESPS on this instance.
        if (isRadio24G && radio24Data == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            return;
        }
        if (!isRadio24G && radio5Data == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            return;
        }
        EspsApcmRadioEntity entity = new EspsApcmRadioEntity();
        entity.apIdx = apIdx;
        if (isRadio24G) {
            entity.radio = "2.4G";
            // 2 means "enable" and any other value means "disable". wifi5GStatus is ignored in
            // this branch.
            entity.status = wifiStatus == 2 ? "enable" : "disable";
            entity.channel = radio24Data.channel;
            entity.txPower = radio24Data.txPower;
            entity.bandWidth = radio24Data.bandWidth;
            entity.standard = radio24Data.standard;
        } else {
            entity.radio = "5G";
            // For 5G, only wifi5GStatus is read. 2 means "enable" and any other value means
            // "disable".
            entity.status = wifi5GStatus == 2 ? "enable" : "disable";
            entity.channel = radio5Data.channel;
            entity.txPower = radio5Data.txPower;
            entity.bandWidth = radio5Data.bandWidth;
            entity.standard = radio5Data.standard;
        }

        EspsRequest<EspsApcmRadioEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm.ap");
        request.setMethod("setradio");
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sets power and channel for both bands in one SET command of type AP_MANAGER_WIFI_SET. It
     * passes a 15000 argument to updateDeviceAt.
     */
    private void setWifiPower(String deviceId,
                              String apSn,
                              int wifiPower,
                              int wifiChannel,
                              int wifi5GPower,
                              int wifi5GChannel,
                              Callback<EmptyBean> callback) {
        DeviceEntity<RouterAPManagerWifiSetEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_WIFI_SET.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterAPManagerWifiSetEntity reqStatus = new RouterAPManagerWifiSetEntity();
        reqStatus.setApSn(apSn);

        reqStatus.setWifiPower(wifiPower);
        reqStatus.setWifiChannel(wifiChannel);
        reqStatus.setWifi5GPower(wifi5GPower);
        reqStatus.setWifi5GChannel(wifi5GChannel);

        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, 15000, new SimpleSetCallback(callback));
    }

    /**
     * Sends setradio for one band with a new channel and power level. Status, bandwidth and
     * standard are copied from the cached entry, so the cache must be loaded first.
     */
    private void setRadioParams(String deviceId, String apIdx, boolean isRadio24G, int txPower24,
                                int channel24, int txPower5, int channel5,
                                EspsErrCallback<EmptyBean> callback) {
        if (isRadio24G && radio24Data == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            return;
        }
        if (!isRadio24G && radio5Data == null) {
            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
            return;
        }
        EspsApcmRadioEntity entity = new EspsApcmRadioEntity();
        entity.apIdx = apIdx;
        if (isRadio24G) {
            entity.radio = "2.4G";
            entity.channel = channel24;
            // 1 becomes TADIO_HHIGH, 2 becomes TADIO_NOMAL, and any other value becomes
            // TADIO_LOWWER. This reverses the read mapping, except that TADIO_HIGH never comes
            // back out.
            if (txPower24 == 1) {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName();
            } else if (txPower24 == 2) {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName();
            } else {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName();
            }
            // The on/off status is kept as last read, so changing the power or channel does not
            // switch the radio.
            entity.status = radio24Data.status;
            entity.bandWidth = radio24Data.bandWidth;
            entity.standard = radio24Data.standard;
        } else {
            entity.radio = "5G";
            entity.status = radio5Data.status;
            entity.channel = channel5;
            // The 5G power uses the same mapping as 2.4G: 1 becomes TADIO_HHIGH, 2 becomes
            // TADIO_NOMAL, and anything else becomes TADIO_LOWWER.
            if (txPower5 == 1) {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_HHIGH.getName();
            } else if (txPower5 == 2) {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_NOMAL.getName();
            } else {
                entity.txPower = WifiAdvanceInfo.WifiRadioInfo.RadioCtrlEnum.TADIO_LOWWER.getName();
            }
            entity.bandWidth = radio5Data.bandWidth;
            entity.standard = radio5Data.standard;
        }

        EspsRequest<EspsApcmRadioEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm.ap");
        request.setMethod("setradio");
        request.setParam(entity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sends the LED state unchanged in a SET command of type AP_MANAGER_LED_SET. setLedStatus can
     * route the value 3 here on the SDK path.
     */
    private void setApLed(String deviceId,
                          String apSn,
                          int ledStatus,
                          Callback<EmptyBean> callback) {

        DeviceEntity<RouterAPManagerLEDSetEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_LED_SET.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterAPManagerLEDSetEntity reqStatus = new RouterAPManagerLEDSetEntity();
        reqStatus.setApSn(apSn);
        reqStatus.setLedStatus(ledStatus);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new SimpleSetCallback(callback));
    }

    /**
     * Sends ledctl with "enable" for 2 and "disable" for any other value. setLedStatus never
     * routes 3 here, because 3 becomes a find request.
     */
    private void setApLedCtl(String deviceId, String apIdx, int ledStatus, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsApLedEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm.ap");
        request.setMethod("ledctl");
        EspsApLedEntity entity = new EspsApLedEntity();
        entity.status = ledStatus == 2 ? "enable" : "disable";
        entity.apIdx = apIdx;
        request.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sets the AP name by serial in a SET command of type AP_MANAGER_NAME_SET. It is the SDK
     * counterpart of setApRemark.
     */
    private void setApName(String deviceId,
                           String apSn,
                           String apName,
                           Callback<EmptyBean> callback) {

        DeviceEntity<RouterAPManagerNameSetEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_NAME_SET.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterAPManagerNameSetEntity reqStatus = new RouterAPManagerNameSetEntity();
        reqStatus.setApSn(apSn);
        reqStatus.setApName(apName);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new SimpleSetCallback(callback));
    }

    /**
     * 设置备注
     *
     * @param deviceId 设备
     * @param apIdx    index
     * @param remark   备注
     * @param callback 回调
     */
    private void setApRemark(String deviceId, String apIdx, String remark, EspsErrCallback<EmptyBean> callback) {
        // Sends setremark on esps.apcm.ap with the AP index and the new remark.
        EspsRequest<EspsApRemarkEntity> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm.ap");
        request.setMethod("setremark");
        EspsApRemarkEntity entity = new EspsApRemarkEntity();
        entity.apIdx = apIdx;
        entity.remark = remark;
        request.setParam(entity);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sends a SET command of type AP_MANAGER_REBOOT. The serial goes into setApReboot, the same
     * field name restoreSetting uses on its own entity.
     */
    public void rebootApDevice(String deviceId,
                               String apSn,
                               Callback<EmptyBean> callback) {

        DeviceEntity<RouterAPManagerRebootEntity> reqNode =
                new DeviceEntity<>(1, RouterTypeEnum.AP_MANAGER_REBOOT.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterAPManagerRebootEntity reqStatus = new RouterAPManagerRebootEntity();
        reqStatus.setApReboot(apSn);
        reqNode.setAttributeStatus(reqStatus);

        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new SimpleSetCallback(callback));
    }

    /**
     * Sends esps.apcm reboot with a string list holding the single apIdx. It uses the same request
     * shape as findAp.
     */
    public void rebootApEsps(String deviceId, String apIdx, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsStringListRequest> request = new EspsRequest<>(1, 2);
        request.setObject("esps.apcm");
        request.setMethod("reboot");
        EspsStringListRequest espsStringListRequest = EspsStringListRequest.createRequestEntity(apIdx);
        request.setParam(espsStringListRequest);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 0,
                null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Sends a GET command of type AP_MANAGER_GET_LIST with an empty CloneObject as its attribute.
     * Each returned group entry becomes one ApListInfo.
     */
    private void getApListDevice(String deviceId, Callback<RouterAPList> callback) {
        DeviceEntity<CloneObject> reqNode = new DeviceEntity<>(1,
                RouterTypeEnum.AP_MANAGER_GET_LIST.getIndex());
        reqNode.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        reqNode.setAttributeStatus(new CloneObject());

        ServiceFactory.getDeviceService()
                .sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceId), reqNode, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errorCode) {
                        callback.onFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> cloneObjectDeviceEntity) {
                        if (cloneObjectDeviceEntity == null || !(cloneObjectDeviceEntity
                                .getAttributeStatus() instanceof RouterAPManagerGetListResEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        RouterAPManagerGetListResEntity resEntity = (RouterAPManagerGetListResEntity)
                                cloneObjectDeviceEntity.getAttributeStatus();

                        RouterAPList routerAPList = new RouterAPList();
                        // The AP count comes from getApNumber as the device reports it, not from
                        // the size of the list.
                        routerAPList.reserveIndex(resEntity.getApNumber());

                        List<RouterAPList.ApListInfo> apListInfoList = new ArrayList<>();
                        // Each field is copied one to one. Unlike the ESPS list, there is no
                        // remark or hostname fallback for the name.
                        for (RouterAPManagerGetListResEntity.ApGroupList espsNew_bean : resEntity.getApGroupList()) {
                            RouterAPList.ApListInfo apListInfo = new RouterAPList.ApListInfo();
                            apListInfo.setApSn(espsNew_bean.getApSn());
                            apListInfo.setApName(espsNew_bean.getApName());
                            apListInfo.setApStatus(espsNew_bean.getApStatus());
                            apListInfo.setApType(espsNew_bean.getApType());
                            apListInfo.setDeviceType(espsNew_bean.getDeviceType());
                            apListInfo.setWifiStatus(espsNew_bean.getWifiStatus());
                            apListInfo.setWifiPower(espsNew_bean.getWifiPower());
                            apListInfo.setWifiChannel(espsNew_bean.getWifiChannel());
                            apListInfo.setWifi5GStatus(espsNew_bean.getWifi5GStatus());
                            apListInfo.setWifi5GPower(espsNew_bean.getWifi5GPower());
                            apListInfo.setWifi5GChannel(espsNew_bean.getWifi5GChannel());

                            apListInfoList.add(apListInfo);
                        }

                        routerAPList.setApList(apListInfoList);

                        callback.onResponse(new Response<>(routerAPList));
                    }
                });
    }

    /**
     * 从ESPS协议获取AP 列表
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    private void getApListEsps(String deviceId, EspsErrCallback<RouterAPList> callback) {
        // This request is built with 0 as its second constructor argument where the other ESPS
        // requests use 2. It passes EspsAPListEntity.class, so result.data arrives already typed
        // and needs no Gson round trip.
        EspsRequest<EspsStringListRequest> request = new EspsRequest<>(1, 0);
        request.setObject("esps.apcm");
        request.setMethod("getlist");
        EspsStringListRequest espsStringListRequest = EspsStringListRequest.createEmptyRequestEntity();
        request.setParam(espsStringListRequest);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), request, 10000,
                EspsAPListEntity.class, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum rce, String errorCode) {
                        callback.onEspsFailure(rce, errorCode);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // A missing payload or one of another type is treated as failure.
                        if (null == espsResult.data || !(espsResult.data instanceof EspsAPListEntity)) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        RouterAPList routerAPList = new RouterAPList();
                        // The list starts empty, so an AP-less reply still yields a RouterAPList
                        // with an empty list and no reserved count.
                        routerAPList.setApList(new ArrayList<>());


                        EspsAPListEntity espsResultData = (EspsAPListEntity) espsResult.data;
                        if (espsResultData.list == null || espsResultData.list.isEmpty()) {
                            callback.onResponse(new Response<>(routerAPList));
                            return;
                        }

                        // AP 数量
                        routerAPList.reserveIndex(espsResultData.list.size());

                        for (EspsAPListEntity.ApInfo espsBean : espsResultData.list) {
                            RouterAPList.ApListInfo apListInfo = new RouterAPList.ApListInfo();
                            // The name is the remark when it is non-empty, otherwise the hostname.
                            // The hostname also fills deviceType below.
                            if (!TextUtils.isEmpty(espsBean.remark)) {
                                apListInfo.setApName(espsBean.remark);
                            } else {
                                apListInfo.setApName(espsBean.hostname);
                            }
                            apListInfo.setApSn(espsBean.sn);
                            // Only an exact, case-sensitive "online" gives 1, and every other
                            // status gives 2.
                            apListInfo.setApStatus(espsBean.status.equals("online") ? 1 : 2);
                            // 当前无线信道
                            apListInfo.setWifiChannel(espsBean.channel);
                            // Missing 5G support is flagged through Wifi5GStatus with the
                            // UNSUPPORT index. This differs from the detail path, which puts 3 in
                            // Wifi5GChannel. Otherwise Wifi5GStatus is left unset.
                            if (espsBean.support5g.equalsIgnoreCase("false")) {
                                apListInfo.setWifi5GStatus(RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex());
                            }
                            // 当前5G信道
                            apListInfo.setWifi5GChannel(espsBean.channel5g);
                            apListInfo.setApType("panel".equalsIgnoreCase(espsBean.type) ? 1 : 2);
                            // 设备型号
                            apListInfo.setDeviceType(espsBean.hostname);
                            routerAPList.getApList().add(apListInfo);
                        }
                        callback.onResponse(new Response<>(routerAPList));
                    }
                });
    }

    /**
     * Builds the text "rate duplex" for the AP's port link. For example, ("half", "100") gives
     * "100M 半双工", ("auto", "1G") gives "1G Auto", and a null or "unlink" value for either argument
     * gives "未连接".
     */
    public String formatLinkInfo(String duplex, String negotiateRate) {
        if (TextUtils.isEmpty(duplex) || TextUtils.isEmpty(negotiateRate) || duplex
                .equalsIgnoreCase("unlink") || negotiateRate.equalsIgnoreCase("unlink")) {
            return "未连接";
        }

        String duplexStr;
        // Duplex matches ignore case. Any value other than full or half, such as "auto", becomes
        // "Auto".
        if ("full".equalsIgnoreCase(duplex)) {
            duplexStr = "全双工";
        } else if ("half".equalsIgnoreCase(duplex)) {
            duplexStr = "半双工";
        } else {
            duplexStr = "Auto";
        }

        String rateStr = negotiateRate;
        // The unit "M" is added only when the rate lacks a trailing "G" or "M". The check is
        // case-sensitive, so "1g" becomes "1gM".
        if (!negotiateRate.endsWith("G") && !negotiateRate.endsWith("M")) {
            rateStr += "M";
        }

        return rateStr + " " + duplexStr;
    }
}
