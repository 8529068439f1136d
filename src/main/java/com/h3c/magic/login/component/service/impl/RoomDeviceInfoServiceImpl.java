/*
 * Loads rooms (device groups), device lists and device model codes from a gateway through the SDK
 * smart device service, stores the results in the LoginCacheMem singleton, and turns cached
 * entities into the RoomInfo, DeviceForRoomInfo and SmarttDeviceCodeInfo beans that callers read.
 * Request methods choose a local parameter from the gateway LAN address and fall back to a remote
 * one built from the SDK socket URL and the token. Results arrive on an ISDKCallBack and are
 * passed on through RequestListCallback. The getters only read the cache, so they return data only
 * after the matching request has filled it. Device lists are paged: the fetch methods call
 * themselves with each page's end index and gather every page into one shared list.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceCodeList;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceGroupListEntity;
import com.h3c.app.sdk.entity.DeviceListEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.bean.SmarttDeviceCodeInfo;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;
import com.h3c.app.sdk.entity.DeviceCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ARouter path registers this implementation so other modules obtain it by path lookup rather
 * than by referencing the class.
 */
@Route(path = "/login/service/RoomDeviceInfoService")
public class RoomDeviceInfoServiceImpl implements RoomDeviceInfoService {
    /**
     * Nothing is prepared here; every method reaches the cache singleton or the SDK service
     * factory when it is called.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 获取分组列表并缓存
     *
     * @param remoteToken 远程控制token
     */
    @Override
    public void requestRoomList(String gwSn,
                                final DeviceInfo deviceInfo,
                                String remoteToken,
                                final RequestListCallback callback) {
        ServiceParamBase param = null;
        // A local parameter is tried only when device info is given, and its LAN IP is passed to
        // the builder.
        if (deviceInfo != null) {
            param = LocalRemoteMgr.buildLocalParam(gwSn, deviceInfo.getGwLanIp());
        }
        // If there is no device info, or the local builder returns null, the request goes out as a
        // remote call that carries the socket URL and the token.
        if (param == null) {
            param = LocalRemoteMgr.buildRemoteParam(gwSn,
                    SDKManager.getSocketUrl(), remoteToken);
        }
        ServiceFactory.getSmartDeviceService().queryDeviceGroups(param,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // The list starts empty on every response, so a result of another type or
                        // a null group list still stores an empty room list and reports success.
                        List<RoomEntity> list = new ArrayList<>();
                        if (entity != null && entity instanceof DeviceGroupListEntity) {
                            DeviceGroupListEntity deviceList = (DeviceGroupListEntity) entity;
                            if (deviceList.getGroupList() != null) {
                                for (DeviceGroup bean : deviceList.getGroupList()) {
                                    RoomEntity room = new RoomEntity();
                                    room.setGroupId(bean.getGroupId());
                                    room.setGroupName(bean.getGroupName());
                                    list.add(room);
                                }
                            }
                        }
                        // This stores one room list that is not keyed by gateway, unlike
                        // requestGatewayRooms, which keeps a separate set for each serial.
                        LoginCacheMem.getInstance().setRooms(list);
                        // The cache is written before success is signalled, so code running inside
                        // the callback can already read the new rooms.
                        callback.onRequestSuccess();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        // On failure the cached rooms are left as they were, and only the numeric
                        // return code and the message are passed on.
                        callback.onRequestError(retCodeEnum.getRetCode(), msg);
                    }
                });
    }

    @Override
    public void requestGatewayDevices(String gwSn, String gwLanIp, String remoteToken, final RequestListCallback callback) {
        // Paging starts at index 1 with a fresh accumulator, and the finished list is stored under
        // this gateway serial.
        fetchGroupDevices(new ArrayList(), gwSn, gwLanIp, remoteToken, 1, callback);
    }

    @Override
    public void requestGatewayRooms(String gwSn, String gwLanIp, String remoteToken, final RequestListCallback callback) {
        ServiceParamBase param = null;
        // Here the local or remote choice depends only on whether a LAN IP string is present, not
        // on a DeviceInfo object.
        if (!TextUtils.isEmpty(gwLanIp)) {
            param = LocalRemoteMgr.buildLocalParam(gwSn, gwLanIp);
        }
        if (param == null) {
            param = LocalRemoteMgr.buildRemoteParam(gwSn,
                    SDKManager.getSocketUrl(), remoteToken);
        }
        ServiceFactory.getSmartDeviceService().queryDeviceGroups(param,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        List<RoomEntity> list = new ArrayList<>();
                        if (entity != null && entity instanceof DeviceGroupListEntity) {
                            DeviceGroupListEntity deviceList = (DeviceGroupListEntity) entity;
                            if (deviceList.getGroupList() != null) {
                                for (DeviceGroup bean : deviceList.getGroupList()) {
                                    RoomEntity room = new RoomEntity();
                                    room.setGroupId(bean.getGroupId());
                                    room.setGroupName(bean.getGroupName());
                                    list.add(room);
                                }
                            }
                        }
                        // Rooms are stored under the gateway serial, so rooms from several
                        // gateways can sit in the cache side by side.
                        LoginCacheMem.getInstance().putRoomSet(gwSn, list);
                        callback.onRequestSuccess();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        callback.onRequestError(retCodeEnum.getRetCode(), msg);
                    }
                });
    }


    /**
     * 获取房间列表
     *
     * @return 缓存内存里的数据
     */
    @Override
    public List<RoomInfo> getRoomInfoList() {
        // Each room is converted with its device count, which is taken from the group-to-devices
        // map at the time of the call.
        Collection<RoomEntity> roomList = LoginCacheMem.getInstance().getRoomMap().values();
        List<RoomInfo> list = new ArrayList<>();
        if (roomList != null && roomList.size() > 0) {
            Iterator<RoomEntity> iterator = roomList.iterator();
            while (iterator.hasNext()) {
                RoomInfo roomInfo = toRoomInfo(iterator.next());
                if (roomInfo != null) {
                    list.add(roomInfo);
                }
            }
        }
        return list;
    }

    /**
     * 获取所有设备
     */
    @Override
    public List<DeviceForRoomInfo> getAllRoomDevices() {
        // The list is built from every device in the port-keyed cache, whatever group each device
        // belongs to.
        Collection<DeviceEntity> deviceList = LoginCacheMem.getInstance().getDevicePortMap().values();
        List<DeviceForRoomInfo> list = new ArrayList<>();
        if (deviceList != null && deviceList.size() > 0) {
            Iterator<DeviceEntity> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                DeviceForRoomInfo deviceForRoomInfo = toDeviceForRoomInfo(iterator.next());
                if (deviceForRoomInfo != null) {
                    list.add(deviceForRoomInfo);
                }
            }
        }
        //根据roomId排序
        Collections.sort(list, new Comparator<DeviceForRoomInfo>() {
            @Override
            public int compare(DeviceForRoomInfo o1, DeviceForRoomInfo o2) {
                // Null entries are never added above, so this guard only treats them as equal so
                // that sorting does not throw.
                if (o1 == null || o2 == null) {
                    return 0;
                }
                // The room id field holds the device port number (see toDeviceForRoomInfo), so
                // this sorts by port in ascending order; for example, ports 12 and 5 give 7, which
                // puts port 5 first.
                return o1.getRoomId() - o2.getRoomId();
            }
        });
        return list;
    }

    @Override
    public List<DeviceForRoomInfo> getRoomDevicesByKey(String key) {
        // The same key selects the device set here and the room set used for room names in
        // toGroupDeviceForRoomInfo; a key with no entry gives an empty list.
        Collection<DeviceEntity> deviceList = LoginCacheMem.getInstance().getDeviceSetMap().get(key);
        List<DeviceForRoomInfo> list = new ArrayList<>();
        if (deviceList != null && deviceList.size() > 0) {
            Iterator<DeviceEntity> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                DeviceForRoomInfo deviceForRoomInfo = toGroupDeviceForRoomInfo(key, iterator.next());
                if (deviceForRoomInfo != null) {
                    list.add(deviceForRoomInfo);
                }
            }
        }
        //根据roomId排序
        Collections.sort(list, new Comparator<DeviceForRoomInfo>() {
            @Override
            public int compare(DeviceForRoomInfo o1, DeviceForRoomInfo o2) {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                return o1.getRoomId() - o2.getRoomId();
            }
        });
        return list;
    }

    @Override
    public List<SmarttDeviceCodeInfo> getDeviceCodeList(String gwSn) {
        // The codes cached for this gateway by requestDeviceCodes are read here, and an unknown
        // serial gives an empty list.
        Collection<DeviceCode> entityList =
                LoginCacheMem.getInstance().getSmartDeviceCodeMap().get(gwSn);
        List<SmarttDeviceCodeInfo> list = new ArrayList<>();
        if (entityList != null && entityList.size() > 0) {
            Iterator<DeviceCode> iterator = entityList.iterator();
            DeviceCode smartDeviceCodeEntity = null;
            while (iterator.hasNext()) {
                smartDeviceCodeEntity = iterator.next();
                SmarttDeviceCodeInfo deviceCode = new SmarttDeviceCodeInfo();
                // The bean's device name takes the device code, its model takes the element name,
                // and its code takes the element type.
                deviceCode.setDeviceName(smartDeviceCodeEntity.getDeviceCode());
                deviceCode.setDeviceModel(smartDeviceCodeEntity.getEleName());
                deviceCode.setCode(smartDeviceCodeEntity.getEleType());
                list.add(deviceCode);
            }
        }
        return list;
    }

    /**
     * Fetches one page of all device types, adds it to historyList, and calls itself until a page
     * reports no further start index. The complete list is then stored under gwSn in the
     * per-gateway device sets.
     */
    public void fetchGroupDevices(final List<DeviceEntity> historyList,
                                  final String gwSn,
                                  final String gwLanIp,
                                  final String remoteToken,
                                  final int startIndex,
                                  final RequestListCallback callback) {
        ServiceParamBase param = null;
        if (!TextUtils.isEmpty(gwLanIp)) {
            param = LocalRemoteMgr.buildLocalParam(gwSn, gwLanIp);
        }
        if (param == null) {
            param = LocalRemoteMgr.buildRemoteParam(gwSn,
                    SDKManager.getSocketUrl(), remoteToken);
        }
        // startIndex marks where the page begins; the first call passes 1.
        ServiceFactory.getSmartDeviceService().queryDevicesByType(
                param, DeviceTypeEnum.ALL, startIndex, 1,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // A response that is null or of another type ends the chain without
                        // calling either callback method and without clearing historyList.
                        if (entity != null && entity instanceof DeviceListEntity) {
                            DeviceListEntity deviceList = (DeviceListEntity) entity;
                            if (deviceList.getAppliances() != null
                                    && deviceList.getAppliances().size() > 0) {
                                historyList.addAll(deviceList.getAppliances());
                            }

                            //还有下一页时继续分页获取
                            if (deviceList.getEndIndex() > 0) {
                                // The page's end index becomes the next start index; for example,
                                // a first page that returns end index 11 leads to a request
                                // starting at 11, and a page that returns 0 or less ends the
                                // chain.
                                fetchGroupDevices(historyList, gwSn, gwLanIp, remoteToken,
                                        deviceList.getEndIndex(), callback);
                            } else {
                                // A copy is stored because historyList is cleared right after the
                                // callback; storing historyList itself would leave the cache
                                // empty.
                                List<DeviceEntity> list = new ArrayList<>();
                                if (historyList.size() > 0) {
                                    list.addAll(historyList);
                                }
                                LoginCacheMem.getInstance().putDeviceSet(gwSn, list);
                                callback.onRequestSuccess();
                                historyList.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        // A failure on any page discards the pages already gathered, and the cache
                        // keeps its previous device set for this gateway.
                        callback.onRequestError(retCodeEnum.getRetCode(), msg);
                        historyList.clear();
                    }
                });
    }

    @Override
    public void requestAllDevices(String gwSn, String gwLanIp, String remoteToken, final RequestListCallback callback) {
        // Paging starts at index 1 with a new accumulator, and the result replaces the whole
        // device cache.
        fetchAllDevices(new ArrayList(), gwSn, gwLanIp, remoteToken, 1, callback);

    }

    /**
     * Pages through all devices exactly as fetchGroupDevices does, but finishes with resetDevices,
     * which takes one list for the whole cache instead of a set keyed by gwSn.
     */
    public void fetchAllDevices(final List<DeviceEntity> historyList,
                                final String gwSn,
                                final String gwLanIp,
                                final String remoteToken,
                                final int startIndex,
                                final RequestListCallback callback) {
        ServiceParamBase param = null;
        if (!TextUtils.isEmpty(gwLanIp)) {
            param = LocalRemoteMgr.buildLocalParam(gwSn, gwLanIp);
        }
        if (param == null) {
            param = LocalRemoteMgr.buildRemoteParam(gwSn,
                    SDKManager.getSocketUrl(), remoteToken);
        }
        ServiceFactory.getSmartDeviceService().queryDevicesByType(
                param, DeviceTypeEnum.ALL, startIndex, 1,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        if (entity != null && entity instanceof DeviceListEntity) {
                            DeviceListEntity deviceList = (DeviceListEntity) entity;
                            if (deviceList.getAppliances() != null
                                    && deviceList.getAppliances().size() > 0) {
                                historyList.addAll(deviceList.getAppliances());
                            }

                            //还有下一页时继续分页获取
                            if (deviceList.getEndIndex() > 0) {
                                fetchAllDevices(historyList, gwSn, gwLanIp, remoteToken,
                                        deviceList.getEndIndex(), callback);
                            } else {
                                List<DeviceEntity> list = new ArrayList<>();
                                if (historyList.size() > 0) {
                                    list.addAll(historyList);
                                }
                                // The list is copied before the reset for the same reason as in
                                // fetchGroupDevices: historyList is cleared after the callback
                                // returns.
                                LoginCacheMem.getInstance().resetDevices(list);
                                callback.onRequestSuccess();
                                historyList.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        callback.onRequestError(retCodeEnum.getRetCode(), msg);
                        historyList.clear();
                    }
                });
    }

    @Override
    public List<DeviceForRoomInfo> getRoomDeviceList(int groupId) {
        // Devices are looked up by group id in the group-to-devices map, and an id with no entry
        // gives an empty list.
        Collection<DeviceEntity> deviceEntityList =
                LoginCacheMem.getInstance().getGroupDeviceMap().get(groupId);
        List<DeviceForRoomInfo> list = new ArrayList<>();
        if (deviceEntityList != null && deviceEntityList.size() > 0) {
            Iterator<DeviceEntity> iterator = deviceEntityList.iterator();
            while (iterator.hasNext()) {
                DeviceForRoomInfo deviceForRoomInfo = toDeviceForRoomInfo(iterator.next());
                if (deviceForRoomInfo != null) {
                    list.add(deviceForRoomInfo);
                }
            }
        }
        //根据roomId排序
        Collections.sort(list, new Comparator<DeviceForRoomInfo>() {

            @Override
            public int compare(DeviceForRoomInfo o1, DeviceForRoomInfo o2) {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                return o1.getRoomId() - o2.getRoomId();
            }
        });
        return list;
    }

    /**
     * 获取设备型号码列表并缓存
     */
    @Override
    public void requestDeviceCodes(String gwSn, final RequestListCallback callback) {

        // Only the local parameter for the serial is used; unlike the other requests there is no
        // remote fallback.
        ServiceParamBase param = LocalRemoteMgr.getLocalParam(gwSn);
        ServiceFactory.getSmartDeviceService().queryDeviceCodes(param,
                new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // Only a DeviceCodeList response updates the cache and reports success;
                        // any other successful result produces no callback at all.
                        if (entity != null && entity instanceof DeviceCodeList) {
                            LoginCacheMem.getInstance().putSmartDeviceCodes(gwSn,
                                    ((DeviceCodeList) entity).getAppliances());
                            callback.onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        callback.onRequestError(retCodeEnum.getRetCode(), msg);
                    }
                });
    }

    /**
     * 删除设备，成功或设备不存在时同步移除缓存
     */
    @Override
    public void deleteDevice(final boolean isLocalDevice, final String gwSn, final int port, final int type, final RequestListCallback callback) {
        // The request entity carries only the port and the type, which is all this call gives the
        // SDK to identify the device.
        DeviceEntity deviceEntity = new DeviceEntity<>(port, type);
        ServiceParamBase param = LocalRemoteMgr.getCurrentParam(gwSn);

        ServiceFactory.getSmartDeviceService().deleteDevice(
                param,
                deviceEntity, new ISDKCallBack() {

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // Success is reported before the cache entry is removed, so code inside
                        // the callback still finds the device in the cache.
                        callback.onRequestSuccess();
                        // A local device is removed from the port-keyed cache by port alone;
                        // otherwise it is removed from the set of the given gateway.
                        if (isLocalDevice) {
                            LoginCacheMem.getInstance().removeDevice(port);
                        } else {
                            LoginCacheMem.getInstance().removeDeviceByPort(gwSn, port);
                        }

                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        // The device-not-found code counts as success and removes the cache entry
                        // too, so a device that is already gone stops appearing.
                        if (RetCodeEnum.RET_DEVICE_NOTFOUND.getRetCode() == retCodeEnum.getRetCode()) {
                            callback.onRequestSuccess();
                            if (isLocalDevice) {
                                LoginCacheMem.getInstance().removeDevice(port);
                            } else {
                                LoginCacheMem.getInstance().removeDeviceByPort(gwSn, port);
                            }
                        } else {
                            callback.onRequestError(retCodeEnum.getRetCode(), msg);
                        }
                    }
                });
    }

    /**
     * 按port提交缓存中的设备，成功后更新缓存
     */
    @Override
    public void sendDeviceStatus(final String gwSn, int port, final RequestListCallback callback) {
        //根据port查询设备对象
        final Map<Integer, DeviceEntity> listMap = LoginCacheMem.getInstance().getDevicePortMap();
        if (listMap != null || !TextUtils.isEmpty(gwSn)) {
            // The device is found in the port-keyed cache; if no device is cached for the port, no
            // request is sent and no callback is made.
            DeviceEntity deviceEntity = listMap.get(port);
            if (deviceEntity != null) {
                final DeviceEntity device = deviceEntity;
                ServiceParamBase param = LocalRemoteMgr.getCurrentParam(gwSn);
                // The cached entity is sent as it is, so any status changes must already have been
                // written into it before this call.
                ServiceFactory.getSmartDeviceService().controlDevice(param, device,
                        new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity entity) {
                                // After the gateway accepts the change, the same entity is written
                                // into the group device cache.
                                LoginCacheMem.getInstance().putGroupDevice(device);
                                callback.onRequestSuccess();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                                callback.onRequestError(retCodeEnum.getRetCode(), msg);
                            }
                        });
            }
        }
    }

    /**
     * 更新房间名
     */
    @Override
    public void updateRoomName(int groupId, String groupName) {
        // Only the cached name changes; no SDK request is made, so the gateway is not told about
        // the new name.
        RoomEntity room = new RoomEntity(groupId, groupName);
        LoginCacheMem.getInstance().putRoom(room);
    }

    @Override
    public DeviceForRoomInfo getRoomDevice(int port) {
        Map<Integer, DeviceEntity> listMap = LoginCacheMem.getInstance().getDevicePortMap();
        // Returns null when the port cache is missing or has no device for the port.
        if (listMap == null || listMap.get(port) == null) {
            return null;
        }
        return toDeviceForRoomInfo(listMap.get(port));
    }

    @Override
    public SmarttDeviceCodeInfo getDeviceCodeInfo(String gwSn, String deviceCode) {
        // Codes of 10 characters or fewer are rejected, because the comparison below reads
        // characters 2 to 9.
        if (deviceCode == null || "".equals(deviceCode) || deviceCode.length() <= 10) {
            return null;
        }
        Collection<DeviceCode> entityList =
                LoginCacheMem.getInstance().getSmartDeviceCodeMap().get(gwSn);
        if (entityList != null && entityList.size() > 0) {
            Iterator<DeviceCode> iterator = entityList.iterator();
            DeviceCode smartDeviceCodeEntity = null;
            while (iterator.hasNext()) {
                smartDeviceCodeEntity = iterator.next();
                // For example, "AB12345678XY" gives "12345678", which is matched
                // case-insensitively against each cached device code, and the first match wins.
                if (deviceCode.substring(2, 10)
                        .equalsIgnoreCase(smartDeviceCodeEntity.getDeviceCode())) {
                    return new SmarttDeviceCodeInfo(smartDeviceCodeEntity.getDeviceCode(),
                            smartDeviceCodeEntity.getEleName(),
                            smartDeviceCodeEntity.getEleType()
                    );
                }
            }
        }
        return null;
    }

    /**
     * Builds the room bean and sets its device count from the size of the group's device set; a
     * group with no entry leaves the count at the bean's default.
     */
    private RoomInfo toRoomInfo(RoomEntity entity) {
        RoomInfo result = null;
        if (entity != null) {
            result = new RoomInfo();
            result.setGroupId(entity.getGroupId());
            result.setGroupName(entity.getGroupName());
            //根据roomId获取其下设备，然后得到其数量
            Map<Integer, Set<DeviceEntity>> deviceMap = LoginCacheMem.getInstance().getGroupDeviceMap();
            if (deviceMap != null && deviceMap.get(entity.getGroupId()) != null) {//获取roomID,其下有所属的设备
                result.setDeviceNum(deviceMap.get(entity.getGroupId()).size());
            }
        }
        return result;
    }

    /**
     * Converts a device entity using the single room map for the room name. The port goes into
     * room id, the element name into room name, the element type into floor, the group id into
     * capacity, and the online status into status.
     */
    private DeviceForRoomInfo toDeviceForRoomInfo(DeviceEntity entity) {
        DeviceForRoomInfo result = null;
        Map<Integer, RoomEntity> roomMap = LoginCacheMem.getInstance().getRoomMap();
        if (entity != null) {
            result = new DeviceForRoomInfo();
            result.setRoomId(entity.getPortNum());
            result.setRoomName(entity.getEleName());
            result.setFloor(entity.getEleType());
            result.setCapacity(entity.getGroupId());
            result.doNothing(entity.getModel());
            result.setStatus(entity.getOnlineStatus());
            //开关属性chanel,label设置
            if (entity.getEleType() == DeviceTypeEnum.ISWITCH.getIndex()
                    && entity.getAttributeStatus() != null && entity.getAttributeStatus() instanceof ISwitchEntity) {
                ISwitchEntity iSwitchEntity = (ISwitchEntity) entity.getAttributeStatus();
                result.setPosition(iSwitchEntity.getChangers().size());
                result.setLabel(SmartDeviceUtil.getSwitchDisplayName(entity.getEleName(), iSwitchEntity));
            }
            //传递实体对象
            result.setData(entity.getAttributeStatus());
            if (roomMap != null) {
                 RoomEntity roomEntity = roomMap.get(entity.getGroupId());
                // The room code is set to the group name only when the device's group is a known
                // room with a non-empty name.
                if (roomEntity != null && !TextUtils.isEmpty(roomEntity.getGroupName())) {
                    result.setRoomCode(roomEntity.getGroupName());
                }
            }

        }
        return result;
    }

    /**
     * Same field mapping as toDeviceForRoomInfo, but the room name comes from the room set stored
     * under key by requestGatewayRooms.
     */
    private DeviceForRoomInfo toGroupDeviceForRoomInfo(String key, DeviceEntity entity) {
        DeviceForRoomInfo result = null;
        Set<RoomEntity> roomSet = LoginCacheMem.getInstance().getRoomSetMap().get(key);
        RoomEntity tmpRoom = null;
        if (entity != null) {
            result = new DeviceForRoomInfo();
            result.setRoomId(entity.getPortNum());
            result.setRoomName(entity.getEleName());
            result.setFloor(entity.getEleType());
            result.setCapacity(entity.getGroupId());
            result.doNothing(entity.getModel());
            result.setStatus(entity.getOnlineStatus());
            //开关属性chanel,label设置
            if (entity.getEleType() == DeviceTypeEnum.ISWITCH.getIndex()
                    && entity.getAttributeStatus() != null && entity.getAttributeStatus() instanceof ISwitchEntity) {
                ISwitchEntity iSwitchEntity = (ISwitchEntity) entity.getAttributeStatus();
                result.setPosition(iSwitchEntity.getChangers().size());
                result.setLabel(SmartDeviceUtil.getSwitchDisplayName(entity.getEleName(), iSwitchEntity));
            }
            //传递实体对象
            result.setData(entity.getAttributeStatus());
            if (roomSet != null) {
                Iterator<RoomEntity> it = roomSet.iterator();
                while (it.hasNext()) {
                    tmpRoom = it.next();
                    // The set is scanned in iteration order, and the first room whose group id
                    // matches gives the room code.
                    if (tmpRoom.getGroupId() == entity.getGroupId()) {
                        result.setRoomCode(tmpRoom.getGroupName());
                        break;
                    }
                }
            }

        }
        return result;
    }
}
