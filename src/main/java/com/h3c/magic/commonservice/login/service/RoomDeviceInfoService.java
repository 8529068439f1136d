package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.bean.SmarttDeviceCodeInfo;

import java.util.List;

/**
 * ARouter provider interface for rooms and their devices; rooms are addressed both by an int id
 * and by a String room code.
 */
public interface RoomDeviceInfoService extends IProvider {

    /**
     * Completion is reported through the callback; the fetched list is then read through
     * getRoomInfoList.
     */
    void requestRoomList(String userId, RequestListCallback callback);
    List<RoomInfo> getRoomInfoList();
    List<DeviceForRoomInfo> getRoomDeviceList(int roomId);
    List<DeviceForRoomInfo> getAllRoomDevices();
    DeviceForRoomInfo getRoomDevice(int roomId);
    List<DeviceForRoomInfo> getRoomDevicesByKey(String key);
    void requestRoomDevices(String roomCode, int pageIndex, RequestListCallback requestListCallback);
    /**
     * The showLoading flag only controls whether a loading indicator is shown; sceneId and pageNum
     * narrow the request.
     */
    void requestRoomDeviceStatus(boolean showLoading, String roomCode, int sceneId, int pageNum, RequestListCallback requestListCallback);
    void updateRoomName(int roomId, String roomName);

    void addDeviceToRoom(String roomCode, DeviceInfo device, String roomName, RequestListCallback callback);
    void removeDeviceFromRoom(String roomCode, String deviceMac, String userId, RequestListCallback callback);
    void moveDeviceToRoom(String currentRoomCode, String newRoomCode, String deviceMac, RequestListCallback callback);
    SmarttDeviceCodeInfo getDeviceCodeInfo(String deviceMac, String userId);
    List<SmarttDeviceCodeInfo> getDeviceCodeList(String roomCode);
    void requestDeviceCodes(String roomCode, String type, String deviceMac, RequestListCallback callback);

    /**
     * One callback type is shared by every request method, and onRequestSuccess carries no
     * payload.
     */
    interface RequestListCallback {
        void onRequestSuccess();
        void onRequestError(int statusCode, String statusDes);
    }
}
