package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RoomListContract$Model extends IModel {
    /**
     * 获取房间信息
     */
    Observable<NullResponseEntity> requestRoomList(String gwsn);

    /**
     * 删除房间
     */
    Observable<NullResponseEntity> deleteRoom(String gwsn, int roomId);

    /**
     * 查询路由器密码修改标识位
     */
    Observable<NullResponseEntity> checkRoomPassword(String gwSn);
}
