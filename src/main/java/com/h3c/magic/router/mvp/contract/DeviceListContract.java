/*
 * Contract for the device list screen. The Model reads router info, access users and their speeds,
 * repeater state, upgrade progress, the Wi-Fi environment and mesh info, mostly through RxJava
 * Observables, and deletes users by MAC. getDeviceInfo, getRouterType, isPowerSupported,
 * getCommVersion and getToolsUiCapability answer synchronously. The View takes users split into
 * online, offline and forbidden lists, summary rates as pre-split string parts with a unit, the
 * device name and icon, badge counts, the mesh child count, network quality, black mode and
 * upgrade progress.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class DeviceListContract {

    /**
     * Model层定义接口
     */
    public interface Model extends IModel {

        /**
         * Synchronous read, unlike most queries of this Model.
         */
        DeviceInfo getDeviceInfo();

        /**
         * 获取信号等级
         */
        Integer getRouterType();

        /**
         * 获取设备名称
         */
        Observable<String> getRouterIconUrl();

        /**
         * 获取版本信息
         */
        Observable<RouterVersionInfo> getRouterVersion();

        /**
         * 转发上下行的速率
         */
        Observable<RouterUpDownRateEntity> getUpDownRate();

        /**
         * 获取接入用户列表
         */
        Observable<List<AccessUserInfo>> getAccessUsers();

        /**
         * 获取用户速率
         */
        Observable<List<AccessUserSpeedInfo>> getAccessUserSpeeds();

        /**
         * 是否支持速率限制
         */
        boolean isPowerSupported();

        /**
         * 删除用户
         */
        Observable<EmptyBean> deleteAccessUsers(@NonNull List<String> macList);


        /**
         * Takes a forceUpdate flag; getRepeaterMode below is a separate query with no flag.
         */
        Observable<Integer> getRepeaterStatus(boolean forceUpdate);


        /**
         * 启动升级
         */
        Observable<EmptyBean> checkUpgrade();

        /**
         * 设备重启
         */
        Observable<EmptyBean> startUpgrade();

        /**
         * 查询升级状态
         */
        Observable<Integer> getUpgradeProgress();

        /**
         * Emits a single Boolean rather than the lists themselves.
         */
        Observable<Boolean> fetchBlackWhiteList();

        /**
         * Plain int read at once, unlike the Observable queries around it.
         */
        int getCommVersion();

        Observable<Integer> getRepeaterMode();

        Observable<RouterWifiEnvironmentRspEntity> getWifiEnvironment();

        /**
         * Synchronous capability read, next to the asynchronous getSmartMesh.
         */
        ToolsUiCapability getToolsUiCapability();

        Observable<SmartMeshInfo> getSmartMesh();
    }

    /**
     * View层定义接口
     */
    public interface View extends IView {

        String getGwSn();

        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        FragmentActivity getActivity();

        /**
         * 显示升级对话框
         *
         * @param isForced 是否是强制升级
         */
        void showUpdateDialog(int gwId, boolean isForced);

        /**
         * 更新设备用户列表
         *
         * @param onlineUsers  在线用户集
         * @param offlineUsers 离线用户集
         */
        void onUpdateUserList(@Nullable List<DeviceItemBean> onlineUsers, @Nullable List<DeviceItemBean> offlineUsers,
                              @Nullable List<DeviceItemBean> forbiddenUsers);

        /**
         * 更新简表显示速率
         */
        void onUpdateSummaryRate(@Nullable String[] uploadParts, @Nullable String[] downloadParts, String unit);

        /**
         * 更新设备名称
         */
        void onUpdateDeviceName(String deviceName);

        /**
         * 设置当前升级进度
         */
        void setUpdateProgress(int progress);

        void onUpdateDeviceIcon(int deviceType, @Nullable String gwId);

        /**
         * Same signature as ToolsListContract.View.onUpdateBadge: a sub type and a count.
         */
        void onUpdateBadge(int subType, int num);

        /**
         * A show flag goes with the number here and in onUpdateNetworkQuality, so a row can be
         * hidden while a value is still passed.
         */
        void onUpdateMeshChildNum(boolean show, int num);

        void onUpdateNetworkQuality(boolean show, int quality);

        void onUpdateBlackMode(boolean blackMode);
    }
}
