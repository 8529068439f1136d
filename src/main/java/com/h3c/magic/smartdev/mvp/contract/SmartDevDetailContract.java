/*
 * Contract for a switch detail screen. The Model creates rooms, moves a device to a room and
 * renames it on a gateway named by its serial string, each as an RxJava Observable. The SwitchView
 * shows a room choice dialog and is told when a device rename, key rename, room change or deletion
 * succeeds.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.SmartDevRoomInfo;
import com.h3c.magic.smartdev.mvp.ui.addnet.dialog.SmartDevSetRoomDialog;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;

public interface SmartDevDetailContract {

    interface Model extends IModel {

        /**
         * Creates the room of this name on the gateway and returns its id and name.
         */
        Observable<SmartDevRoomInfo> createRoom(String gwSn, String roomName);

        /**
         * Room and device are addressed by int ids here, while the gateway stays a string.
         */
        Observable<EmptyBean> modifyRoom(String gwSn, int roomId, int deviceId, int deviceClass);

        Observable<EmptyBean> modifyName(String gwSn, int deviceId, String deviceName);

    }

    interface SwitchView extends IView {

        FragmentActivity getActivity();

        void updateView(DeviceForRoomInfo info);

        void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

        void modSmartDevNameSuccess(String name);

        void modSwitchKeyNameSuccess(int position, String name);

        void modSmartDevRoomSuccess(int floor, String name);

        void deleteSmartDevSuccess();
    }
}
