/*
 * Fetches connected-client records from a router and turns them into AccessUserInfo,
 * AccessUserBaseInfo and AccessUserSpeedInfo objects for the app, and updates or loads each
 * client's brand, type and icon settings. Most public entry points take hcVersion: above 3 they
 * send ESPS "getlist" requests on the "esps.sta" object, otherwise they send legacy DeviceEntity
 * GET commands whose type index selects the router table. Network calls are asynchronous, and
 * results, including empty lists, reach the caller only through the supplied callback. Legacy
 * transport errors go to onFailure and ESPS errors go to onEspsFailure. The class keeps no fields,
 * so the order of calls does not matter.
 */
package com.h3c.magic.router.mvp.model.business;

import android.content.Context;
import android.text.TextUtils;

import com.h3c.app.sdk.entity.AccessUserIconEntity;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterAccessControl1040Entity;
import com.h3c.app.sdk.entity.RouterAccessControlEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSingleSet1043ReqEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeed1041ReqEntity;
import com.h3c.app.sdk.entity.RouterAccessUserSpeed1041RspEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsStringListRequest;
import com.h3c.app.sdk.entity.esps.sta.EspsStaListEntity;
import com.h3c.app.sdk.entity.esps.sta.EspsStaSetModelEntity;
import com.h3c.app.sdk.entity.router.UserAccessSingleReq;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.utils.DataHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Each method builds its own request and its own result list on every call, and nothing is stored
 * in the instance between calls.
 */
public class AccessUserInfoBL {
    /**
     * Dispatches by protocol. An hcVersion above 3 (for example 4) always takes the ESPS station
     * list and ignores typeEnum. For 3 or below, typeEnum selects the access-control table or the
     * user-access table. Any other type answers at once with an empty list rather than an error.
     * On the legacy branch typeEnum must be non-null, because equals is called on it.
     */
    public void queryAccessUsers(int hcVersion, String deviceKey, EleTypeEnum typeEnum, final EspsErrCallback<List<AccessUserInfo>> callback) {
        if (hcVersion > 3) {
            loadStaList(deviceKey, callback);
        } else if (typeEnum.equals(EleTypeEnum.ACCESS_CONTROL)) {
            loadAccessControlUsers(deviceKey, callback);
        } else if (typeEnum.equals(EleTypeEnum.USER_ACCESS)) {
            loadUserAccessList(deviceKey, callback);
        } else {
            callback.onResponse(new Response<>(new ArrayList<AccessUserInfo>()));
        }
    }

    /**
     * 加载用户列表 0x1040
     *
     * @param deviceKey deviceKey
     * @param callback  callback
     */
    public void loadUserAccessList(String deviceKey, final Callback<List<AccessUserInfo>> callback) {
        // Builds a legacy GET for the user-access table. This query takes no parameters, so an
        // empty CloneObject is set as the attribute.
        final DeviceEntity deviceEntity = new DeviceEntity(1, RouterTypeEnum.USER_ACCESS.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        deviceEntity.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceKey), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                // Transport failures pass straight through with the SDK's own code and message.
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // The reply attribute must be a RouterAccessControl1040Entity. A null entity or
                // any other attribute type is reported as RET_FAILED with an empty message, so the
                // caller never gets a partly parsed list.
                if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterAccessControl1040Entity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }
                RouterAccessControl1040Entity rspData = (RouterAccessControl1040Entity) deviceEntity.getAttributeStatus();
                List<RouterAccessControl1040Entity.AccessUser> userList = rspData.getUserList();
                List<AccessUserInfo> uiList = new ArrayList<>();
                // A null or empty user list is still a success and produces an empty list. Null
                // entries inside the list are skipped rather than turned into blank rows.
                if (userList != null && !userList.isEmpty()) {
                    for (RouterAccessControl1040Entity.AccessUser user : userList) {
                        if (user == null) {
                            continue;
                        }
                        AccessUserInfo ui = new AccessUserInfo();
                        // The accelerator flags are true only for the exact lowercase string "on";
                        // null, "ON" and "off" all give false.
                        ui.setGameAccelerator("on".equals(user.getGameAccelerator()));
                        ui.setVideoAccelerator("on".equals(user.getVideoAccelerator()));
                        // internetEnable only refines the ALLOW case. If internetEnable is null,
                        // or internetAllow is anything other than ALLOW's name, internetAllow is
                        // copied unchanged. Otherwise internetEnable 1 keeps ALLOW and any other
                        // number gives FORBID. Example: internetAllow ALLOW with internetEnable 0
                        // ends as FORBID.
                        if(user.getInternetEnable() == null){
                            ui.setInternetAllowCtrl(user.getInternetAllow());
                        }else if(!AccessUserCtrlEnum.ALLOW.getName().equals(user.getInternetAllow())) {
                            ui.setInternetAllowCtrl(user.getInternetAllow());
                        }else{
                            ui.setInternetAllowCtrl(user.getInternetEnable() == 1 ? AccessUserCtrlEnum.ALLOW.getName() : AccessUserCtrlEnum.FORBID.getName());
                        }
                        ui.setWirelessAllowCtrl(user.getWirelessAllow());
                        ui.setIp(user.getUserIp());
                        ui.setMac(user.getUserMac());
                        ui.setName(user.getUserName());
                        // Band strings become mode indexes: exactly "2.4G" gives 1 and exactly
                        // "5G" gives 2. Any other value, including null, leaves 0.
                        int accessMode = 0;
                        if ("2.4G".equals(user.getAccessMode())) {
                            accessMode = 1;
                        } else if ("5G".equals(user.getAccessMode())) {
                            accessMode = 2;
                        }
                        // userSignShow is clamped into 1..3. Values of 1 or below (for example 0
                        // or -1) become 1, 2 stays 2, and anything above 2 (for example 4) becomes
                        // 3.
                        if (user.getUserSignShow() <= 1) {
                            ui.setSign(1);
                        } else if (user.getUserSignShow() == 2) {
                            ui.setSign(2);
                        } else {
                            ui.setSign(3);
                        }
                        ui.setUserAccessMode(accessMode);
                        // Online only for the exact string "online"; null or any other spelling
                        // counts as offline.
                        ui.setOnline("online".equals(user.getOnline()));
                        ui.setGameAcctype(user.getGameAcctype());
                        ui.setRssi(user.getUserRSSI());
                        ui.setUserChannel(user.getUserChannel());
                        ui.setUserNegotiation(user.getUserNegotiation());
                        ui.setUserAccessPoint(user.getUserAccessPoint());
                        ui.setLastOnLineTime(user.getLastOnLineTime());
                        ui.setIsWifi6Dev(user.getIsWifi6Dev());
                        // Two specific brand strings reported by the router are replaced with
                        // alternative spellings, and every other value, including null, passes
                        // through unchanged. The ESPS loaders apply the same two replacements, so
                        // both protocols yield the same brand text for these cases.
                        String deviceBrand = user.getDeviceBrand();
                        if ("MI".equals(deviceBrand)) {
                            deviceBrand = "XIAOMI";
                        } else if ("H3C MAGIC".equals(deviceBrand)) {
                            deviceBrand = "H3C";
                        }
                        ui.setDeviceBrand(deviceBrand);
                        uiList.add(ui);
                    }
                }
                // The list keeps the router's order, minus the skipped null entries.
                callback.onResponse(new Response<>(uiList));
            }
        });
    }

    /**
     * 加载用户速率列表 0x1041
     *
     * @param deviceKey deviceKey
     * @param readWho   查询范围
     * @param callback  callback
     */
    private void loadUserSpeedList(String deviceKey, String readWho, final Callback<List<AccessUserSpeedInfo>> callback) {
        // Legacy speed query on the user-speed table. Unlike the user-list GET, it sends a
        // RouterAccessUserSpeed1041ReqEntity whose readWho field sets which users the router
        // reports.
        final DeviceEntity deviceEntity = new DeviceEntity(1, RouterTypeEnum.USER_SPEED.getIndex());
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterAccessUserSpeed1041ReqEntity speed1041ReqEntity = new RouterAccessUserSpeed1041ReqEntity();
        speed1041ReqEntity.setReadWho(readWho);
        deviceEntity.setAttributeStatus(speed1041ReqEntity);
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceKey), deviceEntity, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                // Same reply check as the other legacy loaders: a null entity or a different
                // attribute type becomes RET_FAILED with an empty message.
                if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterAccessUserSpeed1041RspEntity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }
                RouterAccessUserSpeed1041RspEntity rspData = (RouterAccessUserSpeed1041RspEntity) deviceEntity.getAttributeStatus();
                List<RouterAccessUserSpeed1041RspEntity.AccessUserSpeed> userList = rspData.getUserList();
                List<AccessUserSpeedInfo> userSpeedList = new ArrayList<>();
                // A null user list is iterated as an empty one, so a missing list yields an empty
                // success. Each entry's MAC, IP and both rates are copied unchanged into
                // AccessUserSpeedInfo.
                for (RouterAccessUserSpeed1041RspEntity.AccessUserSpeed us : userList != null ? userList : new ArrayList<RouterAccessUserSpeed1041RspEntity.AccessUserSpeed>()) {
                    AccessUserSpeedInfo ui = new AccessUserSpeedInfo();
                    ui.setUserMac(us.getUserMac());
                    ui.setUserIp(us.getUserIp());
                    ui.setTxRate(us.getTxRate());
                    ui.setRxRate(us.getRxRate());
                    userSpeedList.add(ui);
                }
                callback.onResponse(new Response<>(userSpeedList));
            }
        });
    }

    /**
     * 接入控制用户列表
     *
     * @param deviceKey deviceKey
     * @param callback  callback
     */
    public void loadAccessControlUsers(String deviceKey, final Callback<List<AccessUserInfo>> callback) {
        // Reads the access-control table through queryRouterByType instead of building the
        // DeviceEntity by hand. The reply must carry a RouterAccessControlEntity.
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceKey), RouterTypeEnum.ACCESS_CONTROL, new ISDKCallBack<DeviceEntity<CloneObject>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterAccessControlEntity)) {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                    return;
                }
                RouterAccessControlEntity rspData = (RouterAccessControlEntity) deviceEntity.getAttributeStatus();
                List<RouterAccessControlEntity.AccessUser> userList = rspData.getUserList();
                List<AccessUserInfo> uiList = new ArrayList<>();
                if (userList != null && !userList.isEmpty()) {
                    for (RouterAccessControlEntity.AccessUser user : userList) {
                        if (user == null) {
                            continue;
                        }
                        AccessUserInfo ui = new AccessUserInfo();
                        // Only name, IP, MAC, access mode and accessCtrl are read from this table.
                        // The rest get fixed values: accelerators off, wireless control ALLOW,
                        // sign -1, and the wireless-detail, last-online, Wi-Fi 6 and brand fields
                        // null.
                        ui.setGameAccelerator(false);
                        // accessCtrl 1 maps to FORBID; 0 or any other number maps to ALLOW.
                        ui.setInternetAllowCtrl(user.getAccessCtrl() == 1 ? AccessUserCtrlEnum.FORBID.getName() : AccessUserCtrlEnum.ALLOW.getName());
                        ui.setIp(user.getIp());
                        ui.setMac(user.getMac());
                        ui.setName(user.getName());
                        ui.setUserAccessMode(user.getUserAccessMode());
                        ui.setVideoAccelerator(false);
                        ui.setWirelessAllowCtrl(AccessUserCtrlEnum.ALLOW.getName());
                        ui.setSign(-1);
                        ui.setRssi(null);
                        ui.setUserChannel(null);
                        ui.setUserNegotiation(null);
                        ui.setUserAccessPoint(null);
                        ui.setLastOnLineTime(null);
                        ui.setIsWifi6Dev(null);
                        ui.setDeviceBrand(null);
                        // This table has no online flag, so the online state is inferred from the
                        // IP. A client counts as online exactly when its IP passes
                        // Validate.isValidIpAddress.
                        if (!Validate.isValidIpAddress(user.getIp())) {
                            ui.setOnline(false);
                        } else {
                            ui.setOnline(true);
                        }
                        uiList.add(ui);
                    }
                }
                callback.onResponse(new Response<>(uiList));
            }
        });
    }

    public void getAccessUserBaseInfo(int hcVersion, final String deviceKey, final String macAddress,
                                      final EspsErrCallback<AccessUserBaseInfo> callback) {
        // For hcVersion above 3, the base info comes from the ESPS station list requested for this
        // MAC. The return at the end of this block keeps the legacy single-user request below from
        // also running.
        if (hcVersion > 3) {
            loadStaListByMac(deviceKey, macAddress, new EspsErrCallback<List<AccessUserInfo>>() {
                @Override
                public void onFailure(RetCodeEnum rce, String errMsg) {
                }

                @Override
                public void onEspsFailure(EspsRetCodeEnum rce, String errMsg) {
                    // ESPS failures are forwarded with their own code.
                    callback.onEspsFailure(rce, errMsg);
                }

                @Override
                public void onResponse(Response<List<AccessUserInfo>> response) {
                    // A null or empty station list is reported as RET_DATA_EMPTY through
                    // onEspsFailure. loadStaList callers, by contrast, get an empty success list
                    // in that case.
                    if (response.getBody() == null || response.getBody().isEmpty()) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY, "");
                        return;
                    }
                    // Entries are compared by MAC ignoring case, so "AA:BB:CC:DD:EE:FF" matches
                    // "aa:bb:cc:dd:ee:ff". matched stays false when no entry fits, which triggers
                    // RET_DATA_EMPTY after the loop.
                    boolean matched = false;
                    for (AccessUserInfo info : response.getBody()) {
                        if (!info.getMac().equalsIgnoreCase(macAddress)) {
                            continue;
                        }
                        AccessUserBaseInfo result = new AccessUserBaseInfo();
                        result.setUserName(info.getName());
                        result.setUserMac(info.getMac());
                        result.setUserIp(info.getIp());
                        result.setInternetAllowCtrl(info.getInternetAllowCtrl());
                        result.setWirelessAllowCtrl(info.getWirelessAllowCtrl());
                        result.setUserAccessMode(info.getUserAccessMode());
                        // Online time and receive bytes are filled only on this ESPS path. The
                        // legacy reply below sets just name, MAC, IP and the two control values.
                        result.setOnlineTime(info.getOnlineTime());
                        result.setReceiveBytes(info.getReceiveBytes());
                        matched = true;
                        callback.onResponse(new Response<>(result));
                    }
                    if (!matched) {
                        callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY, "");
                    }
                }
            });
            return;
        }
        // Legacy single-user GET. The MAC is placed in UserAccessSingleReq.userMac so the request
        // names the one user being asked about.
        DeviceEntity<UserAccessSingleReq> deviceEntity = new DeviceEntity(1,
                EleTypeEnum.USER_ACCESS_SINGLE.getIndex());
        UserAccessSingleReq req = new UserAccessSingleReq();
        req.userMac = macAddress;
        deviceEntity.setAttributeStatus(req);
        deviceEntity.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceKey), deviceEntity,
                new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errMsg) {
                        callback.onFailure(rce, errMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        // The reply attribute must be a RouterAccessUserSingleSet1043ReqEntity;
                        // anything else, or a null entity, is reported as RET_FAILED.
                        if (deviceEntity == null || !(deviceEntity.getAttributeStatus() instanceof RouterAccessUserSingleSet1043ReqEntity)) {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                            return;
                        }
                        RouterAccessUserSingleSet1043ReqEntity rspData = (RouterAccessUserSingleSet1043ReqEntity) deviceEntity.getAttributeStatus();
                        AccessUserBaseInfo result = new AccessUserBaseInfo();
                        result.setUserName(rspData.getUserName());
                        result.setUserMac(rspData.getUserMac());
                        result.setUserIp(rspData.getUserIp());
                        result.setInternetAllowCtrl(rspData.getInternetAllowCtrl());
                        result.setWirelessAllowCtrl(rspData.getWirelessAllowCtrl());
                        callback.onResponse(new Response<>(result));
                    }
                });
    }

    /**
     * Builds a speed record for one MAC from the ESPS station list. Callers with hcVersion above 3
     * therefore get the same AccessUserSpeedInfo shape that the legacy speed table produces. Both
     * failure kinds are forwarded unchanged.
     */
    private void loadSpeedInfoForMac(final String deviceKey, final String macAddress, final EspsErrCallback<List<AccessUserSpeedInfo>> callback) {
        loadStaListByMac(deviceKey, macAddress, new EspsErrCallback<List<AccessUserInfo>>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onEspsFailure(EspsRetCodeEnum rce, String errMsg) {
                callback.onEspsFailure(rce, errMsg);
            }

            @Override
            public void onResponse(Response<List<AccessUserInfo>> response) {
                List<AccessUserSpeedInfo> speedInfos = new ArrayList<>();
                // An empty or null station list yields an empty speed list through onResponse, not
                // an error.
                if (response.getBody() == null || response.getBody().isEmpty()) {
                    callback.onResponse(new Response<List<AccessUserSpeedInfo>>(speedInfos));
                    return;
                }
                // The loop breaks after the first MAC match, ignoring case, so the resulting list
                // always holds zero or one element.
                for (AccessUserInfo info : response.getBody()) {
                    if (info.getMac().equalsIgnoreCase(macAddress)) {
                        AccessUserSpeedInfo userSpeedInfo = new AccessUserSpeedInfo();
                        userSpeedInfo.setUserMac(info.getMac());
                        userSpeedInfo.setUserIp(info.getIp());
                        // The rates were already multiplied by 125 in loadStaListByMac and are
                        // turned into strings here. A station reporting txRate 8 arrives as
                        // "1000".
                        userSpeedInfo.setTxRate(info.getTxRate() + "");
                        userSpeedInfo.setRxRate(info.getRxRate() + "");
                        userSpeedInfo.setOnlineTime(info.getOnlineTime());
                        userSpeedInfo.setReceiveBytes(info.getReceiveBytes());
                        speedInfos.add(userSpeedInfo);
                        break;
                    }
                }
                callback.onResponse(new Response<List<AccessUserSpeedInfo>>(speedInfos));
            }
        });
    }

    /**
     * 加载用户列表
     *
     * @param deviceKey deviceKey
     * @param callback  callback
     */
    public void loadStaList(String deviceKey, final EspsErrCallback<List<AccessUserInfo>> callback) {
        // ESPS station request with an empty parameter list, so no MAC is named. loadStaListByMac
        // builds the same request but adds a MAC when one is given.
        EspsRequest<EspsStringListRequest> staListRequest =
                new EspsRequest<>(1, 2);
        staListRequest.setObject("esps.sta");
        staListRequest.setMethod("getlist");
        staListRequest.setParam(EspsStringListRequest.createEmptyRequestEntity());
        // EspsStaListEntity.class is passed as the expected result type, and onSuccess still
        // checks the decoded object's type before casting.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceKey), staListRequest, 0, EspsStaListEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum rce, String errMsg) {
                callback.onEspsFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // Missing or wrongly typed data is reported as RET_DATA_EMPTY. An empty or null
                // station list is a success with an empty list.
                if (result.data == null || !(result.data instanceof EspsStaListEntity)) {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY, "");
                    return;
                }
                EspsStaListEntity rspData = (EspsStaListEntity) result.data;
                List<AccessUserInfo> uiList = new ArrayList<>();
                if (rspData.list == null || rspData.list.isEmpty()) {
                    callback.onResponse(new Response<>(uiList));
                    return;
                }
                // Each station becomes one AccessUserInfo, in the router's order. The rates below
                // are multiplied by 125 because 1 Kbps is 1000 bits, or 125 bytes, per second; for
                // example, rxRate 16 becomes 2000.
                for (EspsStaListEntity.StaInfo info : rspData.list) {
                    AccessUserInfo ui = new AccessUserInfo();
                    ui.setName(info.remark);
                    ui.setIp(info.ip);
                    ui.setMac(info.mac);
                    // linkType is converted through AccessUserInfo.AccessMode.valueOfMode, and the
                    // index of the resulting mode is stored.
                    ui.setUserAccessMode(AccessUserInfo.AccessMode.valueOfMode(info.linkType).getIndex());
                    ui.setOnline(Boolean.valueOf(info.isOnline));
                    ui.setGameAccelerator(false);
                    ui.setVideoAccelerator(false);

                    //设备上网规则，inMacFilterList = false, 允许上网，
                    //inMacFilterList = true，禁止上网,
                    //inMacFilterList为空，则代表不支持上网控制
                    if(TextUtils.isEmpty(info.inMacFilterList)) {
                        ui.setInternetAllowCtrl(AccessUserCtrlEnum.NONSUPPORT.getName());
                    }else{
                        // Only "false", in any case, means internet is allowed. Any other
                        // non-empty value, for example "1", is treated as forbidden.
                        ui.setInternetAllowCtrl((info.inMacFilterList.equalsIgnoreCase("false") ? AccessUserCtrlEnum.ALLOW : AccessUserCtrlEnum.FORBID).getName());
                    }

                    //设备wifi上网权限，wifiAclAllow = false, 禁止wifi上网，
                    //wifiAclAllow = true，允许wifi上网,
                    //wifiAclAllow为空，则代表不支持wifi上网控制
                    if(TextUtils.isEmpty(info.wifiAclAllow)){
                        ui.setWirelessAllowCtrl(AccessUserCtrlEnum.NONSUPPORT.getName());
                    }else{
                        // The polarity is the reverse of the filter flag above. Only "true", in
                        // any case, allows Wi-Fi access, and any other non-empty text, such as
                        // "1", forbids it.
                        ui.setWirelessAllowCtrl((info.wifiAclAllow.equalsIgnoreCase("true") ? AccessUserCtrlEnum.ALLOW : AccessUserCtrlEnum.FORBID).getName());
                    }

                    //txRate 瞬时上行速率，单位Kbps  --》byte 要除以8
                    ui.setTxRate(info.txRate * 125);
                    //rxRate 瞬时下行速率，单位Kbps  --》byte 要除以8
                    ui.setRxRate(info.rxRate * 125);
                    //signLevel，无线信号格数
                    ui.setSign(info.signLevel);
                    //rssi，无线信号，用于显示无线设备信号强度(单位为dBm)
                    ui.setRssi(info.rssi);
                    //channel 表示该设备连接的无线信道。如果是有线设备，则为空""
                    ui.setUserChannel(info.channel);
                    //rxNegRate 表示该设备的无线协商速率，单位Mbps，如果是有线设备，则为空
                    ui.setUserNegotiation(info.rxNegRate);
                    //表示该设备连接的上级设备是什么，如果upRemark不为空，则可以直接显示upRemark字段
                    if(!TextUtils.isEmpty(info.upRemark)) {
                        // When upRemark is empty, the access point is left unset rather than
                        // cleared.
                        ui.setUserAccessPoint(info.upRemark);
                    }

                    //表示该终端离线时间，如果为0，表示未离线
                    if(info.onOffTimeStamp != 0){
                        // A non-zero onOffTimeStamp is stored as its decimal string, so 12345
                        // becomes "12345". Zero leaves the last-online time unset.
                        ui.setLastOnLineTime(info.onOffTimeStamp + "");
                    }
                    // The Wi-Fi 6 flag becomes 1 for "true" in any case and 0 for any other
                    // non-empty text. An empty value leaves the flag unset, so unset is distinct
                    // from 0.
                    if(!TextUtils.isEmpty(info.isWifi6)) {
                        ui.setIsWifi6Dev("true".equalsIgnoreCase(info.isWifi6) ? 1 : 0);
                    }
                    // Same rule for the Wi-Fi 7 flag.
                    if(!TextUtils.isEmpty(info.isWifi7)) {
                        ui.setIsWifi7Dev("true".equalsIgnoreCase(info.isWifi7) ? 1 : 0);
                    }
                    // Same two brand replacements as the legacy loader. The raw brand, type and
                    // model are also kept in the userSet fields, so the display brand and the
                    // stored setting can differ.
                    String deviceBrand = info.brand;
                    if ("MI".equals(deviceBrand)) {
                        deviceBrand = "XIAOMI";
                    } else if ("H3C MAGIC".equals(deviceBrand)) {
                        deviceBrand = "H3C";
                    }
                    ui.setDeviceBrand(deviceBrand);
                    ui.setUserSetBrand(info.brand);
                    ui.setUserSetType(info.type);
                    ui.setUserSetModel(info.model);
                    uiList.add(ui);
                }

                // The whole list is delivered in one response after every station is converted.
                callback.onResponse(new Response<>(uiList));
            }
        });

    }

    /**
     * 按mac加载用户列表
     *
     * @param deviceKey deviceKey
     * @param callback  callback
     */
    public void loadStaListByMac(String deviceKey, String macAddress, final EspsErrCallback<List<AccessUserInfo>> callback) {
        // Same request as loadStaList, but a non-empty macAddress is appended to the parameter
        // list. A null or empty MAC sends exactly the loadStaList request.
        EspsRequest<EspsStringListRequest> staListRequest =
                new EspsRequest<>(1, 2);
        staListRequest.setObject("esps.sta");
        staListRequest.setMethod("getlist");
        EspsStringListRequest param = EspsStringListRequest.createEmptyRequestEntity();
        if(!TextUtils.isEmpty(macAddress)){
            param.list.add(macAddress);
        }
        staListRequest.setParam(param);
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceKey), staListRequest, 0, EspsStaListEntity.class, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum rce, String errMsg) {
                callback.onEspsFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(EspsResult result) {
                // Same result checks as loadStaList: bad data gives RET_DATA_EMPTY, and an empty
                // list gives an empty success.
                if (result.data == null || !(result.data instanceof EspsStaListEntity)) {
                    callback.onEspsFailure(EspsRetCodeEnum.RET_DATA_EMPTY, "");
                    return;
                }
                EspsStaListEntity rspData = (EspsStaListEntity) result.data;
                List<AccessUserInfo> uiList = new ArrayList<>();
                if (rspData.list == null || rspData.list.isEmpty()) {
                    callback.onResponse(new Response<>(uiList));
                    return;
                }
                for (EspsStaListEntity.StaInfo info : rspData.list) {
                    AccessUserInfo ui = new AccessUserInfo();
                    ui.setName(info.remark);
                    ui.setIp(info.ip);
                    ui.setMac(info.mac);
                    ui.setUserAccessMode(AccessUserInfo.AccessMode.valueOfMode(info.linkType).getIndex());
                    ui.setOnline(Boolean.valueOf(info.isOnline));
                    ui.setGameAccelerator(false);
                    ui.setVideoAccelerator(false);
                    // Unlike loadStaList, this path always reports internet control as NONSUPPORT,
                    // fixes sign at 0, skips the Wi-Fi 6 and Wi-Fi 7 flags and the userSet fields,
                    // and adds online time and byte counts.
                    ui.setInternetAllowCtrl(AccessUserCtrlEnum.NONSUPPORT.getName());

                    //设备wifi上网权限，wifiAclAllow = false, 禁止wifi上网，
                    //wifiAclAllow = true，允许wifi上网,
                    //wifiAclAllow为空，则代表不支持wifi上网控制
                    if(TextUtils.isEmpty(info.wifiAclAllow)){
                        ui.setWirelessAllowCtrl(AccessUserCtrlEnum.NONSUPPORT.getName());
                    }else{
                        ui.setWirelessAllowCtrl((info.wifiAclAllow.equalsIgnoreCase("true") ? AccessUserCtrlEnum.ALLOW : AccessUserCtrlEnum.FORBID).getName());
                    }

                    //txRate 瞬时上行速率，单位Kbps  --》byte 要除以8
                    ui.setTxRate(info.txRate * 125);
                    //rxRate 瞬时下行速率，单位Kbps  --》byte 要除以8
                    ui.setRxRate(info.rxRate * 125);
                    ui.setSign(0);
                    //rssi，无线信号，用于显示无线设备信号强度(单位为dBm)
                    ui.setRssi(info.rssi);
                    //channel 表示该设备连接的无线信道。如果是有线设备，则为空""
                    ui.setUserChannel(info.channel);
                    //rxNegRate 表示该设备的无线协商速率，单位Mbps，如果是有线设备，则为空
                    ui.setUserNegotiation(info.rxNegRate);
                    //表示该设备连接的上级设备是什么，如果upRemark不为空，则可以直接显示upRemark字段
                    if(!TextUtils.isEmpty(info.upRemark)) {
                        ui.setUserAccessPoint(info.upRemark);
                    }

                    //表示该终端离线时间，如果为0，表示未离线
                    if(info.onOffTimeStamp != 0){
                        ui.setLastOnLineTime(info.onOffTimeStamp + "");
                    }

                    // Same two brand replacements as the other loaders.
                    String deviceBrand = info.brand;
                    if ("MI".equals(deviceBrand)) {
                        deviceBrand = "XIAOMI";
                    } else if ("H3C MAGIC".equals(deviceBrand)) {
                        deviceBrand = "H3C";
                    }
                    ui.setDeviceBrand(deviceBrand);
                    ui.setOnlineTime(info.onlineTime);
                    // Receive bytes are the sum of newRxByte and newTxByte, with a missing side
                    // counted as 0. Examples: rx 100 and tx 200 give 300; rx null and tx 200 give
                    // 200; rx 100 and tx null give 100.
                    Long newRxByte = null;
                    if(info.newRxByte != null){
                        newRxByte = info.newRxByte;
                    }
                    if(info.newTxByte != null){
                        if(newRxByte == null){
                            newRxByte = 0L;
                        }
                        newRxByte = newRxByte + info.newTxByte;
                    }
                    // When both counters are null, receiveBytes is left unset rather than stored
                    // as 0.
                    if(newRxByte != null) {
                        ui.setReceiveBytes(newRxByte);
                    }
                    uiList.add(ui);
                }

                callback.onResponse(new Response<>(uiList));
            }
        });
    }

    /**
     * 用户列表速率
     *
     * @param deviceKey deviceKey
     * @param eleType   type
     * @param callback  callback
     */
    public void queryUserSpeed(int hcVersion, String deviceKey, String readWho, EleTypeEnum eleType, EspsErrCallback<List<AccessUserSpeedInfo>> callback) {
        // readWho has two roles. On the ESPS path it is the client MAC used to pick one station;
        // on the legacy USER_SPEED path it is sent as the readWho scope. Any other legacy eleType
        // returns an empty list at once, and eleType must be non-null when hcVersion is 3 or
        // below.
        if (hcVersion > 3) {
            loadSpeedInfoForMac(deviceKey, readWho, callback);
        } else if (eleType.equals(EleTypeEnum.USER_SPEED)) {
            loadUserSpeedList(deviceKey, readWho, callback);
        } else {
            callback.onResponse(new Response<>(new ArrayList<AccessUserSpeedInfo>()));
        }
    }

    /**
     * 设置品牌品类
     *
     * @param brand       品牌
     * @param type        品类
     * @param userMac     userMac
     * @param callback  callback
     */
    public void updateDeviceBrandType(boolean isEsps, String deviceKey, String brand, String type, String userMac,
                                      final String macAddress, final EspsErrCallback<List<AccessUserInfo>> callback) {
        // isEsps selects the ESPS "setmodel" request; otherwise the access-user service's icon
        // query stores the brand and type.
        if(isEsps) {
            EspsRequest<EspsStaSetModelEntity> staSetRequest = new EspsRequest<>(1, 2);
            staSetRequest.setObject("esps.sta");
            staSetRequest.setMethod("setmodel");
            // The model field is always a fixed string constant. The same constant is echoed as
            // userSetModel in both branches' results.
            staSetRequest.setParam(new EspsStaSetModelEntity(userMac, brand, "\u9ed8\u8ba4", type));
            ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(macAddress), staSetRequest, 0, null, new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum rce, String errMsg) {
                    callback.onEspsFailure(rce, errMsg);
                }

                @Override
                public void onSuccess(EspsResult result) {
                    // The ESPS reply body is not read. Success returns a one-element list that
                    // echoes userMac, brand, type and the fixed model.
                    List<AccessUserInfo> uiList = new ArrayList<>();
                    AccessUserInfo ui = new AccessUserInfo();
                    ui.setMac(userMac);
                    ui.setUserSetBrand(brand);
                    ui.setUserSetModel("\u9ed8\u8ba4");
                    ui.setUserSetType(type);
                    uiList.add(ui);
                    callback.onResponse(new Response<>(uiList));
                }
            });
        }else{
            // Non-ESPS path: the service is asked for icons matching the chosen brand and type for
            // userMac, and the reply is expected as a CommonListEntity of AccessUserIconEntity.
            ServiceFactory.getAccessUserService().queryAccessUserIcon(deviceKey, brand, type, userMac,
                    macAddress, new ISDKCallBack() {
                        @Override
                        public void onFailure(RetCodeEnum rce, String errMsg) {
                            callback.onFailure(rce, errMsg);
                        }

                        @Override
                        public void onSuccess(CallResultEntity callResultEntity) {
                            if (callResultEntity instanceof CommonListEntity) {
                                CommonListEntity<AccessUserIconEntity> entity = (CommonListEntity<AccessUserIconEntity>) callResultEntity;
                                List<AccessUserInfo> uiList = new ArrayList<>();
                                // Each returned icon becomes one entry holding its online and
                                // offline brand, type and model URLs plus the requested brand and
                                // type. An empty icon list still yields one entry with just MAC,
                                // brand, type and model. A null list yields an empty response.
                                if (entity.getList() != null && !entity.getList().isEmpty()) {
                                    for (AccessUserIconEntity icon : entity.getList()) {
                                        AccessUserInfo ui = new AccessUserInfo();
                                        ui.setMac(userMac);
                                        ui.setBrandUrl(icon.getBrandUrl());
                                        ui.setBrandOfflineUrl(icon.getOffLineBrandUrl());
                                        ui.setTypeUrl(icon.getTypeUrl());
                                        ui.setTypeOfflineUrl(icon.getOffLineTypeUrl());
                                        ui.setModelUrl(icon.getModelUrl());
                                        ui.setModelOfflineUrl(icon.getOffLineModelUrl());
                                        ui.setUserSetBrand(brand);
                                        ui.setUserSetModel("\u9ed8\u8ba4");
                                        ui.setUserSetType(type);
                                        uiList.add(ui);
                                    }
                                } else if (entity.getList() != null && entity.getList().isEmpty()) {
                                    AccessUserInfo ui = new AccessUserInfo();
                                    ui.setMac(userMac);
                                    ui.setUserSetBrand(brand);
                                    ui.setUserSetModel("\u9ed8\u8ba4");
                                    ui.setUserSetType(type);
                                    uiList.add(ui);
                                }
                                callback.onResponse(new Response<>(uiList));
                            }
                        }
                    });
        }
    }

    /**
     * Each entry takes its MAC and brand, type and model from the icon record itself, not from
     * arguments, together with the online and offline URLs.
     */
    public void loadBrandIcons(String deviceKey, String macAddress, final Callback<List<AccessUserInfo>> callback) {
        ServiceFactory.getAccessUserService().getAccessUserIcons(deviceKey, macAddress, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity instanceof CommonListEntity) {
                    CommonListEntity<AccessUserIconEntity> entity = (CommonListEntity<AccessUserIconEntity>) callResultEntity;
                    List<AccessUserInfo> uiList = new ArrayList<>();
                    // A null or empty icon list produces an empty list through onResponse.
                    if (entity.getList() != null && !entity.getList().isEmpty()) {
                        for (AccessUserIconEntity icon : entity.getList()) {
                            AccessUserInfo ui = new AccessUserInfo();
                            ui.setMac(icon.getMac());
                            ui.setBrandUrl(icon.getBrandUrl());
                            ui.setBrandOfflineUrl(icon.getOffLineBrandUrl());
                            ui.setTypeUrl(icon.getTypeUrl());
                            ui.setTypeOfflineUrl(icon.getOffLineTypeUrl());
                            ui.setModelUrl(icon.getModelUrl());
                            ui.setModelOfflineUrl(icon.getOffLineModelUrl());
                            ui.setUserSetBrand(icon.getBrand());
                            ui.setUserSetType(icon.getType());
                            ui.setUserSetModel(icon.getModel());
                            uiList.add(ui);
                        }
                    }
                    callback.onResponse(new Response<List<AccessUserInfo>>(uiList));
                }
            }
        });
    }

    /**
     * Delegates to the access-user service, passing the URLs to clear, and wraps the caller's
     * callback in a SimpleSetCallback that receives the service's reply.
     */
    public void clearAccessUserIcons(String deviceKey, String macAddress, List<String> urlList, Callback<EmptyBean> callback) {
        ServiceFactory.getAccessUserService().clearAccessUserIcons(deviceKey, macAddress, urlList,
                new SimpleSetCallback(callback));
    }

    public void loadBrandTypeList(Context context, boolean cacheFlag, String deviceKey, final int type,
                                  final Callback<List<String>> callback) {
        // cacheFlag chooses the source of the names. When true, the names are read synchronously
        // from the device data cached by DataHelper under "KEY_ALL_BRAND_TYPE_LIST". When false,
        // they are fetched asynchronously from the access-user service.
        if (cacheFlag) {
            BrandTypeListEntity entity = (BrandTypeListEntity) DataHelper.getDeviceData(context, "KEY_ALL_BRAND_TYPE_LIST");
            if (entity == null || entity.getList() == null) {
                return;
            }
            // The LinkedHashSet drops duplicates while keeping first-seen order, with the
            // default-selection string always first. For example, names A, B, A of the requested
            // type give [default, A, B].
            LinkedHashSet<String> nameSet = new LinkedHashSet<>();
            nameSet.add(context.getString(R.string.select_default));
            for (BrandTypeListEntity.BrandTypeEntity brandTypeEntity : entity.getList()) {
                // Only cached entries whose type equals the requested type are added.
                if (brandTypeEntity.getType() == type) {
                    nameSet.add(brandTypeEntity.getName());
                }
            }
            ArrayList<String> nameList = new ArrayList(nameSet);
            callback.onResponse(new Response<List<String>>(nameList));
        } else {
            ServiceFactory.getAccessUserService().getBrandTypes(deviceKey, type, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum rce, String errMsg) {
                    callback.onFailure(rce, errMsg);
                }

                @Override
                public void onSuccess(CallResultEntity callResultEntity) {
                    if (callResultEntity instanceof CommonListEntity) {
                        CommonListEntity<String> entity = (CommonListEntity<String>) callResultEntity;
                        List<String> nameList = new ArrayList<>();
                        // The network path also puts the default-selection string first, but it
                        // appends the returned names unfiltered and without removing duplicates. A
                        // null or empty list gives just the default entry.
                        nameList.add(context.getString(R.string.select_default));
                        if (entity.getList() != null && !entity.getList().isEmpty()) {
                            for (String s : entity.getList()) {
                                nameList.add(s);
                            }
                        }
                        callback.onResponse(new Response<List<String>>(nameList));
                    }
                }
            });
        }
    }
}
