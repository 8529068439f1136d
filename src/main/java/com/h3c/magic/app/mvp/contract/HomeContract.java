/*
 * Links the home screen's view to its model. The model fetches the background, bound devices, room
 * data, the password sync flag and fast-discovery devices, and can change the device password. The
 * presenter forwards the results to View calls such as list updates, the unread badge, login
 * dialogs and the router switch. Neither interface keeps any state.
 */
package com.h3c.magic.app.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.RoomInfo;
import com.h3c.magic.commonservice.login.bean.SwitchDeviceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The home screen: its router, the router's rooms and devices, background and messages.
 */
public class HomeContract {

    public interface View extends IView {
        FragmentActivity getActivity();

        void updateBindedDevices(List<BindedDeviceInfo> list);

        void refreshBindedDevices(List<BindedDeviceInfo> list);

        void updateRoomDevices(List<DeviceForRoomInfo> list);

        void updateRoomList(List<RoomInfo> list);

        void showUnreadBadge(boolean hasUnread);

        void setDevicePassword(String password);

        void showLoginDeviceDialog();

        void showLoginDeviceDialog(int mode);

        void updateDeviceSn(String gwSn);

        void reloadDeviceStatus(String gwSn);

        void onDeviceStatusChecked(String gwSn);

        void resetToFirstPage();

        void showFactoryWarnDialog();

        void showFastDiscovery(DeviceFastDiscoveryEntity info);

        void notifyDeviceSn(String gwSn);

        void showRouterSwitch(boolean isRegisterSuccess);

        void showBackground(BackgroundEntity backgroundEntity);

        void showSwitchDevices(List<SwitchDeviceEntity> deviceLists);

        void finishRefresh();
    }

    public interface Model extends IModel {
        Observable<BackgroundEntity> fetchBackground();

        Observable<NullResponseEntity> requestAllDevices(String deviceId);

        Observable<NullResponseEntity> requestRoomList(String deviceId);

        /**
         * Returns void, unlike the other model calls, so callers get no Observable to wait on or
         * dispose, and any search result has to reach the presenter another way.
         */
        void searchDevice(String ip);

        Observable<List<BindedDeviceInfo>> getBindedDevices();

        Observable<Integer> getPasswordSyncFlag(String mac);

        /**
         * Takes four String parameters, so the compiler cannot catch swapped arguments; keep the
         * order password, confirmPassword, deviceId, newPwd.
         */
        Observable<NullResponseEntity> changeDevicePassword(String password, String confirmPassword, String deviceId, String newPwd);

        /**
         * The only model call here that needs a Context.
         */
        Observable<List<DeviceFastDiscoveryEntity>> getFastDiscoveryDevices(Context context);
    }
}
