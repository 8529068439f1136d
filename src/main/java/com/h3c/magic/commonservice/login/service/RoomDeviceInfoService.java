/*
 * Declares the ARouter provider for rooms and the devices placed in them. Network requests (room
 * lists, gateway devices and rooms, all devices, device codes, status and delete) take a gwSn and,
 * for some, a LAN IP or DeviceInfo plus a remoteToken. They return void and report through
 * RequestListCallback. The plain getters return lists or single entries synchronously.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.bean.SmarttDeviceCodeInfo;

import java.util.List;

public interface RoomDeviceInfoService extends IProvider {

    /**
     * Completion is reported through the callback; the fetched codes are then read through
     * getDeviceCodeList and getDeviceCodeInfo.
     */
    void requestDeviceCodes(String gwSn, RequestListCallback callback);
    List<RoomInfo> getRoomInfoList();
    /**
     * Devices can be fetched by int group id, by int port for a single entry, or by a string key.
     */
    List<DeviceForRoomInfo> getRoomDeviceList(int groupId);
    List<DeviceForRoomInfo> getAllRoomDevices();
    DeviceForRoomInfo getRoomDevice(int port);
    List<DeviceForRoomInfo> getRoomDevicesByKey(String key);
    void sendDeviceStatus(String gwSn, int port, RequestListCallback requestListCallback);
    /**
     * The isLocalDevice flag picks the cache the deleted device is dropped from; port and type
     * name the device.
     */
    void deleteDevice(boolean isLocalDevice, String gwSn, int port, int type, RequestListCallback requestListCallback);
    void updateRoomName(int roomId, String roomName);

    /**
     * This request takes a DeviceInfo where the other gateway requests take a LAN IP string.
     */
    void requestRoomList(String gwSn, DeviceInfo deviceInfo, String remoteToken, RequestListCallback callback);
    void requestGatewayDevices(String gwSn, String gwLanIp, String remoteToken, RequestListCallback callback);
    void requestGatewayRooms(String gwSn, String gwLanIp, String remoteToken, RequestListCallback callback);
    SmarttDeviceCodeInfo getDeviceCodeInfo(String gwSn, String deviceCode);
    List<SmarttDeviceCodeInfo> getDeviceCodeList(String gwSn);
    void requestAllDevices(String gwSn, String gwLanIp, String remoteToken, RequestListCallback callback);

    /**
     * Every callback-taking method here shares this type; success carries no payload, so any
     * fetched data has to be read back through this interface's getters.
     */
    interface RequestListCallback {
        void onRequestSuccess();
        void onRequestError(int statusCode, String statusDes);
    }
}
