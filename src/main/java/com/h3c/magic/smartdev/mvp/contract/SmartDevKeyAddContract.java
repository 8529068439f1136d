/*
 * Contract for adding devices through a gateway. Its Model creates rooms, adds a device into a
 * room, moves or renames it, and toggles joining, all as Observables. Two views share the Model:
 * ScanView adds a scanned device, and View runs a step-driven flow with a radar description and a
 * list of found devices, where room and name results carry the key id.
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
import java.util.Collection;
import java.util.List;

public interface SmartDevKeyAddContract {

    interface Model extends IModel {

        Observable<SmartDevRoomInfo> createRoom(String gwSn, String roomName);

        /**
         * Unlike modifyRoom, adding takes the device's serial and MAC strings rather than an int
         * device id.
         */
        Observable<EmptyBean> addDevice(String gwSn, String deviceName, String deviceSn,
                String mac, int roomId, int deviceClass);

        /**
         * Takes the same gateway, room, device and device class arguments as the detail model's
         * modifyRoom.
         */
        Observable<EmptyBean> modifyRoom(String gwSn, int roomId, int deviceId, int deviceClass);

        Observable<EmptyBean> modifyName(String gwSn, int deviceId, String deviceName);

        /**
         * isEnable 1 lets new devices join the gateway.
         */
        Observable<EmptyBean> setJoinable(String gwSn, int isEnable); 
    }

    interface ScanView extends IView {

        FragmentActivity getActivity();

        void updateCentralName(String name);

        void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

        void addScanDevSuccess();
    }

    interface View extends IView {

        FragmentActivity getActivity();

        void updateRadarDes(String desc);

        /**
         * The step is a plain int whose values this contract does not define.
         */
        void updateViewByStep(int step);

        void updateDeviceList(Collection<DeviceForRoomInfo> list);

        void showRoomSetDialog(List<SmartDevSetRoomDialog.Bean> rooms);

        void modSmartDevRoomSuccess(int keyId, int floor, String name);

        void modSmartDevNameSuccess(int keyId, String name);

        void updateCentralName(String name);
    }
}
