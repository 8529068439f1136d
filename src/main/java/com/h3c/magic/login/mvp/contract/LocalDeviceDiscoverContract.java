/*
 * Finding and binding devices near the phone. The model runs three separate searches, local,
 * online and fast discovery, binds a device by serial number, password and LAN IP, and reads its
 * sync flag. The view gets all three result lists in one showDevices call and reports bind,
 * sync-flag and login outcomes. It can also open a device's login page, its web management page or
 * fast discovery for an SSID.
 */
package com.h3c.magic.login.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDeviceDiscoverContract {
    interface View extends IView {

        /**
         * 搜索成功，更新设备列表（本地、在线、快速发现）
         */
        void showDevices(List<DeviceInfoEntity> publicList, List<DeviceInfoEntity> localList, List<DeviceFastDiscoveryEntity> fastDiscoveryEntities);

        /**
         * 搜索失败
         */
        void discoverFail();

        /**
         * 绑定成功
         */
        void bindSuccess();

        /**
         * 绑定失败
         */
        void bindFail(String deviceSNs);

        /**
         * 获取成功
         */
        void getSyncSuccess(int hostnum);

        /**
         * 获取失败
         */
        void getSyncFail();

        /**
         * 登录设备（设备管理密码）
         */
        void deviceLogin(String gwPwd);

        /**
         * 登录设备失败
         */
        void loginFail();
        void changeDialog(int time);

        /**
         * 打开登录页面界面
         */
        void loginDevice(DeviceInfoEntity deviceInfo);

        /**
         * 打开设备的网页管理
         */
        void openDeviceWeb(DeviceInfoEntity deviceInfo);

        /**
         * 打开快速发现
         */
        void openFastDiscovery(String ssid);

        FragmentActivity getActivity();
}

    interface  Model extends IModel {
        /**
         * The three searches are separate Observables, so a presenter must combine them to fill
         * the three lists showDevices expects.
         */
        Observable<List<DeviceInfoEntity>> discoverDevices(Context context);
        Observable<List<DeviceInfoEntity>> discoverOnlineDevices(Context context);
        Observable<List<DeviceFastDiscoveryEntity>> discoverFastDevices(Context context);
        Observable<BindResult> bindDevice(Context context, String sn, String password, String lanIp);
        /**
         * Unlike bindDevice, this takes only the serial number, with no Context or LAN IP.
         */
        Observable<Integer> getDeviceSyncFlag(String sn);
    }
}
