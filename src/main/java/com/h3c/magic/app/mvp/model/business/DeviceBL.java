/*
 * Groups device-related SDK requests and reports each result through the app's Callback with a
 * Response wrapper instead of Observables. SDK requests answer through their callbacks, while
 * discoverFastDevices reads Wi-Fi scan results and calls back before it returns. Gateway password
 * checks try the LAN address first and fall back to the remote service. Fast discovery matches
 * factory-named SSIDs against a BOM list cached on the device, using buildFastDiscoveryEntity. The
 * class holds no fields of its own.
 */
package com.h3c.magic.app.mvp.model.business;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceBomList;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.UpdateSortDeviceEntity;
import com.h3c.app.sdk.entity.esps.EspsOnlineStatus;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.router.PasswordSyncFlag;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceBL {

    /**
     * Runs ARouter injection on each new instance; DeviceBL_Factory calls this constructor on
     * every get().
     */
    public DeviceBL() {
        ARouter.getInstance().inject(this);
    }

    /**
     * 查询路由器的密码提示状态
     */
    public void queryPasswordNoticeFlag(ServiceParamBase serviceParamBase, final Callback<Integer> callback) {
        // Never reports failure: an SDK error and a result that is not a DeviceEntity both yield a
        // flag of 0, so callers see 0 in either case.
        ServiceFactory.getDeviceService().queryRouterPasswordSyncFlag(serviceParamBase, 3000, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onSuccess(new Response<Integer>(0));
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                if (callResultEntity != null && callResultEntity instanceof DeviceEntity) {
                    DeviceEntity deviceEntity = (DeviceEntity) callResultEntity;
                    // The attribute status is read as a PasswordSyncFlag, and only its notice flag
                    // is forwarded.
                    PasswordSyncFlag attributeStatus = (PasswordSyncFlag) deviceEntity.getAttributeStatus();
                    callback.onSuccess(new Response<Integer>(attributeStatus.getPasswordNoticeFlag()));
                } else {
                    callback.onSuccess(new Response<Integer>(0));
                }
            }
        });
    }

    /**
     * Checks the gateway password locally first when a LAN IP is given, otherwise or on other
     * failures falls back to the remote request.
     */
    public void checkGwPassword(final String url, final String userId,
                                final String gwSn, final String password, String lanIp, final Callback callback) {
        if (!CommonUtils.isIpv4Address(lanIp)) {
            checkGwPasswordRemotely(url, userId, gwSn, password, callback);
        } else {
            ServiceFactory.getDeviceService().checkGatewayPassword(gwSn, password, lanIp, "", 3000, new ISDKCallBack() {
                @Override
                public void onSuccess(CallResultEntity callResultEntity) {
                    // A local success reports an empty response and, unlike the remote path, does
                    // not call LocalRemoteMgr.
                    Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    // The factory-config, control-password and RET_234 codes go straight to the
                    // caller; any other local failure retries remotely with the same arguments.
                    if (retCodeEnum.getRetCode() == RetCodeEnum.RET_FACTORY_CONFIG.getRetCode()
                            || retCodeEnum.getRetCode() == RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()
                            || retCodeEnum.getRetCode() == RetCodeEnum.RET_234.getRetCode()) {
                        callback.onFailure(retCodeEnum.getRetCode(), s);
                    } else {
                        checkGwPasswordRemotely(url, userId, gwSn, password, callback);
                    }
                }
            });
        }
    }

    /**
     * Remote check using url and userId; its failure code and message go straight to the caller.
     */
    private void checkGwPasswordRemotely(final String url, final String userId,
                                   final String gwSn, final String password, final Callback callback) {
        ServiceFactory.getDeviceService().checkGatewayPasswordRemote(url, userId, gwSn, password, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum.getRetCode(), s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                // LocalRemoteMgr.removeLocalParam(gwSn) runs before the callback, so its effect is
                // already in place when the caller reacts to the success.
                LocalRemoteMgr.removeLocalParam(gwSn);
                Response<NullResponseEntity> nullResponseEntityResponse = new Response<>(new NullResponseEntity());
                callback.onSuccess(nullResponseEntityResponse);
            }
        });
    }


    /**
     * 删除设备
     */
    public void wakeupDevice(String deviceId, final Callback callback) {
        // Takes the current parameter for deviceId from LocalRemoteMgr and sends the wakeup with
        // it; success carries a placeholder Object, not an SDK entity.
        ServiceParamBase param = LocalRemoteMgr.getCurrentParam(deviceId);
        ServiceFactory.getDeviceService().wakeupDevice(param, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum.getRetCode(), s);
            }

            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                callback.onSuccess(new Response<>(new Object()));
            }
        });


    }

    public void updateDeviceSort(String token, List<UpdateSortDeviceEntity> startDeviceId, final Callback<NullResponseEntity> callback) {
        // A null or empty list fails at once with RET_FAILED and an empty message, without
        // contacting the SDK.
        if (startDeviceId == null || startDeviceId.isEmpty()) {
            Timber.e("入参错误--序列号集合为空");
            callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
        } else {
            ServiceFactory.getUserService().updateDeviceSort(token, startDeviceId, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    callback.onFailure(retCodeEnum.getRetCode(), s);
                }

                @Override
                public void onSuccess(CallResultEntity callResultEntity) {
                    callback.onSuccess(new Response<>(new NullResponseEntity()));
                }
            });
        }
    }

    /**
     * Calls back exactly once and synchronously. The list is empty when there are no scan results
     * or no cached BOM list.
     */
    public void discoverFastDevices(Context context, Callback callback) {
        List<DeviceFastDiscoveryEntity> fastDiscoveryEntities = new ArrayList<>();

        List<ScanResult> scanResultList = WifiUtil.getScanResults(context);
        if (scanResultList != null && !scanResultList.isEmpty()) {
            // The BOM list is only read from device storage under KEY_ALL_BOM_LIST; nothing here
            // fetches it, so discovery finds nothing until it has been stored.
            DeviceBomList bomList = (DeviceBomList) DataHelper.getDeviceData(context, "KEY_ALL_BOM_LIST");
            if (bomList != null && bomList.list != null) {
                String ssid = DeviceUtils.getWifiSsid(context);

                for (ScanResult scanResult : scanResultList) {
                    String temp = scanResult.SSID;
                    // Skips the network the phone is on and the same name without a _5G suffix. On
                    // "Home_5G", both "Home_5G" and "Home" are skipped, but on "Home" the entry
                    // "Home_5G" is kept.
                    if (ssid.equals(temp) || ssid.equals(temp + "_5G")) {
                        continue;
                    }

                    // Only SSIDs that Validate.isFactoryDeviceName accepts are matched against the
                    // BOM list.
                    if (!Validate.isFactoryDeviceName(context, scanResult.SSID)) {
                        continue;
                    }

                    DeviceFastDiscoveryEntity discoveryEntity = buildFastDiscoveryEntity(scanResult, bomList.list);
                    if (discoveryEntity != null) {
                        fastDiscoveryEntities.add(discoveryEntity);
                    }
                }
            }
        }
        callback.onSuccess(new Response<>(fastDiscoveryEntities));
    }


    /**
     * Returns null unless the SSID has exactly 12 characters. Using zero-based positions, xorHex
     * combines characters 4–5 with 8–9 to give the series and 6–7 with 10–11 to give the product
     * number. Both are parsed as hex, so "1A" becomes 26. The first BOM entry whose gwPdtSeriesId
     * and gwPdtNumber equal those values wins, or null is returned if none does.
     */
    public DeviceFastDiscoveryEntity buildFastDiscoveryEntity(ScanResult scanResult, List<DeviceBomList.BomInfo> bomInfoList) {
        if (TextUtils.isEmpty(scanResult.SSID) || scanResult.SSID.length() != 12) {
            return null;
        }

        String series = StringUtil.xorHex(scanResult.SSID.substring(4, 6), scanResult.SSID.substring(8, 10));
        String typeNum = StringUtil.xorHex(scanResult.SSID.substring(6, 8), scanResult.SSID.substring(10, 12));

        // The hex check guards Integer.valueOf, which throws NumberFormatException on non-hex
        // text.
        if (Validate.isHexString(series) && Validate.isHexString(typeNum)) {
            for (DeviceBomList.BomInfo bomInfo : bomInfoList) {
                if (bomInfo.gwPdtSeriesId == Integer.valueOf(series, 16)
                        && bomInfo.gwPdtNumber == Integer.valueOf(typeNum, 16)) {
                    // BOM fields are copied under other names: code becomes sn,
                    // customizeProductName becomes deviceName, the series id becomes deviceType,
                    // the product number becomes priority, onlineUrl becomes ip and realUrl
                    // becomes mac. The model field keeps the raw SSID.
                    DeviceFastDiscoveryEntity discoveryEntity = new DeviceFastDiscoveryEntity();
                    discoveryEntity.sn = bomInfo.code;
                    String productName = bomInfo.productName;
                    discoveryEntity.deviceName = bomInfo.customizeProductName;
                    discoveryEntity.deviceType = bomInfo.gwPdtSeriesId;
                    discoveryEntity.priority = bomInfo.gwPdtNumber;
                    String productUrl = bomInfo.productUrl;
                    discoveryEntity.ip = bomInfo.onlineUrl;
                    discoveryEntity.mac = bomInfo.realUrl;
                    String offlineUrl = bomInfo.offlineUrl;
                    discoveryEntity.model = scanResult.SSID;

                    return discoveryEntity;
                }
            }
        }

        return null;
    }


    /**
     * 获取在线状态
     */
    public void getEspsOnlineStatus(String platType, String platToken, final Callback<EspsOnlineStatus> callback) {
        // Queries the ESPS guide status for the platform type and token. Success reaches the
        // caller only when the result data is an EspsOnlineStatus; for null or other data neither
        // callback method runs.
        ServiceFactory.getDeviceServiceEsp().queryGuideStatus(platType, platToken, new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                callback.onFailure(espsRetCodeEnum.getRetCode(), s);
            }

            @Override
            public void onSuccess(EspsResult espsResult) {
                Object object = espsResult.data;
                if (object != null && object instanceof EspsOnlineStatus) {
                    EspsOnlineStatus onlineStatus = (EspsOnlineStatus) object;
                    callback.onSuccess(new Response<>(onlineStatus));
                }
            }
        });
    }
}
