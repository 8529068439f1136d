package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * WIFI设置
 * ================================================
 */
public class WifiSetContract {

    /**
     * saveWifiSsid emits a RouterWifiSSIDInfo rather than an EmptyBean, so callers receive a
     * config object after saving.
     */
    public interface Model extends IModel {

        /**
         * 获取界面权能
         */
        WifiSetUiCapability getUiCapability();

        /**
         * 获取当前Wifi配置
         */
        Observable<RouterWifiSSIDInfo> getWifiSsid();

        /**
         * 保存Wifi配置
         *
         * @param currentInfo Wifi配置实体类
         */
        Observable<RouterWifiSSIDInfo> saveWifiSsid(RouterWifiSSIDInfo currentInfo);

    }

    /**
     * Extends BaseContract.View, so it inherits getActivity and getGwSn.
     */
    public interface View extends BaseContract.View {

        /**
         * 更新双频和一开关的支持
         *
         * @param isSupport 是否需要支持
         * @param isOpen    是否开启双频合一
         */
        void update2in1Support(boolean isSupport, boolean isOpen);

        /**
         * 申请WiFi成功，UI进行相应的更新
         */
        void onRequestSuccessed();

        /**
         * 更新5g频段的支持及模式
         *
         * @param isSupport 是否支持
         * @param curMode   当前模式
         * @param interMode 模式
         */
        void updateWifi50Support(boolean isSupport, String curMode, String interMode);

        /**
         * The 2.4 GHz counterpart of updateWifi50Support, with the same parameter order; both mode
         * arguments are Strings, so swapping them compiles.
         */
        void updateWifi24Support(boolean isSupport, String curMode, String interMode);
    }
}
