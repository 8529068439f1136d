/*
 * Pairs the device screen's view callbacks with the model calls behind them. A presenter
 * subscribes to the Model's Observables for upgrade info, online checks, wake-up, password
 * updates, the password sync flag and device ordering. It then turns the results into View calls
 * such as the login dialog and its progress, row refreshes or opening the router page. Neither
 * interface holds state, and threading and call order are left to the implementations.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 设备 Contract
 */

public class DeviceContract {

    /**
     * View side of the device screen: the presenter drives the login dialog, the router's main
     * page and the smart devices' rows through these calls.
     */
    public interface View extends IView {

        FragmentActivity getActivity();

        void showLoginDialog();

        void openDeviceMainPage(String gwSn);

        void showLoginDialogProgress(int progress);

        /**
         * Rows are refreshed in two ways: an on/off state keyed by item id, or an int value keyed
         * by room id.
         */
        void refreshDeviceItemStatus(int id, boolean onOff);

        void refreshDeviceItemValue(int roomId, int value);

        void connectDevice(String gwSn);

        void showFactoryWarnDialog();

        void showUpdateDialog();

        void onDeviceSelected(String gwSn);

        void onDeviceInfoReady(String gwSn);

        void loginDevice(String token);

        void onMessageIgnored(String msg);
    }

    public interface Model extends IModel {

        Observable<UpdateInfo> getUpgradeInfo();

        Observable<Boolean> checkOnline(String sn, String password);

        Observable<Object> wakeupDevice(String sn);

        Observable<NullResponseEntity> updatePassword(String userId, String token, String sn, String setting);

        Observable<Integer> getPasswordSyncFlag(String sn);

        /**
         * Gets the whole bound-device list together with a String-to-Integer map, so an
         * implementation can look up each device's position in the map.
         */
        Observable<NullResponseEntity> sortDevices(String openId, List<BindedDeviceInfo> bindedDevices, Map<String, Integer> sortMap);
    }
}
