package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RoomListContract$View extends IView {
    void updateRoomList(List<RoomInfo> roomInfos);

    void requestRoomFail();

    void deleteRoomSuccess(int roomId);

    void showPwdDialog();

    /**
     * 获取当前绑定设备的sn码
     */
    String getGwsn();
}
