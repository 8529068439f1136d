package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View for a smart switch's detail screen.
 */
public interface SmartDevDetailContract$SwitchView extends IView {

    FragmentActivity getActivity();

    void updateView(DeviceForRoomInfo info);

    void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

    void modSmartDevNameSuccess(String name);

    /**
     * position identifies which switch key was renamed.
     */
    void modSwitchKeyNameSuccess(int position, String name);

    /**
     * Receives the floor together with the new name.
     */
    void modSmartDevRoomSuccess(int floor, String name);

    void deleteSmartDevSuccess();
}
