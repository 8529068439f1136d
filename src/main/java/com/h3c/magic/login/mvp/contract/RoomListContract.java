/*
 * Connects the room list screen to its model: the model sends requests keyed by the gateway
 * serial, and the view shows the resulting rooms, a failure, a deleted room's id or a password
 * prompt.
 */
package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RoomListContract {
    interface View extends IView {
        void updateRoomList(List<RoomInfo> roomInfos);

        void requestRoomFail();

        void deleteRoomSuccess(int roomId);

        void showPwdDialog();

        /**
         * 获取当前绑定设备的sn码
         */
        String getGwsn();
    }

    interface Model extends IModel {
        /**
         * 获取房间信息
         */
        Observable<NullResponseEntity> requestAllDevices(String gwsn);

        /**
         * 删除房间
         */
        Observable<NullResponseEntity> deleteRoom(String gwsn, int roomId);

        /**
         * 查询路由器密码修改标识位
         */
        Observable<NullResponseEntity> requestRoomList(String gwSn);
    }
}
