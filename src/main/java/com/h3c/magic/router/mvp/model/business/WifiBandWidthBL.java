/*
 * Reads and changes a router's 2.4G and 5G WiFi mode and bandwidth, choosing the protocol by
 * gwCommVersion: values above 3 use ESPS requests, lower values use DeviceEntity router config
 * commands. Each read merges the supported mode/bandwidth options with the current state into one
 * WifiModeBandwidthInfo and hands it to the callback. In that object, modeList and
 * wifiMode/bandwidth carry 2.4G data, while bandwidthList and channel/country carry the 5G mode
 * and bandwidth. The ESPS setters edit the basicEntity kept by getBandWidthInfoByEsps and send it
 * back whole, so an ESPS read must succeed before any ESPS write.
 */
package com.h3c.magic.router.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterWifiBandWidthInfoEntity;
import com.h3c.app.sdk.entity.RouterWifiBandWidthListEntity;
import com.h3c.app.sdk.entity.RouterWifiBandWidthReqEntity;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsWifiBasicRequest;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiBasicEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiSupportBand;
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
import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi频宽设置业务层实现
 */
public class WifiBandWidthBL {
    /**
     * Result of the legacy read path, replaced on every fetchBandWidthInfo call and filled in two
     * steps by the chained requests.
     */
    WifiModeBandwidthInfo bandWidthInfo;
    /**
     * Last getbasic result from the ESPS read. The ESPS setters change it in place and send it
     * back, so it stays null, and the setters fail, until getBandWidthInfoByEsps has succeeded.
     */
    private EspsWifiBasicEntity basicEntity;

    /**
     * API方法，获取WiFi频宽设置基础信息
     */
    public void getBandWidthInfo(final int gwCommVersion, String sn,
                                 final EspsErrCallback<WifiModeBandwidthInfo> callback) {
        // For example, version 4 goes to ESPS and version 3 to the router path. The
        // EspsErrCallback is accepted where a Callback is expected, so legacy failures arrive
        // through onFailure and ESPS failures through onEspsFailure.
        if (gwCommVersion > 3) {
            getBandWidthInfoByEsps(sn, callback);
        } else {
            fetchBandWidthInfo(sn, callback);
        }
    }

    /**
     * API方法，设置2.4G频宽
     */
    public void setBandWidth24G(final int gwCommVersion, String sn, WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState24G, final EspsErrCallback<EmptyBean> callback) {
        // Same version split as the read: above 3 uses ESPS and needs a prior ESPS read, otherwise
        // a router SET command is sent.
        if (gwCommVersion > 3) {
            setBandWidth24GByEsps(sn, bandwidthState24G, callback);
        } else {
            setBandWidth24GByRouter(sn, bandwidthState24G, callback);
        }
    }
    /**
     * API方法，设置5G频宽
     */
    public void setBandWidth5G(final int gwCommVersion, String sn,  WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState5G, final EspsErrCallback<EmptyBean> callback) {
        // Same version split as the 2.4G setter, but it changes only the 5G radio.
        if (gwCommVersion > 3) {
            setBandWidth5GByEsps(sn, bandwidthState5G, callback);
        } else {
            setBandWidth5GByRouter(sn, bandwidthState5G, callback);
        }
    }

    /**
     * 获取WiFi频宽设置基础信息
     */
    public void fetchBandWidthInfo(final String sn, final Callback<WifiModeBandwidthInfo> callback) {
        // A fresh object is filled in place by queryBandWidthList and returned as the response
        // body, so the reassignment below refers to the same instance.
        bandWidthInfo = new WifiModeBandwidthInfo();
        queryBandWidthList(bandWidthInfo, sn, new Callback<WifiModeBandwidthInfo>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String retMsg) {
                callback.onFailure(retCodeEnum, retMsg);
            }

            @Override
            public void onResponse(Response<WifiModeBandwidthInfo> response) {
                bandWidthInfo = response.getBody();
                // The current state is requested only after the option lists arrive, so the
                // callback gets exactly one outcome: the first failure, or the completed object.
                getBandWidthState(sn, new Callback<WifiModeBandwidthInfo.WifiModeBandwidthState>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String retMsg) {
                        callback.onFailure(retCodeEnum, retMsg);
                    }

                    @Override
                    public void onResponse(Response<WifiModeBandwidthInfo.WifiModeBandwidthState> response) {
                        // Attaching the state last means the caller never sees an object that has
                        // option lists but no current state.
                        bandWidthInfo.modeBandwidthState = response.getBody();
                        callback.onResponse(new Response<>(bandWidthInfo));
                    }
                });
            }
        });
    }

    /**
     * 查询整机WiFi频宽设置
     */
    private void queryBandWidthList(final WifiModeBandwidthInfo c, String sn,
                                    final Callback<WifiModeBandwidthInfo> callback) {
        // A GET with an empty CloneObject attribute asks the router for its whole bandwidth option
        // list.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_BAND_WIDTH_LIST.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        CloneObject param = new CloneObject();
        deviceEntity.setAttributeStatus(param);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(sn), deviceEntity,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> response) {
                        // Any response that is not a RouterWifiBandWidthListEntity, including
                        // null, is reported as RET_FAILED with an empty message.
                        if (response != null && response.getAttributeStatus() instanceof RouterWifiBandWidthListEntity) {
                            RouterWifiBandWidthListEntity entity = (RouterWifiBandWidthListEntity) response.getAttributeStatus();
                            List<WifiModeBandwidthInfo.ModeBandwidthInfo> modeList = new ArrayList<>();
                            // A null or empty config leaves modeList empty rather than null.
                            if (entity.getConfig() != null && entity.getConfig().size() != 0) {
                                for (RouterWifiBandWidthListEntity.ModeBandWidthInfo  modeInfo : entity.getConfig()) {

                                    WifiModeBandwidthInfo.ModeBandwidthInfo bandwidthInfo = new WifiModeBandwidthInfo.ModeBandwidthInfo();
                                    bandwidthInfo.mode = modeInfo.getMode();
                                    if (!TextUtils.isEmpty(modeInfo.getBandWidthList())) {
                                        // A comma-joined value such as "20,40" becomes
                                        // ["20","40"]; an empty value leaves bandwidths null.
                                        bandwidthInfo.bandwidths = modeInfo.getBandWidthList().split(",");
                                    }
                                    modeList.add(bandwidthInfo);
                                }
                            }

                            List<WifiModeBandwidthInfo.ModeBandwidthInfo> bandwidthList = new ArrayList<>();
                            // The 5G options go into bandwidthList, mirroring how the 2.4G options
                            // go into modeList.
                            if (entity.getConfig5G() != null && entity.getConfig5G().size() != 0) {
                                for (RouterWifiBandWidthListEntity.ModeBandWidthInfo bandWidth5GInfo : entity.getConfig5G()) {
                                    WifiModeBandwidthInfo.ModeBandwidthInfo bandwidthInfo = new WifiModeBandwidthInfo.ModeBandwidthInfo();
                                    bandwidthInfo.mode = bandWidth5GInfo.getMode();
                                    if (!TextUtils.isEmpty(bandWidth5GInfo.getBandWidthList())) {
                                        bandwidthInfo.bandwidths = bandWidth5GInfo.getBandWidthList().split(",");
                                    }
                                    bandwidthList.add(bandwidthInfo);
                                }
                            }
                            // Both lists are always assigned, even when empty, before the shared
                            // object is returned.
                            c.modeList = modeList;
                            c.bandwidthList = bandwidthList;
                            callback.onResponse(new Response<>(c));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        callback.onFailure(retCode, msg);
                    }
                });
    }

    /**
     * 获取整机当前WiFi频宽
     */
    final void getBandWidthState(final String sn,
                                 final Callback<WifiModeBandwidthInfo.WifiModeBandwidthState> callback) {
        // GET against the same WIFI_BAND_WIDTH_SET type that the setters write to, so it returns
        // the values those setters change.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_BAND_WIDTH_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());

        CloneObject param = new CloneObject();
        deviceEntity.setAttributeStatus(param);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(sn), deviceEntity,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> response) {
                        if (response != null && response.getAttributeStatus() instanceof RouterWifiBandWidthInfoEntity) {
                            RouterWifiBandWidthInfoEntity entity = (RouterWifiBandWidthInfoEntity) response.getAttributeStatus();
                            WifiModeBandwidthInfo.WifiModeBandwidthState state = new WifiModeBandwidthInfo.WifiModeBandwidthState();
                            // The 2.4G mode and bandwidth go to wifiMode and bandwidth; the 5G
                            // mode and bandwidth go to channel and country.
                            state.wifiMode = entity.getMode();
                            // Numeric bandwidths become text, the same string form the ESPS path
                            // uses and the legacy setters parse back with Integer.parseInt.
                            state.bandwidth = entity.getBandWidth().toString();
                            state.channel = entity.getMode5G();
                            state.country = entity.getBandWidth5G().toString();
                            callback.onResponse(new Response<>(state));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        callback.onFailure(retCode, msg);
                    }
                });
    }

    /**
     * 设置整机WiFi 5G频宽
     */
    private void setBandWidth5GByRouter(String sn, WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState5G,
                                        final Callback<EmptyBean> callback) {
        // SET with type ONLY_5, so only the 5G fields of the request are filled.
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_BAND_WIDTH_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterWifiBandWidthReqEntity requestEntity = new RouterWifiBandWidthReqEntity();
        requestEntity.setType(RouterWifiBandWidthReqEntity.BandWidthTypeEnum.ONLY_5.getIndex());
        requestEntity.setMode5G(bandwidthState5G.channel);
        try {
            // Text that is not a number, such as "auto", throws; the exception is swallowed, and
            // the request is still sent without a 5G bandwidth.
            requestEntity.setBandWidth5G(Integer.parseInt(bandwidthState5G.country));
        } catch (Exception ignored) {
        }
        deviceEntity.setAttributeStatus(requestEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(sn), deviceEntity, 10000,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> response) {
                        // The response content is not checked; any success reports an EmptyBean.
                        EmptyBean mEmptyBean = new EmptyBean();
                        callback.onResponse(new Response<>(mEmptyBean));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        callback.onFailure(retCode, msg);
                    }
                });
    }

    /**
     * 设置整机WiFi2.4G频宽
     */
    private void setBandWidth24GByRouter(String sn, WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState24G,
                                         final Callback<EmptyBean> callback) {
        DeviceEntity<CloneObject> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.WIFI_BAND_WIDTH_SET.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());

        RouterWifiBandWidthReqEntity requestEntity = new RouterWifiBandWidthReqEntity();
        // Type ONLY_24 limits the change to the 2.4G mode and bandwidth.
        requestEntity.setType(RouterWifiBandWidthReqEntity.BandWidthTypeEnum.ONLY_24.getIndex());
        requestEntity.setMode(bandwidthState24G.wifiMode);
        try {
            // A parse failure is swallowed here as well, so the request goes out with only the
            // mode set.
            requestEntity.setBandWidth(Integer.parseInt(bandwidthState24G.bandwidth));
        } catch (Exception ignored) {
        }
        deviceEntity.setAttributeStatus(requestEntity);

        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(sn), deviceEntity, 10000,
                new SimpleGetCallback(callback) {
                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> response) {
                        EmptyBean mEmptyBean = new EmptyBean();
                        callback.onResponse(new Response<>(mEmptyBean));
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        callback.onFailure(retCode, msg);
                    }
                });
    }

    /**
     * 设置5G频宽
     */
    public void setBandWidth5GByEsps(String sn, WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState5G,
                                     final EspsErrCallback<EmptyBean> callback) {
        // Without a prior ESPS read there is no entity to edit, so the failure comes through
        // onFailure with RET_FAILED instead of onEspsFailure.
        if (basicEntity == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }

        EspsRequest<EspsWifiBasicEntity> espsRequest = new EspsRequest<>(1, 1);
        espsRequest.setObject("esps.wifi");
        espsRequest.setMethod("setbasic");

        // Only the first entry whose radio matches "5G" (case ignored) is changed. If no entry
        // matches, the stored entity is sent unchanged, and the 2.4G entry is always sent as last
        // read.
        for (EspsWifiBasicEntity.BasicInfo info : basicEntity.list) {
            if (info.radio.equalsIgnoreCase("5G")) {
                info.bandWidth = bandwidthState5G.country;
                info.standard = bandwidthState5G.channel;
                break;
            }
        }
        // The whole list is sent back, so both radios are written and the edit stays in
        // basicEntity for later calls.
        espsRequest.setParam(basicEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(
                LocalRemoteMgr.getCurrentParam(sn),
                espsRequest,
                15000,
                null,
                new EspsCallBack() {
                    @Override
                    public void onSuccess(EspsResult response) {
                        EmptyBean mEmptyBean = new EmptyBean();
                        callback.onResponse(new Response<>(mEmptyBean));
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String msg) {
                        // ESPS errors keep their ESPS code through onEspsFailure.
                        callback.onEspsFailure(retCode, msg);
                    }
                });
    }

    /**
     * Sets the 2.4G radio over ESPS: it needs a prior successful getBandWidthInfoByEsps, copies
     * bandwidth into bandWidth and wifiMode into standard on the first "2.4G" entry, then sends
     * the whole stored entity.
     */
    public void setBandWidth24GByEsps(String sn, WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState24G,
                                      final EspsErrCallback<EmptyBean> callback) {
        if (basicEntity == null) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
            return;
        }

        EspsRequest<EspsWifiBasicEntity> espsRequest = new EspsRequest<>(1, 1);
        espsRequest.setObject("esps.wifi");
        espsRequest.setMethod("setbasic");

        for (EspsWifiBasicEntity.BasicInfo info : basicEntity.list) {
            // The radio name is compared ignoring case, matching the read path so the same entry
            // is found.
            if (info.radio.equalsIgnoreCase("2.4G")) {
                info.bandWidth = bandwidthState24G.bandwidth;
                info.standard = bandwidthState24G.wifiMode;
                break;
            }
        }
        espsRequest.setParam(basicEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(
                LocalRemoteMgr.getCurrentParam(sn),
                espsRequest,
                15000,
                null,
                new EspsCallBack() {
                    @Override
                    public void onSuccess(EspsResult response) {
                        EmptyBean mEmptyBean = new EmptyBean();
                        callback.onResponse(new Response<>(mEmptyBean));
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String msg) {
                        callback.onEspsFailure(retCode, msg);
                    }
                });
    }

    /**
     * Sends getbasic (id 1) and the supported bandwidth modes (id 2) in one batch. It also stores
     * the getbasic result in basicEntity, which the ESPS setters need.
     */
    public void getBandWidthInfoByEsps(String sn,
                                       final EspsErrCallback<WifiModeBandwidthInfo> callback) {
        List<EspsRequest> list = new ArrayList<>();

        EspsRequest<EspsWifiBasicRequest> request1 = new EspsRequest<>(1, 0);
        request1.setObject("esps.wifi");
        request1.setMethod("getbasic");
        request1.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        list.add(request1);

        EspsRequest<EspsWifiBasicRequest> request2 = new EspsRequest<>(2, 0);
        request2.setObject("esps.wifi.support");
        request2.setMethod("bandwidthmode");
        request2.setParam(EspsWifiBasicRequest.createEmptyRequestEntity());
        list.add(request2);

        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(
                LocalRemoteMgr.getCurrentParam(sn),
                list,
                10000,
                new EspsBatchCallBack() {
                    @Override
                    public void onSuccess(List<EspsResponse> responseList) {
                        // Both answers are needed, so a null list or one with fewer than two
                        // entries fails at once.
                        if (responseList == null || responseList.size() < 2) {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        } else {
                            WifiModeBandwidthInfo bandwidthInfo = new WifiModeBandwidthInfo();

                            for (EspsResponse response : responseList) {
                                // Answers are matched by id, not by position, so their order in
                                // the batch result does not matter.
                                if (response.id == 1) {
                                    //基础信息
                                    basicEntity = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(response.result.data), EspsWifiBasicEntity.class);
                                    WifiModeBandwidthInfo.WifiModeBandwidthState state = new WifiModeBandwidthInfo.WifiModeBandwidthState();

                                    // If a radio appears more than once, the last matching entry
                                    // sets the state fields.
                                    for (EspsWifiBasicEntity.BasicInfo info : basicEntity.list) {
                                        if (info.radio.equalsIgnoreCase("2.4G")) {
                                            //2.4G信息
                                            state.bandwidth = info.bandWidth;
                                            state.wifiMode = info.standard;
                                        } else if (info.radio.equalsIgnoreCase("5G")) {
                                            //5G信息
                                            state.country = info.bandWidth;
                                            state.channel = info.standard;
                                        }
                                    }
                                    bandwidthInfo.modeBandwidthState = state;
                                } else if (response.id == 2) {
                                    //支持列表
                                    EspsWifiSupportBand supportBand = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(response.result.data), EspsWifiSupportBand.class);
                                    // A missing or empty support list fails and returns at once,
                                    // so onResponse is never called for this batch.
                                    if (supportBand == null || supportBand.list == null || supportBand.list.isEmpty()) {
                                        callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                                        return;
                                    }
                                    // 2.4G options fill modeList and 5G options fill
                                    // bandwidthList, the same layout as the legacy read.
                                    bandwidthInfo.bandwidthList = new ArrayList<>();
                                    bandwidthInfo.modeList = new ArrayList<>();
                                    for (EspsWifiSupportBand.BandInfo info : supportBand.list) {
                                        if (info.radio.equalsIgnoreCase("2.4G")) {
                                            WifiModeBandwidthInfo.ModeBandwidthInfo state = new WifiModeBandwidthInfo.ModeBandwidthInfo();
                                            // The bandwidth list is copied into an array, for
                                            // example [20, 40] gives {"20","40"}; null or empty
                                            // leaves bandwidths null.
                                            if (info.bandwidth != null && !info.bandwidth.isEmpty()) {
                                                state.bandwidths = new String[info.bandwidth.size()];
                                                info.bandwidth.toArray(state.bandwidths);
                                            }
                                            state.mode = info.mode;
                                            bandwidthInfo.modeList.add(state);
                                        } else if (info.radio.equalsIgnoreCase("5G")) {
                                            WifiModeBandwidthInfo.ModeBandwidthInfo state = new WifiModeBandwidthInfo.ModeBandwidthInfo();
                                            state.mode = info.mode;
                                            if (info.bandwidth != null && !info.bandwidth.isEmpty()) {
                                                state.bandwidths = new String[info.bandwidth.size()];
                                                info.bandwidth.toArray(state.bandwidths);
                                            }
                                            bandwidthInfo.bandwidthList.add(state);
                                        }
                                    }
                                }
                            }
                            // Reached after all answers are handled, unless the support list was
                            // empty.
                            callback.onResponse(new Response<>(bandwidthInfo));
                        }
                    }

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String msg) {
                        callback.onEspsFailure(retCode, msg);
                    }
                });
    }
}
