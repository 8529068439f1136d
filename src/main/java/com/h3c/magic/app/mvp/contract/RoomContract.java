/*
 * Contract of the room tab: the View shows a room's device count and switch state and receives its
 * device list, while the Model declares no methods of its own.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public class RoomContract {

    public interface View extends IView {
        FragmentActivity getActivity();
        void showRoomStatus(int roomId, int deviceCount);
        void setRoomSwitch(int roomId, boolean switchOn);
        void onDeviceListLoaded(List<DeviceForRoomInfo> devices);
    }

    public interface Model extends IModel {
    }
}
