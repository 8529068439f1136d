/*
 * Keeps the process-wide login state: the logged-in user, the current and local devices, and maps
 * of devices, rooms, device sets, smart device codes and string settings. The singleton comes from
 * a holder class, so it is built on the first getInstance call. Devices are indexed twice: in
 * devicePortMap by port number and in groupDeviceMap by group id. putDevice writes both, and
 * putGroupDevice keeps an entry equal to a given device only in the set of its current group.
 * putDevices, resetDevices, setRooms, putRoom, putDeviceSet and putRoomSet store clones rather
 * than the caller's objects, while the getters hand out the cached maps themselves.
 */
package com.h3c.magic.login.component.service;

import android.text.TextUtils;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.DeviceCode;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.net.LocalWebsocketMonitor;
import com.h3c.magic.commonsdk.net.WebsocketMonitor;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.DeviceLoginEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LoginCacheMem {

    /**
     * Cleared by clearAll; entries are added by callers through getDeviceInfoMap.
     */
    private Map<String, DeviceInfoEntity> deviceInfoMap = new ConcurrentHashMap<>();
    private UserLoginEntity userLogin;
    /**
     * Starts as an empty entity, so getCurrentDevice stays non-null until setCurrentDevice stores
     * null.
     */
    private DeviceInfoEntity currentDevice = new DeviceInfoEntity();
    private DeviceInfoEntity localDevice = new DeviceInfoEntity();
    private Map<String, DeviceInfoEntity> deviceInfoCache = new ConcurrentHashMap<>();
    private Map<String, DeviceLoginEntity> deviceLoginMap = new ConcurrentHashMap<>();
    private Map<Integer, RoomEntity> roomMap = new ConcurrentHashMap<>();
    /**
     * Port number to device: the main device index, rebuilt by resetDevices and used by
     * setGroupDevices to resolve ports.
     */
    private Map<Integer, DeviceEntity> devicePortMap = new ConcurrentHashMap<>();
    /**
     * Group id to the devices in that group; group 0 receives devices whose group is removed or
     * reassigned. The sets are plain HashSets held inside the concurrent map.
     */
    private Map<Integer, Set<DeviceEntity>> groupDeviceMap = new ConcurrentHashMap<>();
    private Map<String, Set<DeviceCode>> smartDeviceCodeMap = new ConcurrentHashMap<>();
    private Map<String, Set<DeviceEntity>> deviceSetMap = new ConcurrentHashMap<>();
    private Map<String, Set<RoomEntity>> roomSetMap = new ConcurrentHashMap<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so putSetting throws on a null key or value,
     * and getSetting throws on a null key.
     */
    private Map<String, String> settings = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, on the first
     * getInstance call, and JVM class initialisation makes that happen once.
     */
    private static class LoginInstance {
        private static LoginCacheMem INSTANCE = new LoginCacheMem();
    }

    public static LoginCacheMem getInstance() {
        return LoginInstance.INSTANCE;
    }

    public void setUserLogin(UserLoginEntity login) {
        this.userLogin = login;
        // The cloud websocket is opened at the socket URL on every call, even for a null login. The
        // remote key changes only when the user system id is non-empty; otherwise the previous key stays.
        ServiceFactory.getWebsocketService().openCloudWebsocket(SDKManager.getSocketUrl());

        if (login != null && !TextUtils.isEmpty(login.getUserSystemId())) {
            WebsocketMonitor.setRemoteKey(login.getUserSystemId());
        }
    }

    public void setCurrentDevice(DeviceInfoEntity deviceInfo) {
        this.currentDevice = deviceInfo;
    }

    /**
     * Clears only the port index; groupDeviceMap keeps its sets, which is why resetDevices clears
     * both.
     */
    public void clearDevices() {
        devicePortMap.clear();
    }

    /**
     * Requires an earlier setUserLogin with a non-null login, since it writes straight into the
     * stored entity.
     */
    public void setDefaultPwd(int defaultPwd) {
        this.userLogin.setIsDefaultPwd(defaultPwd);
    }

    /**
     * Adds or replaces devices by port without clearing first; null entries are skipped, and each
     * device is cloned before putDevice.
     */
    public void putDevices(List<DeviceEntity> devices) {
        if (devices == null || devices.size() <= 0) {
            return;
        }

        for (DeviceEntity item : devices) {
            if (item != null) {
                putDevice(item.clone());
            }
        }
    }

    public void clearRooms() {
        roomMap.clear();
    }

    public DeviceInfoEntity getLocalDevice() {
        return localDevice;
    }

    public DeviceInfoEntity getCurrentDevice() {
        return currentDevice;
    }

    public UserLoginEntity getUserLogin() {
        return userLogin;
    }

    public Map<String, DeviceInfoEntity> getDeviceInfoMap() {
        return deviceInfoMap;
    }

    public Map<String, DeviceLoginEntity> getDeviceLoginMap() {
        return deviceLoginMap;
    }

    public Map<String, DeviceInfoEntity> getDeviceInfoCache() {
        return deviceInfoCache;
    }

    public Map<String, Set<DeviceEntity>> getDeviceSetMap() {
        return deviceSetMap;
    }

    public Map<String, Set<RoomEntity>> getRoomSetMap() {
        return roomSetMap;
    }

    public Map<Integer, DeviceEntity> getDevicePortMap() {
        return devicePortMap;
    }

    public Map<Integer, RoomEntity> getRoomMap() {
        return roomMap;
    }

    public Map<Integer, Set<DeviceEntity>> getGroupDeviceMap() {
        return groupDeviceMap;
    }

    public Map<String, Set<DeviceCode>> getSmartDeviceCodeMap() {
        return smartDeviceCodeMap;
    }

    private LoginCacheMem() {

    }

    /**
     * Replaces the set for sn. An existing set is cleared and refilled in place, so a reference
     * taken earlier from getDeviceSetMap sees the new contents. An empty sn is ignored, and
     * devices must not be null.
     */
    public void putDeviceSet(String sn, Collection<DeviceEntity> devices) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }

        Set<DeviceEntity> deviceSet = deviceSetMap.get(sn);
        if (deviceSet == null) {
            deviceSet = new HashSet<>();
        } else {
            deviceSet.clear();
        }

        for (DeviceEntity item : devices) {
            if (item != null) {
                deviceSet.add(item.clone());
            }
        }

        deviceSetMap.put(sn, deviceSet);
    }

    /**
     * Same replace-in-place scheme as putDeviceSet, applied to rooms.
     */
    public void putRoomSet(String sn, Collection<RoomEntity> rooms) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }

        Set<RoomEntity> roomSet = roomSetMap.get(sn);
        if (roomSet == null) {
            roomSet = new HashSet<>();
        } else {
            roomSet.clear();
        }

        for (RoomEntity item : rooms) {
            if (item != null) {
                roomSet.add(item.clone());
            }
        }

        roomSetMap.put(sn, roomSet);
    }

    public void clearGroupDevices() {
        groupDeviceMap.clear();
    }

    /**
     * Null is ignored, keeping the previous local device and websocket configuration. Otherwise
     * the local websocket monitor is reconfigured with the device's getGwSn and getGwLanIp values.
     */
    public void setLocalDevice(DeviceInfoEntity deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        this.localDevice = deviceInfo;
        LocalWebsocketMonitor.configure(deviceInfo.getGwSn(), deviceInfo.getGwLanIp());
    }

    /**
     * Each code is copied field by field into a new DeviceCode rather than cloned.
     */
    public void putSmartDeviceCodes(String sn, Collection<DeviceCode> deviceCodeList) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }

        Set<DeviceCode> deviceCodes = smartDeviceCodeMap.get(sn);
        if (deviceCodes == null) {
            deviceCodes = new HashSet<>();
        } else {
            deviceCodes.clear();
        }

        for (DeviceCode code : deviceCodeList) {
            if (code != null) {
                deviceCodes.add(new DeviceCode(code.getDeviceCode(), code.getEleName(), code.getEleType()));
            }
        }

        smartDeviceCodeMap.put(sn, deviceCodes);
    }

    /**
     * For each group, its members are moved to group 0 through putDevice, which also drops them
     * from the sets of other rooms; then the room and its group entry are removed. Example:
     * removing group 3, which holds port 5, leaves port 5 in devicePortMap with group id 0 and in
     * set 0.
     */
    public void removeGroups(List<DeviceGroup> groups) {
        if (groups == null || groups.size() <= 0) {
            return;
        }

        for (DeviceGroup item : groups) {
            if (item == null) {
                continue;
            }
            // getGroupDevices returns a copy, so putDevice can modify groupDeviceMap while this
            // loop runs.
            Collection<DeviceEntity> groupDevices = getGroupDevices(item.getGroupId());
            if (groupDevices != null && groupDevices.size() > 0) {
                for (DeviceEntity device : groupDevices) {
                    if (device != null) {
                        device.setGroupId(0);
                        putDevice(device);
                    }
                }
            }

            roomMap.remove(item.getGroupId());
            groupDeviceMap.remove(item.getGroupId());
        }
    }

    /**
     * Clears both indexes and rebuilds them from clones; a null or empty list leaves them empty.
     */
    public void resetDevices(List<DeviceEntity> eles) {
        clearDevices();
        clearGroupDevices();
        if (eles == null || eles.size() <= 0) {
            return;
        }
        for (DeviceEntity item : eles) {
            if (item != null) {
                putDevice(item.clone());
            }
        }
    }

    public void clearDeviceInfoCache() {
        deviceInfoCache.clear();
    }

    /**
     * Never returns null. It returns a copy of the group's set as a list when the group exists,
     * otherwise a new empty set; the elements are the cached objects, not clones.
     */
    public Collection<DeviceEntity> getGroupDevices(int groupId) {
        if (groupDeviceMap.get(groupId) != null) {
            List<DeviceEntity> deviceEntities = new ArrayList<>();
            deviceEntities.addAll(groupDeviceMap.get(groupId));
            return deviceEntities;
        }
        return new HashSet<>();
    }

    public void removeDeviceByPort(String sn, int portNum) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }

        Set<DeviceEntity> deviceSet = deviceSetMap.get(sn);
        if (deviceSet == null) {
            return;
        }

        // Stops after the first match, because continuing the for-each after removing from the
        // HashSet would risk ConcurrentModificationException. This touches only deviceSetMap, not
        // devicePortMap.
        for (DeviceEntity device : deviceSet) {
            if (portNum == device.getPortNum()) {
                deviceSet.remove(device);
                break;
            }
        }
    }

    /**
     * Indexes the device by port, replacing any device already on that port, then files it under
     * its group.
     */
    private void putDevice(DeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return;
        }

        devicePortMap.put(deviceEntity.getPortNum(), deviceEntity);
        putGroupDevice(deviceEntity);
    }

    /**
     * Replaces every room; a null list leaves no rooms.
     */
    public void setRooms(Collection<RoomEntity> roomList) {
        clearRooms();
        if (roomList == null) {
            return;
        }

        for (RoomEntity groupEntity : roomList) {
            if (groupEntity != null) {
                roomMap.put(groupEntity.getGroupId(), groupEntity.clone());
            }
        }
    }

    /**
     * Leaves userLogin, currentDevice, deviceLoginMap and settings untouched. localDevice becomes
     * a new empty entity, and the local websocket monitor is reconfigured from it.
     */
    public void clearAll() {
        deviceInfoMap.clear();
        deviceInfoCache.clear();

        roomMap.clear();
        devicePortMap.clear();
        groupDeviceMap.clear();
        smartDeviceCodeMap.clear();
        deviceSetMap.clear();
        roomSetMap.clear();
        setLocalDevice(new DeviceInfoEntity());
    }

    public void putRoom(RoomEntity roomEntity) {
        if (roomEntity == null) {
            return;
        }

        roomMap.put(roomEntity.getGroupId(), roomEntity.clone());
    }

    /**
     * First moves the group's current members to group 0. Then it looks up each given port in
     * devicePortMap and assigns it groupId, skipping ports that are not in the map. Entries in
     * devices must not be null.
     */
    public void setGroupDevices(int groupId, List<GroupDeviceEntity> devices) {
        Collection<DeviceEntity> groupDevices = getGroupDevices(groupId);
        if (groupDevices != null && groupDevices.size() > 0) {
            for (DeviceEntity item : groupDevices) {
                if (item != null) {
                    item.setGroupId(0);
                    putDevice(item);
                }
            }
        }

        if (devices != null && devices.size() > 0) {
            for (GroupDeviceEntity device : devices) {
                DeviceEntity deviceEntity = getDevicePortMap().get(device.getPortNum());
                if (deviceEntity != null) {
                    // The cached device is changed in place before a clone of it replaces it on
                    // the same port.
                    deviceEntity.setGroupId(groupId);
                    putDevice(deviceEntity.clone());
                }
            }
        }
    }

    /**
     * Removes each device by port from the index, and removes any equal entry from every group
     * set; the set removal goes by HashSet equality, not by port.
     */
    public void removeDevices(List<DeviceEntity> devices) {
        if (devices == null || devices.size() <= 0) {
            return;
        }

        for (DeviceEntity item : devices) {
            if (item == null) {
                continue;
            }
            // getInstance() returns this same singleton, so this is this object's devicePortMap.
            LoginCacheMem.getInstance().getDevicePortMap().remove(item.getPortNum());
            for (Set<DeviceEntity> groupDevices : groupDeviceMap.values()) {
                if (groupDevices != null) {
                    groupDevices.remove(item);
                }
            }
        }
    }

    /**
     * No-op when no device is cached on portNum.
     */
    public void removeDevice(int portNum) {
        DeviceEntity item = devicePortMap.get(portNum);
        if (item != null) {
            LoginCacheMem.getInstance().getDevicePortMap().remove(item.getPortNum());
            for (Set<DeviceEntity> groupDevices : groupDeviceMap.values()) {
                if (groupDevices != null) {
                    groupDevices.remove(item);
                }
            }
        }
    }

    /**
     * Negative group ids are ignored here, even though putDevice has already indexed the device by
     * port. Example: a device on port 5 with group 3 replaces any equal entry in set 3 with a
     * clone. It is then removed from the sets of other rooms in roomMap and, because its group is
     * above 0, from set 0.
     */
    public void putGroupDevice(DeviceEntity device) {
        if (device == null || device.getGroupId() < 0) {
            return;
        }


        Set<DeviceEntity> deviceSet = groupDeviceMap.get(device.getGroupId());
        DeviceEntity cloneChild = device.clone();
        if (deviceSet == null) {
            deviceSet = new HashSet<>();
            groupDeviceMap.put(device.getGroupId(), deviceSet);
        }
        // Removing before adding matters: HashSet.add keeps the old element when an equal one
        // exists, so without this step the fresh clone would not replace it.
        if (deviceSet.contains(device)) {
            deviceSet.remove(device);
        }
        deviceSet.add(cloneChild);

        // Only groups that have a room in roomMap are scanned here; group 0 is handled separately
        // below.
        for (RoomEntity room : roomMap.values()) {
            if (room == null || room.getGroupId() == device.getGroupId()) {
                continue;
            }
            if (groupDeviceMap.get(room.getGroupId()) != null
                    && groupDeviceMap.get(room.getGroupId()).contains(device)) {
                groupDeviceMap.get(room.getGroupId()).remove(device);
            }
        }
        if (device.getGroupId() > 0 && groupDeviceMap.get(0) != null && groupDeviceMap.get(0).contains(device)) {
            groupDeviceMap.get(0).remove(device);
        }

    }

    public void putSetting(String key, String value) {
        settings.put(key, value);
    }

    public String getSetting(String key) {
        return settings.get(key);
    }
}
