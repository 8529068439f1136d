package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RoomManageContract$View extends IView {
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
