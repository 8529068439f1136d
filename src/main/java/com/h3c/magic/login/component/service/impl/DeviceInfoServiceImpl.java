/*
 * Keeps login-time device state in step across an in-memory cache, persisted key-value storage and
 * the device SDK, and hands it to callers as plain DeviceInfo and BindedDeviceInfo objects. Most
 * lookups read the device-info map held by the LoginCacheMem singleton and copy an entry into a
 * new DeviceInfo through parseDeviceInfo, which also attaches a stored device password when one is
 * cached. Binding bookkeeping uses three storage keys: the bound-device list, a set of serials
 * whose binding failed, and a per-user device password list. loadBindedList merges the server's
 * list with the failed set through syncBindedDevices before returning it. init must run first,
 * because the storage calls that use the context field pass whatever it holds.
 */
package com.h3c.magic.login.component.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceRemoteParam;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonsdk.utils.WifiUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.app.LoginDatabase;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.component.service.MessageCacheDeal;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.DeviceLoginEntity;
import com.h3c.magic.login.mvp.model.entity.DeviceManagePwdEntity;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.h3c.magic.login.mvp.ui.activity.DevicePwdErrFragment;
import com.h3c.magic.login.mvp.ui.activity.SmartDevPwdErrFragment;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The routing annotation registers this implementation under the given path, so callers reach it
 * through the DeviceInfoService interface; the instance still needs init before its storage-backed
 * methods are used.
 */
@Route(path = "/login/service/DeviceInfoService")
public class DeviceInfoServiceImpl implements DeviceInfoService {
    /**
     * Assigned only in init and null until then; setDevicePwd, updateDeviceName,
     * addBindFailedDevice, deleteDevices, syncBindedDevices and the other storage methods pass it
     * straight to DataHelper, and only loadDeviceList checks it for null.
     */
    Context context;

    /**
     * Narrows the list from queryBindedDevices, which already includes placeholders for failed
     * bindings, to devices that can manage smart devices. A cached DeviceInfoEntity with the
     * SMART_DEVICE_MANAGE router capability is enough on its own. Failing that, the flag stored on
     * the BindedDeviceInfo decides, so a device whose cached capability lacks the bit can still
     * pass on its stored flag. A null or empty source gives an empty list, never null.
     */
    @Override
    public List<BindedDeviceInfo> getBindedDevices(Context context) {
        List<BindedDeviceInfo> bindedDevices = queryBindedDevices(context);
        List<BindedDeviceInfo> smartDevices = new ArrayList<>();
        if (bindedDevices != null && !bindedDevices.isEmpty()) {
            for (BindedDeviceInfo bindedDeviceInfo : bindedDevices) {
                if (LoginCacheMem.getInstance().getDeviceInfoCache().containsKey(bindedDeviceInfo.getGwSn())) {
                    DeviceInfoEntity deviceInfoEntity = LoginCacheMem.getInstance().getDeviceInfoCache().get(bindedDeviceInfo.getGwSn());
                    if (deviceInfoEntity != null && CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.SMART_DEVICE_MANAGE,
                            deviceInfoEntity.getGwRouteCapability())) {
                        smartDevices.add(bindedDeviceInfo);
                        // Skipping the flag test here keeps a device that passes both tests from
                        // being added twice.
                        continue;
                    }
                }
                if (bindedDeviceInfo.isSupportSmartDeviceManage()) {
                    smartDevices.add(bindedDeviceInfo);
                }
            }
        }
        return smartDevices;
    }

    /**
     * Returns null when no current device is set. Because the copy is rebuilt from the device-info
     * map by serial, it is also null when the current device's serial is no longer in that map.
     */
    @Override
    public DeviceInfo getCurrentDeviceInfo() {
        if (LoginCacheMem.getInstance().getCurrentDevice() == null) {
            return null;
        }
        return parseDeviceInfo(LoginCacheMem.getInstance().getCurrentDevice().getGwSn());
    }

    /**
     * Does nothing unless the persisted last user has both a uid and an access token. Otherwise it
     * records the serial as the user's bound device, replaces that device's entry in the persisted
     * password list, uploads the derived auth code, caches the serial and password pair in memory,
     * and registers the pair with LocalRemoteMgr for local and remote access.
     */
    @Override
    public void setDevicePwd(String gwSn, String devPwd) {
        UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(context, "last_user");
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getUid()) && !TextUtils.isEmpty(loginEntity.getAccessToken())) {
            loginEntity.setBindGwSn(gwSn);
            DataHelper.saveDeviceData(context, "last_user", loginEntity);
            List<DeviceManagePwdEntity> deviceManagePwdEntities = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(context, "logined_device_list_new");
            if (deviceManagePwdEntities == null) {
                deviceManagePwdEntities = new ArrayList<>();
            }
            DeviceLoginEntity deviceLoginEntity = new DeviceLoginEntity(gwSn, devPwd);
            DeviceManagePwdEntity deviceManagePwd = new DeviceManagePwdEntity(loginEntity.getUid(), gwSn, devPwd);
            // Matching is decided by DeviceManagePwdEntity.equals. A matching entry is removed so
            // the new one, which carries the new password and time, takes its place at the end of
            // the list.
            if (deviceManagePwdEntities.contains(deviceManagePwd)) {
                deviceManagePwdEntities.remove(deviceManagePwd);
            }
            deviceManagePwdEntities.add(deviceManagePwd);
            DataHelper.saveDeviceData(context, "logined_device_list_new", deviceManagePwdEntities);
            // The upload's result never reaches this method, because both SDK callbacks in
            // uploadDeviceAuthCode are empty. Persisting the list therefore happens first and does
            // not depend on the upload.
            uploadDeviceAuthCode(loginEntity.getAccessToken(), gwSn, deviceManagePwd.getDevAESPwd(),
                    deviceManagePwd.getDevMd5Pwd(), deviceManagePwd.getTime());
            // The in-memory login map is what parseDeviceInfo, searchDevice, loadDeviceList and
            // loadBindedList read to find a device's password.
            LoginCacheMem.getInstance().getDeviceLoginMap().put(gwSn, deviceLoginEntity);
            // The LAN address comes from the device-info cache, not the map. When the device is
            // absent from the cache, LocalRemoteMgr receives a null LAN address along with the
            // remote socket URL and user credentials.
            String lanIp = null;
            if (LoginCacheMem.getInstance().getDeviceInfoCache().containsKey(gwSn)) {
                DeviceInfoEntity deviceInfoEntity = LoginCacheMem.getInstance().getDeviceInfoCache().get(gwSn);
                if (deviceInfoEntity != null) {
                    lanIp = deviceInfoEntity.getGwLanIp();
                }
            }
            LocalRemoteMgr.putParams(gwSn, devPwd, lanIp, SDKManager.getSocketUrl(),
                    loginEntity.getUserSystemId(), loginEntity.getAccessToken());
        }
    }

    /**
     * Changes only the device-info map entry, not the cache. It is ignored when the serial is
     * empty, the entry is missing, or lanIp fails Validate.isValidIpAddress.
     */
    @Override
    public void updateDeviceLanIp(String gwSn, String lanIp) {
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (!TextUtils.isEmpty(gwSn) && map != null && map.get(gwSn) != null && Validate.isValidIpAddress(lanIp)) {
            map.get(gwSn).setGwLanIp(lanIp);
        }
    }

    /**
     * Returns the cache's port-keyed DeviceEntity map as a raw Map. A null map yields null either
     * way.
     */
    @Override
    public Map getDeviceMap() {
        Map<Integer, DeviceEntity> map = LoginCacheMem.getInstance().getDevicePortMap();
        if (map != null) {
            return map;
        }
        return null;
    }

    /**
     * Reads the local device set by selectDevice, or reset by matchDeviceInfo. An entity whose
     * serial is null or empty gives null. Because the result is rebuilt from the device-info map,
     * it is also null when that map lacks the serial.
     */
    @Override
    public DeviceInfo getSelectedDevice() {
        DeviceInfoEntity deviceInfo = LoginCacheMem.getInstance().getLocalDevice();
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            return parseDeviceInfo(deviceInfo.getGwSn());
        }
        return null;
    }

    /**
     * Writes factory-config value 2 into the map entry and the cache entry for this key. Each is
     * updated on its own, so a key present in only one of them still changes there.
     * markDeviceFactoryConfig writes 1 the same way.
     */
    @Override
    public void markDeviceConfigured(String gwMac) {
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (!TextUtils.isEmpty(gwMac) && map != null && map.get(gwMac) != null) {
            DeviceInfoEntity deviceInfo = map.get(gwMac);
            deviceInfo.setGwFactoryCfg(2);
        }
        Map<String, DeviceInfoEntity> mapCache = LoginCacheMem.getInstance().getDeviceInfoCache();
        if (!TextUtils.isEmpty(gwMac) && mapCache != null && mapCache.get(gwMac) != null) {
            DeviceInfoEntity deviceInfo = mapCache.get(gwMac);
            deviceInfo.setGwFactoryCfg(2);
        }
    }

    /**
     * Only the cache is cleared. The device-info map and the login map keep their contents.
     */
    @Override
    public void clearDeviceInfoCache() {
        LoginCacheMem.getInstance().clearDeviceInfoCache();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Presence is checked in the cache, but the result is built from the map by parseDeviceInfo. A
     * serial found in the cache but not in the map therefore still gives null, as does a null
     * serial.
     */
    @Override
    public DeviceInfo findDeviceByMac(String GwSn) {
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoCache();
        if (map != null && GwSn != null && map.get(GwSn) != null) {
            return parseDeviceInfo(GwSn);
        } else {
            return null;
        }
    }

    /**
     * Returns at once when nothing is stored under the failed-bind key. Otherwise it asks the
     * server to bind each serial that still resolves through parseDeviceInfo. The failed set
     * itself is not changed here whatever the outcome; entries leave it only in syncBindedDevices
     * or deleteDevices.
     */
    @SuppressLint("CheckResult")
    @Override
    public void retryBindFailedDevices(String accessToken) {
        Set<String> bindFailedSet = (Set<String>) DataHelper.getDeviceData(context, "device_bindfailed_set");

        if (bindFailedSet == null || bindFailedSet.isEmpty()) {
            return;
        }

        // Observing on Schedulers.io moves the loop, with its parseDeviceInfo lookups and SDK
        // calls, off the caller's thread. The emitted 0 is only a trigger. The returned Disposable
        // is dropped, which is what the CheckResult suppression covers.
        Observable.just(0).observeOn(Schedulers.io()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                for (String gwSn : bindFailedSet) {
                    if (!TextUtils.isEmpty(gwSn)) {
                        DeviceInfo deviceInfo = parseDeviceInfo(gwSn);
                        if (deviceInfo != null) {
                            ServiceFactory.getUserService().bindDevice(deviceInfo.getGwSn(), deviceInfo.getGwName(), deviceInfo.getGwVersion(), accessToken, new ISDKCallBack<CallResultEntity>() {
                                @Override
                                public void onSuccess(CallResultEntity callResultEntity) {
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCode, String errMsg) {
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes the map lookup straight through, so a serial absent from the device-info map hands
     * null to setCurrentDevice.
     */
    @Override
    public void setCurrentDevice(String gwSn) {
        LoginCacheMem.getInstance().setCurrentDevice(LoginCacheMem.getInstance().getDeviceInfoMap().get(gwSn));
    }

    /**
     * Builds a new DeviceInfo on every call, so setting fields on the result does not alter the
     * cached entity. When the serial is not in the map, deviceInfo stays null and the password
     * step below is skipped, so the method returns null.
     */
    @Override
    public DeviceInfo parseDeviceInfo(String deviceMac) {
        DeviceInfo deviceInfo = null;
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (map != null && deviceMac != null && map.get(deviceMac) != null) {
            DeviceInfoEntity deviceInfoEntity = map.get(deviceMac);
            deviceInfo = new DeviceInfo();
            deviceInfo.setGwFactoryCfg(deviceInfoEntity.getGwFactoryCfg());
            deviceInfo.setGwLanIp(deviceInfoEntity.getGwLanIp());
            deviceInfo.setGwName(deviceInfoEntity.getGwName());
            deviceInfo.setGwPrimaryRouteSn(deviceInfoEntity.getGwPrimaryRouteSn());
            deviceInfo.setGwSn(deviceInfoEntity.getGwSn());
            deviceInfo.setGwSupportAndroidVer(deviceInfoEntity
                    .getGwSupportAndroidVer());
            deviceInfo.setGwVersion(deviceInfoEntity.getGwVersion());
            // A communication version of 0 or 1 marks the device old, and 2 or more does not. For
            // example, getGwCommVersion of 1 gives true, while 2 gives false.
            deviceInfo.setOldVersion(deviceInfoEntity.getGwCommVersion() <= 1);
            deviceInfo.setGwCommVersion(deviceInfoEntity.getGwCommVersion());
            // getProductImgId takes the series id first and the product number second, then passes
            // them to ProductUtil in the opposite order.
            deviceInfo.setProductSirealImgId(getProductImgId(deviceInfoEntity.getGwPdtSeriesId(), deviceInfoEntity.getGwPdtNumber()));
            deviceInfo.setGwPdtNumber(deviceInfoEntity.getGwPdtNumber());
            deviceInfo.setGwPdtSeriesId(deviceInfoEntity.getGwPdtSeriesId());
            deviceInfo.setGwDevicePicUrl(deviceInfoEntity.getGwDevicePicUrl());
            deviceInfo.setGwDeviceWhitePicUrl(deviceInfoEntity.getGwDeviceWhitePicUrl());
            deviceInfo.setGwSupportWifi6(deviceInfoEntity.getGwSupportWifi6());
        }
        // The password is attached only when the map produced a DeviceInfo and the login map holds
        // an entry for this key with a non-empty serial and a non-empty password.
        if (deviceMac != null && LoginCacheMem.getInstance().getDeviceLoginMap().containsKey
                (deviceMac)) {
            DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance().getDeviceLoginMap().get
                    (deviceMac);
            if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty
                    (deviceLoginEntity.getDevPwd()) && deviceInfo != null && deviceLoginEntity !=
                    null && !CommonUtils.isEmpty(deviceLoginEntity.getDevPwd())) {
                deviceInfo.setGwPwd(deviceLoginEntity.getDevPwd());
            }
        }

        return deviceInfo;
    }

    /**
     * Merges the server's bound list with the persisted failed-bind set and updates both in
     * storage. The list is changed in place, so the caller sees the additions. For example, with
     * failed set {A,B,C} and server list [A], where A and B resolve and C does not: A leaves the
     * set because it is now bound, B is appended as a placeholder, and C stays in the set. The
     * result is list [A,B] and set {B,C}.
     */
    private void syncBindedDevices(List<BindedDeviceInfo> deviceList) {
        Set<String> bindFailedSet = (Set<String>) DataHelper.getDeviceData(context, "device_bindfailed_set");
        Set<String> removed = new HashSet<>();
        if (bindFailedSet == null || bindFailedSet.isEmpty()) {
            // do nothing
        } else {
            // The old bound list is read before it is overwritten below, so applySortNum can carry
            // over the sort numbers that were saved earlier.
            List<BindedDeviceInfo> bindedDevices = (List<BindedDeviceInfo>) DataHelper.getDeviceData(context, "device_binded_lsit");
            for (String gwSn : bindFailedSet) {
                DeviceInfo deviceInfo = parseDeviceInfo(gwSn);
                // contains depends on BindedDeviceInfo equality matching an instance built from
                // the serial alone. A serial the map cannot resolve is skipped and is not added to
                // removed, so it remains in the failed set.
                if (deviceInfo == null || deviceList.contains(new BindedDeviceInfo(gwSn))) {
                    if (deviceInfo != null) {
                        removed.add(gwSn);
                    }
                    continue;
                }
                BindedDeviceInfo bindedDeviceInfo = toBindedDeviceInfo(deviceInfo);
                // The placeholder takes the sortNum of the saved entry with the same serial, if
                // there is one, so its position from the earlier list is kept.
                bindedDeviceInfo = (BindedDeviceInfo) applySortNum(bindedDeviceInfo, bindedDevices);
                deviceList.add(bindedDeviceInfo);
            }
        }
        // The stored list is overwritten with the merged list. When the list is empty, the key is
        // removed instead of storing an empty list.
        if (!deviceList.isEmpty()) {
            DataHelper.saveDeviceData(context, "device_binded_lsit", deviceList);
        } else {
            DataHelper.removeSF(context, "device_binded_lsit");
        }
        // Only serials now present on the server leave the set. An emptied set deletes the key, so
        // later reads see null, which the other methods treat as no failures.
        if (bindFailedSet != null) {
            bindFailedSet.removeAll(removed);
            if (!bindFailedSet.isEmpty()) {
                DataHelper.saveDeviceData(context, "device_bindfailed_set", bindFailedSet);
            } else {
                DataHelper.removeSF(context, "device_bindfailed_set");
            }
        }
    }

    /**
     * Chooses which bound device to use after login. A null or empty list resets the local device
     * to a new empty entity and returns null. With one device, that device is returned, though it
     * can be null if the map lacks it. With several, the in-memory selection is used, or else the
     * DeviceInfo persisted for this user under "last_center_device" plus the user id. A choice
     * that is not in the list is dropped.
     */
    @Override
    public DeviceInfo matchDeviceInfo(Context context, String userId, List<BindedDeviceInfo> deviceList) {
        DeviceInfo deviceInfo = null;
        String loginedUserId = userId;
        if (deviceList == null || deviceList.size() == 0) {
            LoginCacheMem.getInstance().setLocalDevice(new DeviceInfoEntity());
            return null;
        }
        //绑定数量为1，默认连接该设备
        if (deviceList.size() == 1) {
            deviceInfo = parseDeviceInfo(deviceList.get(0).getGwSn());
        } else {
            // The in-memory selection takes priority over the persisted one. The persisted value
            // is the snapshot written by selectDevice.
            if (getSelectedDevice() == null) {
                deviceInfo = (DeviceInfo) DataHelper.getDeviceData(context, "last_center_device" + loginedUserId);
            } else {
                deviceInfo = getSelectedDevice();
            }
            // A null choice, or one with an empty serial, is returned unchanged without the
            // membership test.
            if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getGwSn())) {
            } else {
                // Membership is tested by serial through BindedDeviceInfo equality. A stale choice
                // is discarded and the local device is reset to an empty entity.
                if (!deviceList.contains(new BindedDeviceInfo(deviceInfo.getGwSn()))) {
                    LoginCacheMem.getInstance().setLocalDevice(new DeviceInfoEntity());
                    deviceInfo = null;
                }
            }
        }
        return deviceInfo;
    }


    /**
     * Runs an SDK LAN search from the given address and fills the local gateways list. On success
     * it clears the device-info cache and local parameters, passes the gateways to
     * DeviceDiscoverBL, and then, for each gateway with a cached login pair, registers local
     * access at that gateway's LAN address. Nothing is reported back to the caller.
     */
    @Override
    public void searchDevice(String ip) {
        List<GatewayEntity> gateways = new ArrayList<>();
        // The SDK fills this list and the success callback reads it afterwards. 3000 is passed as
        // the search timeout.
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(gateways, 3000,
                ip, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // Clearing happens only in the success callback, so a failed search leaves
                        // the previous cache and local parameters in place. loadDeviceList, by
                        // contrast, clears them before searching.
                        LoginCacheMem.getInstance().clearDeviceInfoCache();
                        LocalRemoteMgr.clearLocalParams();
                        DeviceDiscoverBL.getInstance().convertAndNotifyDevices(gateways);

                        List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                        // When no gateway answers, the caches have still been cleared and
                        // DeviceDiscoverBL has been given the empty list.
                        if (gateways == null || gateways.isEmpty()) {
                            return;
                        }
                        for (GatewayEntity gateway : gateways) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setGwFactoryCfg(gateway.getGwFactoryCfg());
                            deviceInfo.setGwLanIp(gateway.getGwLanIp());
                            deviceInfo.setGwName(gateway.getGwName());
                            deviceInfo.setGwPrimaryRouteSn(gateway.getGwPrimaryRouteSn());
                            deviceInfo.setGwSn(gateway.getGwSn());
                            deviceInfo.setGwSupportAndroidVer(gateway
                                    .getGwSupportAndroidVer());
                            deviceInfo.setGwVersion(gateway.getGwVersion());
                            deviceInfo.setOldVersion(gateway.getGwCommVersion() <= 1);
                            deviceInfo.setGwCommVersion(gateway.getGwCommVersion());
                            deviceInfo.setGwPdtNumber(gateway.getGwPdtNumber());
                            deviceInfo.setGwPdtSeriesId(gateway.getGwPdtSeriesId());
                            deviceInfo.setGwDevicePicUrl(gateway.getGwDevicePicUrl());
                            deviceInfo.setGwDeviceWhitePicUrl(gateway.getGwDeviceWhitePicUrl());
                            deviceInfo.setGwSupportWifi6(gateway.getGwSupportWifi6());
                            deviceInfos.add(deviceInfo);
                            // Only gateways whose login entry has a non-empty serial and password
                            // get local parameters. Other discovered gateways are left without
                            // them.
                            if (LoginCacheMem.getInstance().getDeviceLoginMap().containsKey
                                    (gateway.getGwSn())) {
                                DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance()
                                        .getDeviceLoginMap().get(gateway.getGwSn());
                                if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty(deviceLoginEntity.getDevPwd())) {
                                    LocalRemoteMgr.putLocalParam(deviceLoginEntity.getDevSn(), deviceLoginEntity.getDevPwd(), gateway.getGwLanIp());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum failed, String msg) {
                    }
                });
    }

    /**
     * Renames the map entry when it exists, regardless of login state. The name and serial are
     * written into the persisted last user only when that user has a uid and an access token. The
     * device-info cache is not touched.
     */
    @Override
    public void updateDeviceName(String gwSn, String gwName) {
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (!TextUtils.isEmpty(gwSn) && map != null && map.get(gwSn) != null) {
            DeviceInfoEntity deviceInfo = map.get(gwSn);
            deviceInfo.setGwName(gwName);
        }
        UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(context, "last_user");

        if (loginEntity == null || TextUtils.isEmpty(loginEntity.getUid()) || TextUtils.isEmpty(loginEntity.getAccessToken())) {
            return;
        }
        loginEntity.setBindGwSn(gwSn);
        loginEntity.setGwName(gwName);
        DataHelper.saveDeviceData(context, "last_user", loginEntity);
    }

    /**
     * Acts only when the key is in the device-info map. It then sets factory-config value 2 on the
     * entity, writes the entity to LoginDatabase on an IO thread, and adds the key to the
     * persisted failed-bind set. Because the set is a Set, adding the same key twice keeps one
     * entry.
     */
    @SuppressLint("CheckResult")
    @Override
    public void addBindFailedDevice(String gwMac) {
        Map<String, DeviceInfoEntity> maps = LoginCacheMem.getInstance().getDeviceInfoMap();
        final DeviceInfoEntity deviceInfoEntity = maps.get(gwMac);
        if (deviceInfoEntity != null) {
            deviceInfoEntity.setGwFactoryCfg(2);

            // The database update runs asynchronously. The failed set below is saved on the
            // caller's thread right away, so the two writes can finish in either order.
            Observable.just(0).observeOn(Schedulers.io()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    LoginDatabase.getInstance().getDeviceinfoDao().update(deviceInfoEntity);
                }
            });

            Set<String> bindFailedSet = (Set<String>) DataHelper.getDeviceData(context, "device_bindfailed_set");
            if (bindFailedSet == null) {
                bindFailedSet = new HashSet<>();
            }
            bindFailedSet.add(gwMac);
            DataHelper.saveDeviceData(context, "device_bindfailed_set", bindFailedSet);
        }
    }

    /**
     * Does nothing unless both arguments are non-empty. The user name and socket URL fill the
     * first and last slots of ServiceRemoteParam, with empty strings in between. The SDK result is
     * discarded.
     */
    @Override
    public void openCloudRemotePush(String userName, String socketUrl) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(socketUrl)) {
            ServiceFactory.getSmartDeviceService().openCloudRemotePush(new ServiceRemoteParam(userName, "", "", "", socketUrl),
                    new ISDKCallBack() {
                        @Override
                        public void onSuccess(CallResultEntity entity) {

                        }

                        @Override
                        public void onFailure(RetCodeEnum retCode, String errMsg) {

                        }
                    });
        }
    }

    /**
     * Resolves the selected device again through findDeviceByMac, so it must be present in both
     * the cache and the map, and it must have a LAN address. A websocket to that address is opened
     * only when the SDK has no status for the serial or reports CONNECT_CLOSED or NOT. Any other
     * status leaves the existing connection alone.
     */
    @Override
    public void connectSelectedDevice() {
        DeviceInfo deviceInfo = getSelectedDevice();
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
            deviceInfo = findDeviceByMac(deviceInfo.getGwSn());
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwLanIp())) {
                IWebsocketStatus websocketStatus = ServiceFactory.getWebsocketService().getConnectionStatus(deviceInfo.getGwSn());
                if (websocketStatus == null
                        || websocketStatus.getWebsocketStatus() == WebsocketStatusEnum.CONNECT_CLOSED
                        || websocketStatus.getWebsocketStatus() == WebsocketStatusEnum.NOT) {
                    ServiceFactory.getWebsocketService().openDeviceWebsocket(deviceInfo.getGwSn(), SDKManager.buildSocketUrl(deviceInfo.getGwLanIp()));
                }
            }
        }
    }

    /**
     * The argument order is swapped on the way out: callers pass the series id then the product
     * number, and ProductUtil receives the product number then the series id.
     */
    private int getProductImgId(String id, String name) {
        return ProductUtil.getRouterIconRes(name, id);
    }

    /**
     * Forwards the access token, serial, AES and MD5 password forms and timestamp to the SDK's
     * queryRecordByTime. Both callbacks are empty, so callers such as setDevicePwd and
     * deleteDevices cannot tell whether the upload succeeded.
     */
    @Override
    public void uploadDeviceAuthCode(String accessToken, String gwSn, String devAesPwd,
                               String devMd5Pwd, long time) {
        ServiceFactory.getUserService().queryRecordByTime(accessToken, gwSn, devAesPwd, devMd5Pwd, time, new ISDKCallBack<CallResultEntity>() {
            @Override
            public void onSuccess(CallResultEntity callResultEntity) {
            }

            @Override
            public void onFailure(RetCodeEnum retCode, String errMsg) {

            }
        });
    }

    /**
     * Clears the cache and local parameters before searching, so during the search both are empty.
     * The search address is the Wi-Fi gateway IP, or null when init has not set a context. On
     * success it notifies DeviceDiscoverBL, builds one DeviceInfo per gateway, registers local
     * access for gateways with a cached login, and passes the list to the callback. On failure the
     * callback is not called.
     */
    @Override
    public void loadDeviceList(Callback callback) {
        final List<GatewayEntity> gateways = new ArrayList<>();
        LoginCacheMem.getInstance().clearDeviceInfoCache();
        LocalRemoteMgr.clearLocalParams();
        String searchIp = context != null ? WifiUtil.getGatewayIp(context) : null;
        ServiceFactory.getSearchDeviceService().searchDeviceWithTimeout(gateways, 3000, searchIp,
                new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        DeviceDiscoverBL.getInstance().convertAndNotifyDevices(gateways);

                        List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                        if (gateways != null && !gateways.isEmpty()) {
                            for (GatewayEntity gateway : gateways) {
                                DeviceInfo deviceInfo = new DeviceInfo();
                                deviceInfo.setGwFactoryCfg(gateway.getGwFactoryCfg());
                                deviceInfo.setGwLanIp(gateway.getGwLanIp());
                                deviceInfo.setGwName(gateway.getGwName());
                                deviceInfo.setGwPrimaryRouteSn(gateway.getGwPrimaryRouteSn());
                                deviceInfo.setGwSn(gateway.getGwSn());
                                deviceInfo.setGwSupportAndroidVer(gateway
                                        .getGwSupportAndroidVer());
                                deviceInfo.setGwVersion(gateway.getGwVersion());
                                // The same rule as in parseDeviceInfo applies: a communication
                                // version of 1 or less sets the old-version flag.
                                deviceInfo.setOldVersion(gateway.getGwCommVersion() <= 1);
                                deviceInfo.setGwCommVersion(gateway.getGwCommVersion());
                                deviceInfo.setGwPdtNumber(gateway.getGwPdtNumber());
                                deviceInfo.setGwPdtSeriesId(gateway.getGwPdtSeriesId());
                                deviceInfo.setGwDevicePicUrl(gateway.getGwDevicePicUrl());
                                deviceInfo.setGwDeviceWhitePicUrl(gateway.getGwDeviceWhitePicUrl());
                                deviceInfo.setGwSupportWifi6(gateway.getGwSupportWifi6());
                                deviceInfos.add(deviceInfo);
                                if (LoginCacheMem.getInstance().getDeviceLoginMap().containsKey
                                        (gateway.getGwSn())) {
                                    DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance().getDeviceLoginMap().get(gateway.getGwSn());
                                    if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty(deviceLoginEntity.getDevPwd())) {
                                        LocalRemoteMgr.putLocalParam(deviceLoginEntity.getDevSn(), deviceLoginEntity.getDevPwd(), gateway.getGwLanIp());
                                    }
                                }
                            }
                        }
                        // On success the callback always receives a list, which is empty when no
                        // gateways were found.
                        callback.onDeviceListLoaded(deviceInfos);
                    }

                    @Override
                    public void onFailure(RetCodeEnum failed, String msg) {

                    }
                });
    }

    /**
     * Delegates to MessageCacheDeal; this class keeps no worker state of its own.
     */
    @Override
    public void startMessageWorkers() {
        MessageCacheDeal.startWorkers();
    }

    /**
     * Writes factory-config value 1 into the map entry and the cache entry, each checked
     * separately. markDeviceConfigured writes 2 the same way.
     */
    @Override
    public void markDeviceFactoryConfig(String gwSn) {
        Map<String, DeviceInfoEntity> map = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (!TextUtils.isEmpty(gwSn) && map != null && map.get(gwSn) != null) {
            DeviceInfoEntity deviceInfo = map.get(gwSn);
            deviceInfo.setGwFactoryCfg(1);
        }
        Map<String, DeviceInfoEntity> mapCache = LoginCacheMem.getInstance().getDeviceInfoCache();
        if (!TextUtils.isEmpty(gwSn) && mapCache != null && mapCache.get(gwSn) != null) {
            DeviceInfoEntity deviceInfo = mapCache.get(gwSn);
            deviceInfo.setGwFactoryCfg(1);
        }
    }

    /**
     * An unknown serial changes nothing. Otherwise the map entity becomes the in-memory local
     * device, and a DeviceInfo snapshot is persisted per user, to be read back by matchDeviceInfo.
     * Since the snapshot comes from parseDeviceInfo, it includes the cached device password when
     * one exists.
     */
    @Override
    public void selectDevice(String gwSn, String userId) {
        DeviceInfoEntity deviceInfo = LoginCacheMem.getInstance().getDeviceInfoMap().get(gwSn);
        if (deviceInfo == null) {
            return;
        }
        LoginCacheMem.getInstance().setLocalDevice(deviceInfo);

        DataHelper.saveDeviceData(context, "last_center_device" + userId, parseDeviceInfo(gwSn));

    }

    /**
     * The fragment factory can return null, in which case no dialog is shown.
     */
    @Override
    public void showDevicePwdDialog(FragmentActivity fragmentActivity) {
        DevicePwdErrFragment devicePwdErrFragment = DevicePwdErrFragment.getInstance(fragmentActivity);
        if (devicePwdErrFragment != null) {
            devicePwdErrFragment.showPwdDialog();
        }
    }

    /**
     * For each serial it blanks the stored password entry and uploads that blank code, removes the
     * serial from the persisted bound list and failed set, and removes it from the in-memory login
     * map. The password step runs only when the stored list is non-empty and the last user has a
     * uid. Unlike setDevicePwd, the access token is not checked first.
     */
    @Override
    public void deleteDevices(List<String> gateIds) {
        if (gateIds != null && !gateIds.isEmpty()) {
            List<BindedDeviceInfo> bindedDevices = (List<BindedDeviceInfo>) DataHelper.getDeviceData(context, "device_binded_lsit");
            Set<String> bindFailedSet = (Set<String>) DataHelper.getDeviceData(context, "device_bindfailed_set");
            List<DeviceManagePwdEntity> deviceManagePwdEntities = (List<DeviceManagePwdEntity>) DataHelper.getDeviceData(context, "logined_device_list_new");
            UserLoginEntity loginEntity = (UserLoginEntity) DataHelper.getDeviceData(context, "last_user");
            if (deviceManagePwdEntities != null && !deviceManagePwdEntities.isEmpty() && loginEntity != null && !TextUtils.isEmpty(loginEntity.getUid())) {

                for (String gwSn : gateIds) {
                    // An entry built with an empty password replaces the matching one, using the
                    // same equality as setDevicePwd. The device thus stays in the list but carries
                    // no password, and that blank entry's derived values are uploaded.
                    DeviceManagePwdEntity deviceManagePwd = new DeviceManagePwdEntity(loginEntity.getUid(), gwSn, "");
                    deviceManagePwdEntities.remove(deviceManagePwd);
                    deviceManagePwdEntities.add(deviceManagePwd);

                    uploadDeviceAuthCode(loginEntity.getAccessToken(), gwSn, deviceManagePwd.getDevAESPwd()
                            , deviceManagePwd.getDevMd5Pwd(), deviceManagePwd.getTime());
                }
            }
            if (bindedDevices != null && !bindedDevices.isEmpty()) {
                for (String gateWayId : gateIds) {
                    // Removal uses BindedDeviceInfo equality on a serial-only instance, as in
                    // syncBindedDevices.
                    bindedDevices.remove(new BindedDeviceInfo(gateWayId));
                }
            }
            if (bindFailedSet != null && !bindFailedSet.isEmpty()) {
                for (String gateWayId : gateIds) {
                    if (!TextUtils.isEmpty(gateWayId)) {
                        bindFailedSet.remove(gateWayId);
                    }
                }
            }
            // Each of the three keys is rewritten, or removed when its collection is now empty or
            // was never stored, so empty collections are not left in storage.
            if (deviceManagePwdEntities != null && !deviceManagePwdEntities.isEmpty()) {
                DataHelper.saveDeviceData(context, "logined_device_list_new", deviceManagePwdEntities);
            } else {
                DataHelper.removeSF(context, "logined_device_list_new");
            }

            if (bindedDevices != null && !bindedDevices.isEmpty()) {
                DataHelper.saveDeviceData(context, "device_binded_lsit", bindedDevices);
            } else {
                DataHelper.removeSF(context, "device_binded_lsit");
            }

            if (bindFailedSet != null && !bindFailedSet.isEmpty()) {
                DataHelper.saveDeviceData(context, "device_bindfailed_set", bindFailedSet);
            } else {
                DataHelper.removeSF(context, "device_bindfailed_set");
            }
            //如果设备中使用本地/远程登录删除相关信息
            for (String gwSn : gateIds) {
                // Once the login entry is removed, parseDeviceInfo no longer attaches a password
                // for this serial, and later searches do not register local parameters for it.
                if (!TextUtils.isEmpty(gwSn)) {
                    LoginCacheMem.getInstance().getDeviceLoginMap().remove(gwSn);
                }
            }
        }
    }

    /**
     * Combines the persisted bound list with placeholders for failed-bind serials that the map can
     * resolve and that are not already listed. The additions are returned but not saved. This
     * method uses the context argument, not the field.
     */
    @Override
    public List<BindedDeviceInfo> queryBindedDevices(Context context) {
        List<BindedDeviceInfo> bindedDeviceInfoList = (List<BindedDeviceInfo>) DataHelper.getDeviceData(context, "device_binded_lsit");
        if (bindedDeviceInfoList == null) {
            bindedDeviceInfoList = new ArrayList<BindedDeviceInfo>();
        }
        Set<String> bindFailedSet = (Set<String>) DataHelper.getDeviceData(context, "device_bindfailed_set");
        if (bindFailedSet != null && !bindFailedSet.isEmpty()) {
            for (String gwSn : bindFailedSet) {
                DeviceInfo deviceInfo = parseDeviceInfo(gwSn);
                if (deviceInfo != null && !bindedDeviceInfoList.contains(new BindedDeviceInfo(gwSn))) {
                    bindedDeviceInfoList.add(toBindedDeviceInfo(deviceInfo));
                }
            }
        }
        return bindedDeviceInfoList;
    }

    /**
     * Shows the password-error dialog for the given serial when the factory returns a fragment.
     */
    @Override
    public void showSmartDevPwdDialog(FragmentActivity fragmentActivity, String gwSn) {
        SmartDevPwdErrFragment smartDevPwdErrFragment = SmartDevPwdErrFragment.getInstance(fragmentActivity, gwSn);
        if (smartDevPwdErrFragment != null) {
            smartDevPwdErrFragment.showPwdDialog();
        }
    }

    /**
     * Shows the dialog and then registers a callback, so only a successful check reaches
     * callBack.onPwdChecked. A null callBack is tolerated.
     */
    @Override
    public void checkSmartDevPwd(FragmentActivity mFragmentActivity, String gwSn, SmartDevPwdCallBack callBack) {
        SmartDevPwdErrFragment smartDevPwdErrFragment = SmartDevPwdErrFragment.getInstance(mFragmentActivity, gwSn);
        if (smartDevPwdErrFragment != null) {
            smartDevPwdErrFragment.showPwdDialog();
        }
        smartDevPwdErrFragment.setCallBack(new SmartDevPwdErrFragment.SmartDevCallBack() {
            @Override
            public void onCallBackSuccess() {
                if (callBack != null) {
                    callBack.onPwdChecked();
                }
            }
        });
    }

    /**
     * Behaves like checkSmartDevPwd, but the given password is also handed to the fragment
     * factory.
     */
    @Override
    public void verifySmartDevPwd(FragmentActivity mFragmentActivity, String gwSn, String password, SmartDevPwdCallBack callBack) {
        SmartDevPwdErrFragment smartDevPwdErrFragment = SmartDevPwdErrFragment.getInstance(mFragmentActivity, gwSn,password);
        if (smartDevPwdErrFragment != null) {
            smartDevPwdErrFragment.showPwdDialog();
        }
        smartDevPwdErrFragment.setCallBack(new SmartDevPwdErrFragment.SmartDevCallBack() {
            @Override
            public void onCallBackSuccess() {
                if (callBack != null) {
                    callBack.onPwdChecked();
                }
            }
        });
    }

    /**
     * Fetches the server's bound list from an IO thread. just(0) emits one item and then
     * completes, so the SDK call in onComplete runs once. If the callback is null, the success
     * path does nothing, including no sync with storage. On failure the SDK return code and
     * message are passed to onBindedListError.
     */
    @Override
    public void loadBindedList(final String accessToken, final String userSystemId,final Context context,final BindedListCallback callback) {
        Observable.just(0).observeOn(Schedulers.io()).subscribe(new Observer() {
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
                ServiceFactory.getUserService().getBoundDevices(accessToken,new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        if (callback != null) {

                            List<BindedDeviceInfo> list = new ArrayList<>();
                            // A result that is not a CommonListEntity, or that has an empty list,
                            // still reaches syncBindedDevices with an empty list. The stored bound
                            // list is then removed, unless failed-bind placeholders fill it.
                            if (entity != null && entity instanceof CommonListEntity) {
                                CommonListEntity commonListEntity = (CommonListEntity) entity;
                                if (commonListEntity != null && commonListEntity.getList() != null && !commonListEntity.getList().isEmpty()) {
                                    List<com.h3c.app.sdk.entity.BindedDeviceInfo> dList = commonListEntity.getList();
                                    for (com.h3c.app.sdk.entity.BindedDeviceInfo deviceInfo : dList) {
                                        // An entry is kept only if it is non-null, its serial is
                                        // non-empty, and DeviceUtils accepts the serial as a
                                        // supported device code. Any other entry is skipped before
                                        // conversion.
                                        if (!(deviceInfo != null && deviceInfo.getGwSn() != null && !"".equals(deviceInfo.getGwSn())
                                                && DeviceUtils.isSupportedDeviceCode(deviceInfo.getGwSn()))) {
                                            continue;
                                        }
                                        list.add(convertSdkBindedDeviceInfo(deviceInfo));
                                        if (LoginCacheMem.getInstance().getDeviceLoginMap().containsKey
                                                (deviceInfo.getGwSn())) {
                                            DeviceLoginEntity deviceLoginEntity = LoginCacheMem.getInstance().getDeviceLoginMap()
                                                    .get(deviceInfo.getGwSn());
                                            if (!TextUtils.isEmpty(deviceLoginEntity.getDevSn()) && !TextUtils.isEmpty
                                                    (deviceLoginEntity.getDevPwd())) {
                                                String devSn = deviceLoginEntity.getDevSn();
                                                String devPwd = deviceLoginEntity.getDevPwd();
                                                String socketUrl = SDKManager.getSocketUrl();
                                                // Remote access is registered with the SDK socket
                                                // URL and with the access token and user system id
                                                // given to this call, but only for devices with a
                                                // cached login pair.
                                                LocalRemoteMgr.putRemoteParam(devSn,
                                                        devPwd, socketUrl, userSystemId, accessToken);
                                            }
                                        }
                                    }
                                }
                            }

                            // syncBindedDevices appends placeholders to this same list, so the
                            // callback receives the merged result.
                            syncBindedDevices(list);
                            callback.onBindedListLoaded(list);
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String errMsg) {
                        if (callback != null) {
                            callback.onBindedListError(retCode.getRetCode(), errMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies sortNum from the first saved entry with the same serial and returns the same object
     * it was given. With no saved list or no match, the object is returned unchanged.
     */
    private BindedDeviceInfo applySortNum(BindedDeviceInfo bindedDeviceInfo,
                                          List<BindedDeviceInfo> bindedDevices) {
        if (bindedDevices == null || bindedDevices.isEmpty()) {
            return bindedDeviceInfo;
        }
        for (BindedDeviceInfo rSavedDevice : bindedDevices) {
            if (bindedDeviceInfo.getGwSn().equals(rSavedDevice.getGwSn())) {
                bindedDeviceInfo.setSortNum(rSavedDevice.getSortNum());
                break;
            }
        }
        return bindedDeviceInfo;
    }

    /**
     * Overwrites the persisted bound list directly. Unlike the other writers here, an empty list
     * is saved rather than having its key removed.
     */
    @Override
    public void setBindedDevices(List<BindedDeviceInfo> bindedDevices) {
        DataHelper.saveDeviceData(context, "device_binded_lsit", bindedDevices);
    }

    /**
     * Builds a placeholder for a device known locally but not bound on the server: marked offline
     * and not bound. Integer.parseInt throws NumberFormatException for null or non-numeric text,
     * and the product number is parsed first. For example, number "12" with series "x" sets 12 and
     * leaves the series number unset, while a bad number skips the series number as well.
     */
    private BindedDeviceInfo toBindedDeviceInfo(DeviceInfo deviceInfo) {
        BindedDeviceInfo bindedDeviceInfo = new BindedDeviceInfo(deviceInfo.getGwSn());
        bindedDeviceInfo.setGwName(deviceInfo.getGwName());
        bindedDeviceInfo.setGwVersion(deviceInfo.getGwVersion());
        bindedDeviceInfo.setPrimaryRouteSn(deviceInfo.getGwPrimaryRouteSn());
        try {
            bindedDeviceInfo.setGwPdtNumber(Integer.parseInt(deviceInfo.getGwPdtNumber()));
            bindedDeviceInfo.setGwPdtSeriesNumber(Integer.parseInt(deviceInfo.getGwPdtSeriesId()));
        } catch (NumberFormatException e) {
            //do nothing ;just ignore ;
        }
        bindedDeviceInfo.setOnlineStatus(BindedDeviceInfo.OnlineStatus.OFFLINE.getStatus());
        bindedDeviceInfo.setBinded(false);
        return bindedDeviceInfo;
    }

    /**
     * times is the caller's attempt count. Up to 3 it queries the gateway through the device
     * service, and above 3 it switches to the ESPS service. For example, times 3 calls
     * queryGateway, while times 4 uses getEspsInfo with the current remote parameters, or builds
     * new ones that include the user id.
     */
    @Override
    public void getRemoteDeviceInfo(String accessToken, String userId, final int times, final String gateWayId, String gwName, final RemoteGetDeviceInfoCallback deviceInfoCallback) {
        if (times > 3) {
            ServiceRemoteParam currentRemoteParam = LocalRemoteMgr.getCurrentRemoteParam(gateWayId);
            if (null == currentRemoteParam) {
                currentRemoteParam = new ServiceRemoteParam(accessToken, gateWayId, "", userId, gwName);
            }
            ServiceFactory.getDeviceServiceEsp().getEspsInfo(currentRemoteParam, new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum retCode, String errMsg) {
                    deviceInfoCallback.onDeviceInfoError(retCode.getRetCode(), errMsg);
                }

                @Override
                public void onSuccess(EspsResult espsResult) {
                    Object obj = espsResult.data;
                    // Only a GatewayEntity payload counts as success. Its control password is
                    // stored as the serial's setting before the device is cached. Any other
                    // payload reports RET_FAILED with an empty message.
                    if (obj != null && obj instanceof GatewayEntity) {
                        GatewayEntity gatewayEntity = (GatewayEntity) obj;
                        LoginCacheMem.getInstance().putSetting(gateWayId, gatewayEntity.getCtrlPassword());
                        DeviceDiscoverBL.getInstance().cacheDevice(gatewayEntity, false);
                        deviceInfoCallback.onDeviceInfoLoaded();
                    } else {
                        deviceInfoCallback.onDeviceInfoError(RetCodeEnum.RET_FAILED.getRetCode(), "");
                        String json = "json = " + GsonUtil.getInstance().toJson(espsResult);
                    }
                }
            });
        } else {
            ServiceFactory.getDeviceService().queryGateway(new ServiceRemoteParam(accessToken, gateWayId, "", "", gwName), new ISDKCallBack<GatewayEntity>() {
                @Override
                public void onFailure(RetCodeEnum retCode, String errMsg) {
                    deviceInfoCallback.onDeviceInfoError(retCode.getRetCode(), errMsg);

                }

                @Override
                public void onSuccess(GatewayEntity entity) {
                    // A null entity is not cached, but it is still reported as loaded.
                    if (entity != null) {
                        DeviceDiscoverBL.getInstance().createAndCacheDevice(entity, false);
                    }
                    deviceInfoCallback.onDeviceInfoLoaded();
                }
            });
        }
    }

    /**
     * Maps the SDK's bound-device entity to the app's class and marks it bound. A missing sort
     * number becomes 0. The smart-device flag is set only when the SDK supplies a route
     * capability: its available bits and four capability words are copied into a new
     * GwRouteCapability and tested. Otherwise the flag keeps its default, and getBindedDevices
     * reads this flag when the cache cannot decide.
     */
    private BindedDeviceInfo convertSdkBindedDeviceInfo(com.h3c.app.sdk.entity.BindedDeviceInfo dInfo) {
        BindedDeviceInfo deviceInfo = new BindedDeviceInfo(dInfo.getGwSn());
        deviceInfo.setGwName(dInfo.getGwName());
        deviceInfo.setGwVersion(dInfo.getGwVersion());
        deviceInfo.setPrimaryRouteSn(dInfo.getPrimaryRouteSn());
        deviceInfo.setState(dInfo.getState());
        deviceInfo.setUserId(dInfo.getUserId());
        deviceInfo.setGwPdtNumber(dInfo.getGwPdtNumber());
        deviceInfo.setGwPdtSeriesNumber(dInfo.getGwPdtSeriesNumber());
        deviceInfo.setLastOptTime(dInfo.getLastOptTime());
        deviceInfo.setOnlineStatus(dInfo.getOnlineStatus());
        deviceInfo.setPicUrl(dInfo.getPicUrl());
        deviceInfo.setProductUrl(dInfo.getProductUrl());
        deviceInfo.setBinded(true);
        deviceInfo.setRole(dInfo.getRole());
        deviceInfo.setIotVersion(dInfo.getIotVersion());
        if (dInfo.getSortNum() != null) {
            deviceInfo.setSortNum(dInfo.getSortNum());
        } else {
            deviceInfo.setSortNum(0);
        }
        if (dInfo.getGwRouteCapability() != null) {
            GwRouteCapability  gwRouteCapability = new GwRouteCapability();
            gwRouteCapability.setRouteAvailableBits(dInfo.getGwRouteCapability().getRouteAvailableBits());
            gwRouteCapability.setRouteCapability01(dInfo.getGwRouteCapability().getRouteCapability01());
            gwRouteCapability.setRouteCapability02(dInfo.getGwRouteCapability().getRouteCapability02());
            gwRouteCapability.setRouteCapability03(dInfo.getGwRouteCapability().getRouteCapability03());
            gwRouteCapability.setRouteCapability04(dInfo.getGwRouteCapability().getRouteCapability04());
            deviceInfo.setSupportSmartDeviceManage(CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.SMART_DEVICE_MANAGE, gwRouteCapability));
        }
        //邀请好友需要字段
        deviceInfo.setShareStatus(dInfo.getShareStatus());
        deviceInfo.setGateWayId(dInfo.getGateWayId());
        deviceInfo.setInviterPhone(dInfo.getInviterPhone());
        deviceInfo.setInviterName(dInfo.getInviterName());
        deviceInfo.setBindCount(dInfo.getBindCount());
        return deviceInfo;
    }
}
