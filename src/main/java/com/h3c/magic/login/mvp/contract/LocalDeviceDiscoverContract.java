package com.h3c.magic.login.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for finding local devices, binding them and reading sync info. Each step has a success
 * and a failure callback on the view.
 */
public interface LocalDeviceDiscoverContract {
    interface View extends IView {

        /**
         * 搜索成功，更新设备列表
         */
        void discoverSuccess(List<DeviceInfoEntity> devices);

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
         * 登录设备成功
         */
        void deviceLogin(String gwsn);

        /**
         * 登录设备失败
         */
        void loginFail();
        void changeDialog(int time);

        /**
         * 打开登录页面界面
         */
        void loginDevice(DeviceInfoEntity deviceInfo);

        FragmentActivity getActivity();
}

    interface  Model extends IModel {
        Observable<List<DeviceInfoEntity>> getDiscoveredDevices();
        /**
         * Device serials travel as one string here, in getSyncInfo and in bindFail.
         */
        Observable<BindResult> bindDevice(Context context, String devicePassword, String deviceAccount, String deviceSns, boolean isRemember);
        Observable<MapResponseEntity> getSyncInfo(String deviceSns, String deviceAccount);
    }
}
