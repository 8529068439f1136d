package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.commonentity.UpdateInfo;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 设备 Contract
 */

public class DeviceContract {

    /**
     * View side of the device screen: the presenter drives bound and unbound device lists,
     * versions, refresh state and errors through these calls.
     */
    public interface View extends IView {

        FragmentActivity getActivity();

        void showBindedDevices(List<BindedDeviceInfo> bindedDevices);
        void showUnbindedDevices(List<BindedDeviceInfo> unbindedDevices);

        /**
         * 显示版本
         * @param version
         */
        void showVersion(String version);
        void showUpdateVersion(String version);

        void finishRefresh();

        /**
         * 显示设备已经升级到最新版本
         */
        void showNoUpdate();

        /**
         * 显示需要升级的弹出框
         */
        void showUpdateDialog();


        void showErrorMessage(String errorInfo);

        /**
         * 显示空视图
         */
        void showEmptyView();

        void showDeviceName(String devname);
        /**
         * Address and serial come as separate strings, in the same order the login contracts take
         * them.
         */
        void showDeviceAccount(String ip, String serial);

        void showStatusCode(int statusCode);
    }

    /**
     * Every call returns an Observable, so no request starts until the presenter subscribes.
     */
    public interface Model extends IModel {

        /**
         * 设备绑定列表
         */
        Observable<List<BindedDeviceInfo>> getBindedDevices();

        /**
         * 获取设备地图信息
         */
        Observable<MapResponseEntity> getDeviceMap(final String searchOption, final String searchParam);

        /**
         * 修改设备信息
         */
        Observable<NullResponseEntity> modifyDeviceInfo(final String searchOption, final String searchParam, final String newName);

        /**
         * 获取升级信息
         */
        Observable<UpdateInfo> getUpdateInfo();

        /**
         * Emits Object, so callers can act only on success or error, not on a payload.
         */
        Observable<Object> pingDevice();

    }
}
