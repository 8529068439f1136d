/*
 * Declares the screen side of the router setup guide. It lists the supported internet modes and
 * the recommended one, and moves between GuideStepEnum steps. It reports the start and end status
 * of PPPoE, DHCP, static IP and Wi-Fi bridging, and shows and applies the band Wi-Fi settings
 * before the guide completes. No method here fixes the order of steps; the caller decides it.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.router.app.di.component.V3GuideComponent;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.mvp.IView;
import java.util.List;

/**
 * Holds only a View interface; no Model is declared for the guide in this contract.
 */
public interface V3GuideContract {
    /**
     * Extends IView, so it has the no-argument showLoading and hideLoading that RxUtil's loading
     * transformer calls, beside the showLoading overload below that takes an int msgResId.
     */
    interface View extends IView {
        /**
         * 获取所支持的模式
         */
        void showSupportNets(List<GuideStepEnum> guideNetTypeList);

        /**
         * 获取平面图数据
         */
        void showSketchMap(Integer filename);

        //设置向导自动进入的模式
        void setRecommentedGuideStep(GuideStepEnum netTypeEnum);

        //获取Activity
        FragmentActivity getActivity();

        //模式组件
        V3GuideComponent getGuideComponent();

        /**
         * 切换步骤
         */
        void switchToStep(GuideStepEnum guideStep);

        void changeSkipBtnStatus(boolean disable);

        void changeBackBtnStatus(boolean disable);

        //开始loading状态
        void showLoading(int msgResId);

        /**
         * PPPOE开始运行
         */
        void showPppoeStarted();

        /**
         * 得到pppoe用户名密码
         */
        void showPppoeInfo(GuidePppoeBean data);

        /**
         * PPPOE 或 DHCP 或 静态IP 上网状态
         */
        void showPppoeOrDhcpOrStaticipStatusEnded(int status, GuideStepEnum guideStep);

        /**
         * 开始获取DHCP
         */
        void showDhcpStarted();

        /**
         * 开始桥接
         */
        void showBridgeStarted();

        /**
         * 桥接WIFI状态
         */
        void showBridgeStatus(boolean isSuccess, int status);

        /**
         * 开始获取静态IP
         */
        void showStaticipStarted();

        /**
         * 显示3，5G频带设置信息
         */
        void showWifiSetInfo(GuideWifiInfoBean wifiInfo);

        /**
         * 设置无线控制
         */
        void setWireless(BridgeEntity.WifiInfo wifiInfo);

        /**
         * 设置无线成功
         */
        void setWirelessSucess();

        /**
         * 设置无线失败
         */
        void setWirelessFail();

        /**
         * 获取桥接无线状态失败
         */
        void getWirelessStatusFail();

        /**
         * 设置3,5G无线成功信息
         */
        void showWifiSetSuccessed(GuideWifiInfoBean data);

        /**
         * 引导成功
         */
        void guideComplete();

        /**
         * Receives the GuideStepEnum of a step being opened, the same type that switchToStep and
         * setRecommentedGuideStep take.
         */
        void onStepOpened(GuideStepEnum netTypeEnum);

        /**
         * 得到桥接wifi状态
         */
        void getWirelessStatusSucess(BridgeEntity rs);

    }
}
