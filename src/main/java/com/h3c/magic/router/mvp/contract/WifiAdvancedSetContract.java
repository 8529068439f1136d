package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * WIFI高级设置
 * ================================================
 */
public class WifiAdvancedSetContract {

    /**
     * Capability and device info are returned synchronously; Wi-Fi settings are read and written
     * through Observables.
     */
    public interface Model extends IModel {

        /**
         * 获取规格信息
         *
         * @return 设备详细信息，具体参数见SystemStatusSpecInfo
         */
        Observable<SystemStatusSpecInfo> getSpecInfo();

        int getGwCommVersion();

        Observable<Integer> getRepeaterStatus();

        Observable<Boolean> queryMloEnabled();

        /**
         * Returned synchronously with no nullability annotation.
         */
        DeviceInfo getDeviceInfo();

        /**
         * 获取界面权能
         */
        WifiSetUiCapability getUiCapability();

        /**
         * 获取WIFI高级参数
         */
        Observable<WifiAdvanceInfo> getWifiAdvanceInfo();

        /**
         * 应用WIFI总开关信息
         *
         * @param wifiStateInfo 对象
         */
        Observable<EmptyBean> setWifiState(WifiAdvanceInfo.WifiStateInfo wifiStateInfo);

        /**
         * 设置WIFI高级参数信息
         *
         * @param advanceInfos wifi配置实体类
         */
        Observable<EmptyBean> setWifiRadio(WifiAdvanceInfo.WifiRadioInfo advanceInfos);
    }

    /**
     * The 50 suffix is the 5 GHz band and 24 is 2.4 GHz.
     */
    public interface View extends BaseContract.View {

        /**
         * 更新WIFI总开关
         *
         * @param isOpen     是否开关
         * @param isWifiSame 是否双频合一
         */
        void updateWifiToggle(boolean isOpen, boolean isWifiSame, boolean supportToggle);

        /**
         * 更新双频和一开关是否支持及开关状态
         *
         * @param isSupport 是否支持该开关
         * @param isOpen    是否开关
         */
        void updateWifiSupport(boolean isSupport, boolean isOpen);

        void updateWifiBandwidth24(boolean isSupport);

        void updateWifiBandwidth50(boolean isSupport);

        void updateWifiEncryption(boolean isSupport);

        /**
         * 更新5Ghz频段下的属性
         *
         * @param isOpen     是否开关wifi
         * @param curChannel wifi信道
         */
        void updateWifiChain50(boolean isOpen, int curChannel);

        /**
         * 更新2.4Ghz频段下的属性
         *
         * @param isOpen     是否开关2.4Ghz频段
         * @param curChannel wifi信道
         */
        void updateWifiChain24(boolean isOpen, int curChannel);

        /**
         * 显示信道超限警告
         *
         * @param sum 超限信道总数
         */
        void updateChannelAlrm(int sum);

        /**
         * 更新WIFI总开关能否支持
         *
         * @param isSupport 是否支持
         */
        void updateWifiTotalToggleSupport(boolean isSupport);

        /**
         * 显示加载界面
         *
         * @param sec 时间秒
         */
        void showLoading(int sec);
    }
}
