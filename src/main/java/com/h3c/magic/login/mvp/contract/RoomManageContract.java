/*
 * Declares the room management contract between a presenter and its screen. The Model side issues
 * three gateway requests (add devices to a room, change a room's name, create a room), and each
 * returns an RxJava Observable. The View side receives the device list, the outcome of each
 * request, a not-found case and a password prompt.
 */
package com.h3c.magic.login.mvp.contract;

import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RoomManageContract {
    interface View extends IView {
        void updateDeviceList(List<DeviceForRoomInfo> deviceList);

        void addRoomSuccess(int type, String roomName);

        void manageRoomSuccess();

        void manageRoomNotExist();

        void showPwdDialog();

        /**
         * 获取当前绑定设备的sn码
         */
        String getGwsn();
    }

    /**
     * Every Model method takes the gateway serial as gwSn first; addRoom emits a RoomEntity, while
     * the other two emit a NullResponseEntity that carries no data.
     */
    interface Model extends IModel {
        /**
         * 添加设备到房间
         *
         * @param roomId     房间ID
         * @param deviceList 要添加的设备列表
         */
        Observable<NullResponseEntity> addDevicesToRoom(String gwSn, int roomId, List<GroupDeviceEntity> deviceList);

        Observable<NullResponseEntity> modifyRoom(String gwSn, int roomId, String roomName);

        /**
         * 根据房间id查询房间相关信息
         *
         * @param roomId     房间ID
         */
        Observable<RoomEntity> addRoom(String gwSn, String roomName);
    }
}
