package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.IView;

import java.util.Collection;
import java.util.List;

public interface SmartDevKeyAddContract$View extends IView {

    FragmentActivity getActivity();

    void updateRadarDes(String desc);

    /**
     * step is an int stage number of the add flow.
     */
    void updateViewByStep(int step);

    /**
     * Accepts any Collection, so callers need not pass a List.
     */
    void updateDeviceList(Collection<DeviceForRoomInfo> list);

    void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

    /**
     * keyId identifies which key's room changed.
     */
    void modSmartDevRoomSuccess(int keyId, int floor, String name);

    void modSmartDevNameSuccess(int keyId, String name);

    void updateCentralName(String name);
}
