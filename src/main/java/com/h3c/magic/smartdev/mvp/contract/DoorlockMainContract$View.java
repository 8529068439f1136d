package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.smartdev.mvp.model.entity.LockDeviceInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DoorlockMainContract$View extends IView {

    FragmentActivity getActivity();

    void setLockDeviceInfo(LockDeviceInfo info);

    void setDoorOpenLogList(List<DoorLockOpenLog> list);

    /**
     * adminCnt arrives as a separate count alongside the user list.
     */
    void getUserListSuc(List<DoorlockUserInfo> users, int adminCnt);

    /**
     * Failure passes an int code.
     */
    void getUserListFail(int code);

    void modUserNameSuccess();

    void updateName(String deviceName);

    void updateDevType(String type);

    void setAliasSuccess();

    /**
     * position indexes the entry whose power flag is updated.
     */
    void updatePower(int position, boolean power);
}
