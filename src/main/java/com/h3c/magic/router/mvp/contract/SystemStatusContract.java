/*
 * Contract for the system status screen. Through RxJava Observables the Model reads the error
 * upload info, the system status for a type, spec info and version info, and it renames, reboots
 * or resets the router or uploads the error log. The communication version, device info, the WAN
 * support checks and whether error upload can be enabled are read synchronously. The View shows
 * the version, the error upload state and count, the name and MAC, WAN, WAN2 and LAN info each
 * with a visibility flag, the device icon and the running time.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 系统状态界面
 * ================================================
 */
public class SystemStatusContract {

    /**
     * Model的接口
     */
    public interface Model extends IModel {
        /**
         * 网关通信版本
         */
        int getGwCommVersion();

        /**
         * 获取错误信息上传状态
         */
        Observable<RouterErrorUploadInfo> getErrorUploadInfo();

        /**
         * 查询设备信息
         */
        DeviceInfo getDeviceInfo();

        /**
         * 获取系统状态信息
         */
        Observable<SystemStatusInfo> getSystemStatus(int type);

        /**
         * 获取信息规格
         */
        Observable<SystemStatusSpecInfo> getSpecInfo();

        /**
         * 获取版本信息
         */
        Observable<RouterVersionInfo> getVersionInfo();

        /**
         * 上传错误信息
         */
        Observable<EmptyBean> uploadErrorLog();

        /**
         * Emits an EmptyBean, so the new name is not echoed back; View.updateBaseInfo takes the
         * name as a separate String.
         */
        Observable<EmptyBean> modifyRouterName(String routerName);

        /**
         * 是否支持WAN口信息
         */
        boolean isWanSupported(int type);

        /**
         * 是否支持WAN2口信息
         */
        boolean isWan2Supported(int type);

        /**
         * 设备重启
         */
        Observable<EmptyBean> rebootRouter();

        /**
         * 设备重置
         */
        Observable<EmptyBean> resetDevice();

        /**
         * 能否打开错误上报
         */
        boolean isErrorUploadEnabled();
    }

    public interface View extends IView {
        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        FragmentActivity getActivity();

        /**
         * Gateway serial as a String.
         */
        String getGwSn();

        /**
         * 更新版本信息
         */
        void updateVersion(boolean updateenable, String newVersion);


        /**
         * 更新错误信息上传开关
         *
         * @param reverse 是否激活
         */
        void updateErrorUploadState(boolean reverse, String errorCount);

        /**
         * 更新设备名称
         */
        void updateBaseInfo(String routerName, String routerMac);

        /**
         * 显示编辑设备名称的弹窗
         */
        void showModifyNameDialog(boolean isProhitRestart);


        /**
         * 设置错误上报开关
         */
        void updateErrorUploadVisible(boolean isSuppert);

        /**
         * 更新wan状态信息
         */
        void updateWanInfo(boolean visible, SystemStatusInfo.WanInfo wanInfo);

        /**
         * 更新wan2状态信息
         */
        void updateWan2Info(boolean visible, SystemStatusInfo.WanInfo wanInfo);

        /**
         * 更新lan状态信息
         */
        void updateLanInfo(boolean visible, SystemStatusInfo.LanInfo lanInfo);

        /**
         * Both icon inputs are Strings: an image type and a mode name.
         */
        void updateDeviceIcon(String imgType, String modeName);

        /**
         * The running time is passed as a ready String, not a number.
         */
        void updateRunningTime(String runTime);
    }
}
