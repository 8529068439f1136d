/*
 * Finds gateways on the local network, in nearby Wi-Fi scans and in the account's bound-device
 * list, and turns each result into a DeviceInfoEntity. It also logs into a chosen gateway and can
 * bind it to the account. Searches go through the ServiceFactory services and report back through
 * callbacks. Their GatewayEntity results are filtered, copied into DeviceInfoEntity objects and
 * stored in the shared LoginCacheMem maps, and sometimes also in the LoginDatabase device table.
 * Cache changes are announced over EventBus with named events, and the credentials of logged-in
 * devices go into LocalRemoteMgr. Every call to getInstance builds a new object, so sIsFirstPost
 * is the only state shared between instances.
 */
package com.h3c.magic.login.mvp.model.business;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.DeviceBomList;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.GwStorageCapability;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.auth.EspsSessionEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceRemoteParam;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.GetNewDeviceEvent;
import com.h3c.magic.commonsdk.core.event.HasNewDeviceEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.login.app.LoginDatabase;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.DeviceLoginEntity;
import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class DeviceDiscoverBL {
    /**
     * Static, so it is shared by every instance that getInstance creates. It becomes true after
     * the first HasNewDeviceEvent in the process, and from then on convertAndNotifyDevices posts
     * its events as normal, non-sticky events.
     */
    private static boolean sIsFirstPost = false;

    /**
     * Returns null unless gw has a non-empty SN, an IPv4 LAN IP, a product number and a series id.
     * Otherwise it copies gw into a new entity and stores it. With addFlag true, the entity goes
     * into both deviceInfoMap and deviceInfoCache and is not persisted. With addFlag false, it
     * goes only into deviceInfoMap and is inserted into the database. A second call with the same
     * SN replaces the map entry, because both maps are keyed by SN.
     */
    public DeviceInfoEntity createAndCacheDevice(GatewayEntity gw, boolean addFlag) {
        DeviceInfoEntity deviceInfoEntity = null;
        // A missing or non-IPv4 LAN IP rejects the gateway here. cacheDevice has the same body but
        // drops this check.
        if (gw != null && !CommonUtils.isEmpty(gw.getGwSn()) && CommonUtils.isIpv4Address(gw.getGwLanIp()) &&
                !CommonUtils.isEmpty(gw.getGwPdtNumber()) && !CommonUtils.isEmpty(gw.getGwPdtSeriesId())) {
            deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setGwSn(gw.getGwSn());
            deviceInfoEntity.setGwCommVersion(gw.getGwCommVersion());
            deviceInfoEntity.setGwFactoryCfg(gw.getGwFactoryCfg());
            deviceInfoEntity.setGwLanIp(gw.getGwLanIp());
            deviceInfoEntity.setGwName(gw.getGwName());
            deviceInfoEntity.setGwPdtNumber(gw.getGwPdtNumber());
            deviceInfoEntity.setGwPdtSeriesId(gw.getGwPdtSeriesId());
            deviceInfoEntity.setGwPrimaryRouteSn(gw.getGwPrimaryRouteSn());
            deviceInfoEntity.setGwSupportAndroidVer(gw.getGwSupportAndroidVer());
            deviceInfoEntity.setGwVersion(gw.getGwVersion());
            deviceInfoEntity.setGwDevicePicUrl(gw.getGwDevicePicUrl());
            deviceInfoEntity.setGwDeviceWhitePicUrl(gw.getGwDeviceWhitePicUrl());
            deviceInfoEntity.setGwSupportWifi6(gw.getGwSupportWifi6());
            // Each capability object is copied field by field into a new instance, so the cached
            // entity does not hold the same capability object that gw holds. A null capability is
            // left unset on the entity.
            if (gw.getGwInterfaceCapability() != null) {
                GwInterfaceCapability interfaceCapability = new GwInterfaceCapability();
                interfaceCapability.setInterfaceAvailableBits(gw.getGwInterfaceCapability().getInterfaceAvailableBits());
                interfaceCapability.setInterfaceCapability01(gw.getGwInterfaceCapability().getInterfaceCapability01());
                interfaceCapability.setInterfaceCapability02(gw.getGwInterfaceCapability().getInterfaceCapability02());
                interfaceCapability.setInterfaceCapability03(gw.getGwInterfaceCapability().getInterfaceCapability03());
                interfaceCapability.setInterfaceCapability04(gw.getGwInterfaceCapability().getInterfaceCapability04());
                deviceInfoEntity.setGwInterfaceCapability(interfaceCapability);
            }
            if (gw.getGwRouteCapability() != null) {
                GwRouteCapability gwRouteCapability = new GwRouteCapability();
                gwRouteCapability.setRouteAvailableBits(gw.getGwRouteCapability().getRouteAvailableBits());
                gwRouteCapability.setRouteCapability01(gw.getGwRouteCapability().getRouteCapability01());
                gwRouteCapability.setRouteCapability02(gw.getGwRouteCapability().getRouteCapability02());
                gwRouteCapability.setRouteCapability03(gw.getGwRouteCapability().getRouteCapability03());
                gwRouteCapability.setRouteCapability04(gw.getGwRouteCapability().getRouteCapability04());
                deviceInfoEntity.setGwRouteCapability(gwRouteCapability);
            }
            if (gw.getGwStorageCapability() != null) {
                GwStorageCapability gwStorageCapability = new GwStorageCapability();
                gwStorageCapability.setStorageAvailableBits(gw.getGwStorageCapability().getStorageAvailableBits());
                gwStorageCapability.setStorageCapability01(gw.getGwStorageCapability().getStorageCapability01());
                gwStorageCapability.setStorageCapability02(gw.getGwStorageCapability().getStorageCapability02());
                gwStorageCapability.setStorageCapability03(gw.getGwStorageCapability().getStorageCapability03());
                gwStorageCapability.setStorageCapability04(gw.getGwStorageCapability().getStorageCapability04());
                deviceInfoEntity.setGwStorageCapability(gwStorageCapability);
            }
            // Both maps come from the LoginCacheMem singleton, so the entity is visible to all
            // other users of that cache as soon as it is put.
            Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
            Map<String, DeviceInfoEntity> deviceInfoCache = LoginCacheMem.getInstance().getDeviceInfoCache();
            if (!CommonUtils.isEmpty(deviceInfoEntity.getGwSn())) {
                deviceInfoMap.put(deviceInfoEntity.getGwSn(), deviceInfoEntity);
                // deviceInfoCache holds only devices added in this pass. refreshDeviceList and
                // loadBoundDevices clear it before a new search, while deviceInfoMap keeps entries
                // across searches.
                if (addFlag) {
                    deviceInfoCache.put(deviceInfoEntity.getGwSn(), deviceInfoEntity);
                }
            }
            // Entries stored with addFlag false, which come from account or remote queries, are
            // persisted. loadBoundDevices later reads them back into deviceInfoMap.
            if (!addFlag) {
                LoginDatabase.getInstance().getDeviceinfoDao().insert(deviceInfoEntity);
            }
        }
        return deviceInfoEntity;
    }

    /**
     * Same copy-and-store rules as createAndCacheDevice, except the LAN IP is copied as is and not
     * validated. A gateway fetched remotely with an empty or non-IPv4 LAN IP is still cached.
     * loadEspsGatewayInfo is the caller shown here, and it passes addFlag false, so the result
     * goes to deviceInfoMap and the database.
     */
    public DeviceInfoEntity cacheDevice(GatewayEntity gw, boolean addFlag) {
        DeviceInfoEntity deviceInfoEntity = null;
        // A null gw, or any of SN, product number or series id empty, makes the method return null
        // and store nothing.
        if (gw != null && !CommonUtils.isEmpty(gw.getGwSn()) &&
                !CommonUtils.isEmpty(gw.getGwPdtNumber()) && !CommonUtils.isEmpty(gw.getGwPdtSeriesId())) {
            deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setGwSn(gw.getGwSn());
            deviceInfoEntity.setGwCommVersion(gw.getGwCommVersion());
            deviceInfoEntity.setGwFactoryCfg(gw.getGwFactoryCfg());
            deviceInfoEntity.setGwLanIp(gw.getGwLanIp());
            deviceInfoEntity.setGwName(gw.getGwName());
            deviceInfoEntity.setGwPdtNumber(gw.getGwPdtNumber());
            deviceInfoEntity.setGwPdtSeriesId(gw.getGwPdtSeriesId());
            deviceInfoEntity.setGwPrimaryRouteSn(gw.getGwPrimaryRouteSn());
            deviceInfoEntity.setGwSupportAndroidVer(gw.getGwSupportAndroidVer());
            deviceInfoEntity.setGwVersion(gw.getGwVersion());
            deviceInfoEntity.setGwDevicePicUrl(gw.getGwDevicePicUrl());
            deviceInfoEntity.setGwDeviceWhitePicUrl(gw.getGwDeviceWhitePicUrl());
            deviceInfoEntity.setGwSupportWifi6(gw.getGwSupportWifi6());
            if (gw.getGwInterfaceCapability() != null) {
                GwInterfaceCapability interfaceCapability = new GwInterfaceCapability();
                interfaceCapability.setInterfaceAvailableBits(gw.getGwInterfaceCapability().getInterfaceAvailableBits());
                interfaceCapability.setInterfaceCapability01(gw.getGwInterfaceCapability().getInterfaceCapability01());
                interfaceCapability.setInterfaceCapability02(gw.getGwInterfaceCapability().getInterfaceCapability02());
                interfaceCapability.setInterfaceCapability03(gw.getGwInterfaceCapability().getInterfaceCapability03());
                interfaceCapability.setInterfaceCapability04(gw.getGwInterfaceCapability().getInterfaceCapability04());
                deviceInfoEntity.setGwInterfaceCapability(interfaceCapability);
            }
            if (gw.getGwRouteCapability() != null) {
                GwRouteCapability gwRouteCapability = new GwRouteCapability();
                gwRouteCapability.setRouteAvailableBits(gw.getGwRouteCapability().getRouteAvailableBits());
                gwRouteCapability.setRouteCapability01(gw.getGwRouteCapability().getRouteCapability01());
                gwRouteCapability.setRouteCapability02(gw.getGwRouteCapability().getRouteCapability02());
                gwRouteCapability.setRouteCapability03(gw.getGwRouteCapability().getRouteCapability03());
                gwRouteCapability.setRouteCapability04(gw.getGwRouteCapability().getRouteCapability04());
                deviceInfoEntity.setGwRouteCapability(gwRouteCapability);
            }
            if (gw.getGwStorageCapability() != null) {
                GwStorageCapability gwStorageCapability = new GwStorageCapability();
                gwStorageCapability.setStorageAvailableBits(gw.getGwStorageCapability().getStorageAvailableBits());
                gwStorageCapability.setStorageCapability01(gw.getGwStorageCapability().getStorageCapability01());
                gwStorageCapability.setStorageCapability02(gw.getGwStorageCapability().getStorageCapability02());
                gwStorageCapability.setStorageCapability03(gw.getGwStorageCapability().getStorageCapability03());
                gwStorageCapability.setStorageCapability04(gw.getGwStorageCapability().getStorageCapability04());
                deviceInfoEntity.setGwStorageCapability(gwStorageCapability);
            }
            Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
            Map<String, DeviceInfoEntity> deviceInfoCache = LoginCacheMem.getInstance().getDeviceInfoCache();
            if (!CommonUtils.isEmpty(deviceInfoEntity.getGwSn())) {
                deviceInfoMap.put(deviceInfoEntity.getGwSn(), deviceInfoEntity);
                if (addFlag) {
                    deviceInfoCache.put(deviceInfoEntity.getGwSn(), deviceInfoEntity);
                }
            }
            // With addFlag false the entity is written to the database through the DAO insert, on
            // whatever thread delivered the callback.
            if (!addFlag) {
                LoginDatabase.getInstance().getDeviceinfoDao().insert(deviceInfoEntity);
            }
        }
        return deviceInfoEntity;
    }

    /**
     * Searches for smart devices and reports the result through callback without touching any
     * cache: convertGateways only builds entities. On failure, the SDK's RetCodeEnum is turned
     * into its numeric code for callback.onFailure. On success, callback receives a Response
     * wrapping the filtered list, which may be empty.
     */
    public void fetchDeviceList(Context context, final Callback callback) {
        final List<GatewayEntity> gws = new ArrayList<>();

        // WifiUtil gives the current network's gateway address. When that address is not valid,
        // for example when the phone is not on Wi-Fi, the search falls back to the variant without
        // a target address.
        String gatewayIp = WifiUtil.getGatewayIp(context);
        if (Validate.isValidIpAddress(gatewayIp)) {
            ServiceFactory.getSearchSmartDeviceService().searchSmartDeviceAt(gws, gatewayIp, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum rce, String message) {
                    callback.onFailure(rce.getRetCode(), message);
                }

                @Override
                public void onSuccess(CallResultEntity result) {
                    // gws is the list handed to the search call. It is read back only in
                    // onSuccess, so the filtering must stay inside this callback.
                    List<DeviceInfoEntity> deviceInfos = convertGateways(gws);

                    Response Response = new Response<List<DeviceInfoEntity>>(deviceInfos);
                    callback.onSuccess(Response);
                }
            });
        } else {
            // Fallback search with no address. Its result handling is the same as the targeted
            // branch above.
            ServiceFactory.getSearchSmartDeviceService().searchSmartDevice(gws, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum rce, String message) {
                    callback.onFailure(rce.getRetCode(), message);
                }

                @Override
                public void onSuccess(CallResultEntity result) {
                    List<DeviceInfoEntity> deviceInfos = convertGateways(gws);

                    Response response = new Response<List<DeviceInfoEntity>>(deviceInfos);
                    callback.onSuccess(response);
                }
            });
        }
    }

    /**
     * Unlike fetchDeviceList, this path uses the general device search, always passes the gateway
     * IP without checking it, and stores results. deviceInfoCache is cleared in both callbacks
     * before the caller is told, so a failed refresh leaves it empty and not stale.
     */
    public void refreshDeviceList(Context context, final Callback callback) {
        final List<GatewayEntity> gws = new ArrayList<>();
        String gatewayIp = WifiUtil.getGatewayIp(context);
        ServiceFactory.getSearchDeviceService().searchDeviceAt(gws, gatewayIp, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String message) {
                LoginCacheMem.getInstance().clearDeviceInfoCache();
                callback.onFailure(rce.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                LoginCacheMem.getInstance().clearDeviceInfoCache();
                // Caches each accepted gateway with addFlag true and posts a HasNewDeviceEvent
                // holding the accepted SNs.
                List<DeviceInfoEntity> deviceInfos = convertAndNotifyDevices(gws);

                Response response = new Response<List<DeviceInfoEntity>>(deviceInfos);
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Starts two independent jobs. On an io-scheduler thread, it asks for the account's bound
     * devices and loads persisted devices from the database into deviceInfoMap. On the calling
     * thread, it clears deviceInfoCache and the local params, then runs a timed LAN search.
     * Nothing orders the two jobs, so their cache writes can interleave. The userId and token are
     * used to register remote parameters for bound devices that already have login data.
     */
    public void loadBoundDevices(final String userId, final String token) {
        // Observable.just(0) with observeOn(Schedulers.io()) is a way to run onComplete on an io
        // thread. The emitted value is ignored, and onNext and onError do nothing.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // getBoundDevices is asynchronous. The database load below runs right
                        // after the request is sent, not after its reply, so persisted devices
                        // usually reach deviceInfoMap before the bound list is processed.
                        ServiceFactory.getUserService().getBoundDevices(userId, new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity result) {
                                // Only a non-empty CommonListEntity is handled. Any other result
                                // type, and any failure, is dropped without notifying anyone.
                                if (result != null && result instanceof CommonListEntity) {
                                    CommonListEntity commonListEntity = (CommonListEntity) result;
                                    if (commonListEntity != null && commonListEntity.getList() != null &&
                                            !commonListEntity.getList().isEmpty()) {
                                        List<BindedDeviceInfo> deviceList = commonListEntity.getList();
                                        for (BindedDeviceInfo bindedDeviceInfo : deviceList) {
                                            // Entries with a null or empty SN are skipped. The SN
                                            // is the key into both deviceLoginMap and the device
                                            // maps.
                                            if (bindedDeviceInfo != null && bindedDeviceInfo.getGwSn() != null &&
                                                    !"".equals(bindedDeviceInfo.getGwSn())) {
                                                // When login data exists for this SN with both a
                                                // device SN and a password, remote parameters are
                                                // registered. They use SDKManager's socket URL and
                                                // the caller's token and userId, not a LAN address.
                                                if (LoginCacheMem.getInstance().getDeviceLoginMap().containsKey(bindedDeviceInfo.getGwSn())) {
                                                    DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance().getDeviceLoginMap().get(bindedDeviceInfo.getGwSn());
                                                    // The get after containsKey can still return null if
                                                    // the map holds a null value for this SN. In that
                                                    // case the getDevSn call would throw.
                                                    if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty(deviceLoginEntity.getDevPwd())) {
                                                        String devSn = deviceLoginEntity.getDevSn();
                                                        String devPwd = deviceLoginEntity.getDevPwd();
                                                        String socketUrl = SDKManager.getSocketUrl();
                                                        LocalRemoteMgr.putRemoteParam(devSn, devPwd, socketUrl, token, userId);
                                                    }
                                                }
                                                // A non-empty IoT version chooses the ESPS info
                                                // query, which also stores the control password.
                                                // Otherwise the older queryGateway path is used.
                                                // Both end up caching the gateway with addFlag
                                                // false, which also persists it.
                                                if (!TextUtils.isEmpty(bindedDeviceInfo.getIotVersion())) {
                                                    loadEspsGatewayInfo(token, userId, bindedDeviceInfo.getGwSn());
                                                } else {
                                                    // refreshGatewayInfo receives token as its first
                                                    // argument. Its first parameter is placed in the
                                                    // first slot of ServiceRemoteParam.
                                                    refreshGatewayInfo(token, bindedDeviceInfo.getGwSn());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum rce, String message) {

                            }
                        });

                        // Reloads every persisted device into deviceInfoMap keyed by SN. A
                        // database row with the same SN as an entry already in the map overwrites
                        // that entry.
                        List<DeviceInfoEntity> datalist = LoginDatabase.getInstance().getDeviceinfoDao().queryAll();
                        if (datalist != null && !datalist.isEmpty()) {
                            Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
                            for (DeviceInfoEntity deviceInfoEntity : datalist) {
                                if (deviceInfoEntity != null && !CommonUtils.isEmpty(deviceInfoEntity.getGwSn())) {
                                    deviceInfoMap.put(deviceInfoEntity.getGwSn(), deviceInfoEntity);
                                }
                            }
                        }
                    }
                });

        // From here on the code runs on the calling thread, right after the io work is scheduled.
        final List<GatewayEntity> gws = new ArrayList<>();
        // Clearing before the search means deviceInfoCache holds only devices found by this
        // search. LocalRemoteMgr's local params are cleared too, and onSuccess below rebuilds
        // them.
        LoginCacheMem.getInstance().clearDeviceInfoCache();
        LocalRemoteMgr.clearLocalParams();
        String gatewayIp = WifiUtil.getGatewayIp(BaseApplication.getContext());
        // A timed search at the current gateway IP, with a timeout value of 3000. A failure is
        // ignored, so the named events below are posted only when the search succeeds.
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(gws, 3000, gatewayIp,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {

                        // Fills deviceInfoMap and deviceInfoCache with accepted gateways and posts
                        // HasNewDeviceEvent. The two named events that follow are posted only
                        // after that, so their subscribers find the caches already updated.
                        convertAndNotifyDevices(gws);
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
                        EventBus.getDefault().post(new GetNewDeviceEvent(), "GetNewDeviceEvent");
                        // Local params are registered for each found gateway whose SN has stored
                        // login data. This includes gateways that convertAndNotifyDevices
                        // rejected, because the loop walks the raw gws list.
                        if (gws != null && !gws.isEmpty()) {
                            for (GatewayEntity gw : gws) {
                                if (LoginCacheMem.getInstance().getDeviceLoginMap().containsKey(gw.getGwSn())) {
                                    DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance().getDeviceLoginMap().get(gw.getGwSn());
                                    if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty(deviceLoginEntity.getDevPwd())) {
                                        String devSn = deviceLoginEntity.getDevSn();
                                        String devPwd = deviceLoginEntity.getDevPwd();
                                        // For local access the socket address is the gateway's LAN
                                        // IP. The remote registration above uses SDKManager's
                                        // socket URL instead.
                                        String socketUrl = gw.getGwLanIp();
                                        LocalRemoteMgr.putLocalParam(devSn, devPwd, socketUrl);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {

                    }
                });
    }

    /**
     * Turns search results into entities without storing them. It calls toDeviceInfo, which
     * touches no cache or database. It keeps a gateway only if it has a non-empty SN and an IPv4
     * LAN IP, DeviceUtils.isSupportedDeviceCode returns false for its SN, and its primary route SN
     * is null, empty or equal to its own SN. The gws argument must not be null, because isEmpty is
     * called on it directly.
     */
    public List<DeviceInfoEntity> convertGateways(List<GatewayEntity> gws) {
        List<DeviceInfoEntity> deviceInfos = new ArrayList<>();
        if (!gws.isEmpty()) {
            for (GatewayEntity gw : gws) {
                // The primary-route test keeps standalone gateways and primary nodes. For example,
                // a gateway with SN "X" and primary route SN "Y" is dropped, while one whose
                // primary route SN is "X" is kept.
                if (gw != null && !CommonUtils.isEmpty(gw.getGwSn()) && CommonUtils.isIpv4Address(gw.getGwLanIp()) &&
                        !com.h3c.app.sdk.util.DeviceUtils.isSupportedDeviceCode(gw.getGwSn()) &&
                        (gw.getGwPrimaryRouteSn() == null || "".equals(gw.getGwPrimaryRouteSn()) || gw.getGwPrimaryRouteSn().equals(gw.getGwSn()))) {
                    DeviceInfoEntity deviceInfoEntity = toDeviceInfo(gw);
                    // If an entity equal to the new one (by DeviceInfoEntity.equals) is already in
                    // the list, it is removed first. The later result then replaces it and moves
                    // to the end of the list.
                    if (deviceInfoEntity != null && deviceInfos.contains(deviceInfoEntity)) {
                        deviceInfos.remove(deviceInfoEntity);
                    }
                    if (deviceInfoEntity != null) {
                        deviceInfos.add(deviceInfoEntity);
                    }
                }
            }
        }

        // The collected SN set is not returned or posted here. convertAndNotifyDevices builds the
        // same set and sends it in its event.
        Set<String> sns = new HashSet<>();
        for (DeviceInfoEntity deviceInfoEntity : deviceInfos) {
            if (deviceInfoEntity != null && !CommonUtils.isEmpty(deviceInfoEntity.getGwSn())) {
                sns.add(deviceInfoEntity.getGwSn());
            }
        }
        return deviceInfos;
    }

    /**
     * Filters gws like convertGateways, but requires a product number and series id and does not
     * apply the isSupportedDeviceCode test. Each accepted gateway is stored through
     * createAndCacheDevice with addFlag true, so it lands in deviceInfoMap and deviceInfoCache but
     * not the database. A HasNewDeviceEvent carrying the SNs of the returned entities is always
     * posted, even when the list is empty. The gws argument must not be null.
     */
    public List<DeviceInfoEntity> convertAndNotifyDevices(List<GatewayEntity> gws) {
        List<DeviceInfoEntity> deviceInfos = new ArrayList<>();
        if (!gws.isEmpty()) {
            for (GatewayEntity gw : gws) {
                if (gw != null && !CommonUtils.isEmpty(gw.getGwSn()) && CommonUtils.isIpv4Address(gw.getGwLanIp()) &&
                        !CommonUtils.isEmpty(gw.getGwPdtNumber()) && !CommonUtils.isEmpty(gw.getGwPdtSeriesId()) &&
                        (gw.getGwPrimaryRouteSn() == null || "".equals(gw.getGwPrimaryRouteSn()) || gw.getGwPrimaryRouteSn().equals(gw.getGwSn()))) {
                    // Every condition checked by createAndCacheDevice is already checked above, so
                    // a null result is not expected here. The null checks below only guard against
                    // that.
                    DeviceInfoEntity deviceInfoEntity = createAndCacheDevice(gw, true);
                    if (deviceInfoEntity != null && deviceInfos.contains(deviceInfoEntity)) {
                        deviceInfos.remove(deviceInfoEntity);
                    }
                    if (deviceInfoEntity != null) {
                        deviceInfos.add(deviceInfoEntity);
                    }
                }
            }
        }

        // The set removes duplicate SNs. With results for SNs "A", "B" and "A", the list ends as
        // [B, A] and the set holds {A, B}.
        Set<String> sns = new HashSet<>();
        for (DeviceInfoEntity deviceInfoEntity : deviceInfos) {
            if (deviceInfoEntity != null && !CommonUtils.isEmpty(deviceInfoEntity.getGwSn())) {
                sns.add(deviceInfoEntity.getGwSn());
            }
        }
        // the first event is posted sticky so that later subscribers still receive it
        if (!sIsFirstPost) {
            // The flag is set before posting, so a re-entrant call from a subscriber takes the
            // non-sticky branch.
            sIsFirstPost = true;
            EventBus.getDefault().postSticky(new HasNewDeviceEvent(sns, 1), "HasNewDeviceEvent");
        } else {
            EventBus.getDefault().post(new HasNewDeviceEvent(sns, 1), "HasNewDeviceEvent");
        }
        return deviceInfos;
    }

    /**
     * Asks the device service for a gateway's details through a ServiceRemoteParam whose first
     * slot is the first argument and whose fourth slot is empty. A non-null result is cached with
     * addFlag false, which puts it into deviceInfoMap and the database. A failure is ignored.
     */
    private void refreshGatewayInfo(String userId, String gwSn) {
        ServiceRemoteParam serviceRemoteParam = new ServiceRemoteParam(userId, gwSn, "", "", SDKManager.getSocketUrl());
        ServiceFactory.getDeviceService().queryGateway(serviceRemoteParam, new ISDKCallBack<GatewayEntity>() {
            @Override
            public void onSuccess(GatewayEntity gw) {
                if (gw != null) {
                    // Uses createAndCacheDevice, so a gateway returned without an IPv4 LAN IP is
                    // not cached. The ESPS path uses cacheDevice and would keep such a gateway.
                    createAndCacheDevice(gw, false);
                }
            }

            @Override
            public void onFailure(RetCodeEnum rce, String message) {

            }
        });

    }

    /**
     * Builds a new instance on every call. Instances hold no fields, so they differ only in what
     * they share through the static flag and the singletons they use.
     */
    public static DeviceDiscoverBL getInstance() {
        return new DeviceDiscoverBL();
    }

    /**
     * Pure conversion with no side effects. It needs only a non-empty SN and an IPv4 LAN IP, and
     * returns null otherwise. The product number and series id may be empty, unlike in the caching
     * methods.
     */
    public DeviceInfoEntity toDeviceInfo(GatewayEntity gw) {
        DeviceInfoEntity deviceInfoEntity = null;
        if (gw != null && !CommonUtils.isEmpty(gw.getGwSn()) && CommonUtils.isIpv4Address(gw.getGwLanIp())) {
            deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setGwSn(gw.getGwSn());
            deviceInfoEntity.setGwCommVersion(gw.getGwCommVersion());
            deviceInfoEntity.setGwFactoryCfg(gw.getGwFactoryCfg());
            deviceInfoEntity.setGwLanIp(gw.getGwLanIp());
            deviceInfoEntity.setGwName(gw.getGwName());
            deviceInfoEntity.setGwPdtNumber(gw.getGwPdtNumber());
            deviceInfoEntity.setGwPdtSeriesId(gw.getGwPdtSeriesId());
            deviceInfoEntity.setGwPrimaryRouteSn(gw.getGwPrimaryRouteSn());
            deviceInfoEntity.setGwSupportAndroidVer(gw.getGwSupportAndroidVer());
            deviceInfoEntity.setGwVersion(gw.getGwVersion());
            deviceInfoEntity.setGwDevicePicUrl(gw.getGwDevicePicUrl());
            deviceInfoEntity.setGwDeviceWhitePicUrl(gw.getGwDeviceWhitePicUrl());
            deviceInfoEntity.setGwSupportWifi6(gw.getGwSupportWifi6());
            // Capabilities are copied into fresh objects here as well, with the same null handling
            // as in createAndCacheDevice.
            if (gw.getGwInterfaceCapability() != null) {
                GwInterfaceCapability interfaceCapability = new GwInterfaceCapability();
                interfaceCapability.setInterfaceAvailableBits(gw.getGwInterfaceCapability().getInterfaceAvailableBits());
                interfaceCapability.setInterfaceCapability01(gw.getGwInterfaceCapability().getInterfaceCapability01());
                interfaceCapability.setInterfaceCapability02(gw.getGwInterfaceCapability().getInterfaceCapability02());
                interfaceCapability.setInterfaceCapability03(gw.getGwInterfaceCapability().getInterfaceCapability03());
                interfaceCapability.setInterfaceCapability04(gw.getGwInterfaceCapability().getInterfaceCapability04());
                deviceInfoEntity.setGwInterfaceCapability(interfaceCapability);
            }
            if (gw.getGwRouteCapability() != null) {
                GwRouteCapability gwRouteCapability = new GwRouteCapability();
                gwRouteCapability.setRouteAvailableBits(gw.getGwRouteCapability().getRouteAvailableBits());
                gwRouteCapability.setRouteCapability01(gw.getGwRouteCapability().getRouteCapability01());
                gwRouteCapability.setRouteCapability02(gw.getGwRouteCapability().getRouteCapability02());
                gwRouteCapability.setRouteCapability03(gw.getGwRouteCapability().getRouteCapability03());
                gwRouteCapability.setRouteCapability04(gw.getGwRouteCapability().getRouteCapability04());
                deviceInfoEntity.setGwRouteCapability(gwRouteCapability);
            }
            if (gw.getGwStorageCapability() != null) {
                GwStorageCapability gwStorageCapability = new GwStorageCapability();
                gwStorageCapability.setStorageAvailableBits(gw.getGwStorageCapability().getStorageAvailableBits());
                gwStorageCapability.setStorageCapability01(gw.getGwStorageCapability().getStorageCapability01());
                gwStorageCapability.setStorageCapability02(gw.getGwStorageCapability().getStorageCapability02());
                gwStorageCapability.setStorageCapability03(gw.getGwStorageCapability().getStorageCapability03());
                gwStorageCapability.setStorageCapability04(gw.getGwStorageCapability().getStorageCapability04());
                deviceInfoEntity.setGwStorageCapability(gwStorageCapability);
            }
        }
        return deviceInfoEntity;
    }

    /**
     * Logs into the device and, if token is non-empty, binds it to the cloud account.
     * callback.onResponse is called whether or not binding succeeds; BindResult.success tells
     * which.
     */
    public void loginAndBindDevice(String sn, String password, String lanIp, String token, String gwName, String gwVersion,
                               int gwCommVersion, EspsErrCallback callback) {
        // above communication version 3, use the ESPS login with the admin account
        if (gwCommVersion > 3) {
            // A communication version of 4 or more skips the gateway password check entirely.
            loginAsAdmin(sn, password, lanIp, token, gwName, gwVersion, callback);
            // Return right away, because loginAsAdmin reports to the same callback itself.
            return;
        }
        // With a communication version of 3, for example, the code takes this path. The two
        // trailing arguments are an empty string and 0.
        ServiceFactory.getDeviceService().checkGatewayPassword(sn, password, lanIp, "", 0, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
                BindResult bindResult = new BindResult();
                // The current device is taken from deviceInfoMap by SN, so a search or load must
                // have cached it first. Otherwise the current device is set to null.
                LoginCacheMem.getInstance().setCurrentDevice(LoginCacheMem.getInstance().getDeviceInfoMap().get(sn));
                // The Response wraps the same BindResult that the bind callbacks change
                // afterwards. Creating it before the bind call is fine, because onResponse reads
                // the flag only after it is set.
                com.h3c.magic.commonsdk.callback.Response response = new com.h3c.magic.commonsdk.callback.Response<BindResult>(bindResult);

                // Without a token there is nothing to bind to, so the login is reported as a
                // response with success false and not as a failure.
                if (!CommonUtils.isEmpty(token)) {
                    ServiceFactory.getUserService().bindDevice(sn, gwName, gwVersion, token, new ISDKCallBack() {
                        @Override
                        public void onSuccess(CallResultEntity callResultEntity) {
                            bindResult.setSuccess(true);
                            callback.onResponse(response);
                        }

                        @Override
                        public void onFailure(RetCodeEnum rce, String msg) {
                            bindResult.setSuccess(false);
                            callback.onResponse(response);
                        }
                    });
                } else {
                    bindResult.setSuccess(false);
                    callback.onResponse(response);
                }
            }

            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                // Only the password check can produce onFailure. A failed bind after a successful
                // login still goes to onResponse.
                callback.onFailure(rce, msg);
            }
        });
    }

    /**
     * ESPS login as "admin" with password. After a session is obtained it follows the same
     * bind and report steps as loginAndBindDevice.
     */
    private void loginAsAdmin(String sn, String password, String lanIp, String token, String gwName, String gwVersion, EspsErrCallback callback) {
        // When lanIp is empty, no request is sent and the callback is never called, so the caller
        // gets no response for this case.
        if (!TextUtils.isEmpty(lanIp)) {
            // Connects over the LAN with a local param built from the SN, password and LAN IP. The
            // account name is fixed to "admin", and the password is sent both in the param and as
            // the credential.
            ServiceFactory.getDeviceServiceEsp().connectLocalDevice(LocalRemoteMgr.buildLocalParamFull(sn, password, lanIp),
                    "admin", password, new EspsCallBack() {
                        @Override
                        public void onSuccess(EspsResult espsResult) {
                            // Only an EspsSessionEntity counts as a successful login. Any other
                            // payload, including null, is reported as RET_FAILED with an empty
                            // message.
                            Object result = espsResult.data;
                            if (result != null && result instanceof EspsSessionEntity) {
                                EspsSessionEntity deviceEspsSession = (EspsSessionEntity) result;
                                BindResult bindResult = new BindResult();
                                // From here the steps match the success branch of
                                // loginAndBindDevice: set the current device, bind only when a
                                // token is present, and always report through onResponse.
                                LoginCacheMem.getInstance().setCurrentDevice(LoginCacheMem.getInstance().getDeviceInfoMap().get(sn));
                                com.h3c.magic.commonsdk.callback.Response response = new com.h3c.magic.commonsdk.callback.Response<BindResult>(bindResult);
                                if (!CommonUtils.isEmpty(token)) {
                                    ServiceFactory.getUserService().bindDevice(sn, gwName, gwVersion, token, new ISDKCallBack() {
                                        @Override
                                        public void onSuccess(CallResultEntity callResultEntity) {
                                            bindResult.setSuccess(true);
                                            callback.onResponse(response);
                                        }

                                        @Override
                                        public void onFailure(RetCodeEnum rce, String msg) {
                                            bindResult.setSuccess(false);
                                            callback.onResponse(response);
                                        }
                                    });
                                } else {
                                    bindResult.setSuccess(false);
                                    callback.onResponse(response);
                                }
                            } else {
                                callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                            }
                        }

                        @Override
                        public void onFailure(EspsRetCodeEnum rce, String msg) {
                            // ESPS errors are passed to onEspsFailure with the SDK's own code,
                            // unlike the older path, which calls onFailure with a RetCodeEnum.
                            callback.onEspsFailure(rce, msg);
                        }
                    });
        }
    }

    /**
     * Builds a list of nearby unconfigured devices from the latest Wi-Fi scan and the stored BOM
     * list. It reports synchronously and always through onSuccess. An empty scan or a missing BOM
     * list gives an empty list, never a failure.
     */
    public void discoverFastDevices(Context context, final Callback callback) {
        final List<DeviceFastDiscoveryEntity> results = new ArrayList<>();

        List<ScanResult> scanResults = WifiUtil.getScanResults(context);
        if (scanResults != null && !scanResults.isEmpty()) {

            // Reads the cached BOM list stored under "KEY_ALL_BOM_LIST". Without it no SSID can be
            // matched to a product, so the method returns early with the empty list.
            DeviceBomList deviceBomList = (DeviceBomList) DataHelper.getDeviceData(context, "KEY_ALL_BOM_LIST");
            if (deviceBomList == null || deviceBomList.list == null) {
                callback.onSuccess(new Response<List<DeviceFastDiscoveryEntity>>(results));
                return;
            }

            // A null SSID from DeviceUtils would make the equals calls below throw, since
            // currentSsid is used without a check.
            String currentSsid = DeviceUtils.getWifiSsid(context);
            for (ScanResult result : scanResults) {
                // Skips the network the phone is on. The second test also skips a scanned SSID
                // when the current SSID is that SSID plus "_5G". For example, while connected to
                // "Home_5G", a scan entry "Home" is skipped.
                if (currentSsid.equals(result.SSID) || currentSsid.equals(result.SSID + "_5G")) {
                    continue;
                }
                // Only SSIDs that Validate accepts as factory device names are turned into
                // entries. SSIDs with no BOM match are left out.
                if (Validate.isFactoryDeviceName(context, result.SSID)) {
                    DeviceFastDiscoveryEntity deviceFastDiscoveryEntity = buildFastDiscoveryEntity(result, deviceBomList.list);
                    if (deviceFastDiscoveryEntity != null) {
                        results.add(deviceFastDiscoveryEntity);
                    }
                }
            }
        }
        // Called once on every path that gets this far, on the calling thread.
        callback.onSuccess(new Response<List<DeviceFastDiscoveryEntity>>(results));
    }

    /**
     * Returns an entry only for a 12-character SSID whose two derived hex values match a BOM row's
     * series id and product number. The first matching row wins, and the method returns null
     * otherwise.
     */
    public DeviceFastDiscoveryEntity buildFastDiscoveryEntity(ScanResult scanResult, List<DeviceBomList.BomInfo> deviceDiscoverSnapshots) {
        if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.length() == 12) {

            // series id and product number are derived from character pairs of the SSID
            String tmpSeriesId = StringUtil.xorHex(scanResult.SSID.substring(4, 6), scanResult.SSID.substring(8, 10));
            // For a placeholder SSID "ABCDEFGHIJKL", the series id comes from "EF" and "IJ", and
            // the product number from "GH" and "KL". Each pair is combined by StringUtil.xorHex.
            String tmpProductNumber = StringUtil.xorHex(scanResult.SSID.substring(6, 8), scanResult.SSID.substring(10, 12));
            // Both derived strings must be hex before the base-16 parses below. Otherwise
            // Integer.valueOf would throw NumberFormatException.
            if (Validate.isHexString(tmpSeriesId) && Validate.isHexString(tmpProductNumber)) {

                for (DeviceBomList.BomInfo bom : deviceDiscoverSnapshots) {
                    // Both values are parsed again for every BOM row, and each row must match on
                    // both values.
                    if (bom.gwPdtSeriesId == Integer.valueOf(tmpSeriesId, 16) &&
                            bom.gwPdtNumber == Integer.valueOf(tmpProductNumber, 16)) {
                        // Fields are filled from the BOM row under these target names: sn from
                        // code, deviceName from customizeProductName, deviceType from the series
                        // id, priority from the product number, ip from onlineUrl and mac from
                        // realUrl. model keeps the scanned SSID.
                        DeviceFastDiscoveryEntity discoverySnapshotEntity = new DeviceFastDiscoveryEntity();
                        discoverySnapshotEntity.sn = bom.code;
                        String authKey = bom.productName;
                        discoverySnapshotEntity.deviceName = bom.customizeProductName;
                        discoverySnapshotEntity.deviceType = bom.gwPdtSeriesId;
                        discoverySnapshotEntity.priority = bom.gwPdtNumber;
                        String productName = bom.productUrl;
                        discoverySnapshotEntity.ip = bom.onlineUrl;
                        discoverySnapshotEntity.mac = bom.realUrl;
                        String pdtMiniUrl = bom.offlineUrl;
                        discoverySnapshotEntity.model = scanResult.SSID;
                        return discoverySnapshotEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fetches a gateway's details through the ESPS device service. The token goes into the first
     * slot of ServiceRemoteParam and the second argument into the fourth slot. loadBoundDevices
     * passes userId as that second argument.
     */
    final void loadEspsGatewayInfo(final String token, String localRemoteEnum, final String gwSn) {
        ServiceFactory.getDeviceServiceEsp().getEspsInfo(new ServiceRemoteParam(token, gwSn,
                "", localRemoteEnum, SDKManager.getSocketUrl()), new EspsCallBack() {
            @Override
            public void onSuccess(EspsResult espsResult) {
                Object result = espsResult.data;
                // A payload that is not a GatewayEntity is ignored, as is any failure. In neither
                // case is anything cached.
                if (result != null && result instanceof GatewayEntity) {
                    GatewayEntity gw = (GatewayEntity) result;
                    // Stores the gateway's control password under its SN with putSetting before
                    // the entity is cached.
                    LoginCacheMem.getInstance().putSetting(gwSn, gw.getCtrlPassword());
                    // cacheDevice is used because it does not require an IPv4 LAN IP. With addFlag
                    // false, the gateway goes into deviceInfoMap and the database.
                    cacheDevice(gw, false);
                }
            }

            @Override
            public void onFailure(EspsRetCodeEnum rce, String msg) {
                String message = "code = " + rce + ", msg = " + msg;
            }
        });
    }

}
