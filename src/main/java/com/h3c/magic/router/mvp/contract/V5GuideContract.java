/*
 * Declares both sides of the V5 router setup guide: a View of callbacks and a Model of data calls.
 * Most Model calls return RxJava Observables, so a caller subscribes and hands the result on to
 * one of the View's callbacks; getDeviceInfo and getNetTypeCounts return at once, and
 * setDeviceName returns nothing. The Model covers the router's capability, bridge and network
 * state, the WAN and SSID settings and their saving, and repeater progress. Its own note asks for
 * checkSsidConflict to run first, with saving done only when that check yields no result.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.router.app.di.component.V5GuideComponent;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5WanConfigBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface V5GuideContract {
    /**
     * Unlike the V4 view, this one has a separate call for jumping straight to the last step, and
     * it gets SSID data as GuideV5SsidBean through saveSsisBean, showWifiSetInfo and
     * showWifiSetSuccessed.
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

        //获取Activity
        FragmentActivity getActivity();

        //模式组件
        V5GuideComponent getGuideComponent();

        /**
         * 切换步骤
         */
        void switchToStep(GuideStepEnum guideStep);

        /**
         * 切换步骤到最后一步
         */
        void switchToStepLastStep();

        /**
         * 保存快速设置当中的ssid信息
         */
        void saveSsisBean(GuideV5SsidBean ssid5Bean);

        /**
         * 上网设置信息保存成功
         */
        void onNetworkConfSussess(EspsGuideConfigEntity.WanConfigData wanConfig);

        /**
         * As in the V4 guide, the flag is named disable, so going by that name, true turns the
         * button off.
         */
        void changeSkipBtnStatus(boolean disable);

        void changeBackBtnStatus(boolean disable);

        //开始loading状态
        void showLoading(int msgResId);

        /**
         * PPPOE开始运行
         */
        void showPppoeStarted();

        /**
         * 获取Wi-Fi数据成功
         */
        void getWifiNeighbourSuccess(BridgeBean bean);

        /**
         * 获取Wi-Fi数据失败
         */
        void getWifiNeighbourFailed();

        /**
         * 通知快速配置相关的的设置
         */
        void notifyLanSet(GuideV5NetCheckBean netCheckCode);

        /**
         * 获取中继2.4G弱信号的信息成功
         */
        void getWirelessRepeaterDataSuccess(BridgeBean.WifiInfo wifiInfo);

        /**
         * 外网连接失败
         */
        void netCheckFail();

        /**
         * 获取配置进度
         */
        void getConfigProgress();


        /**
         * 拨号失败了
         */
        void dhcpCheckFail();

        /**
         * 中继设置配置成功信息去网络检测
         */
        void dialogDeal();

        /**
         * 上网状态
         */
        void showPppoeOrStaticipStatusEnded(String status, GuideStepEnum netTypeEnum);

        /**
         * Called with the step now on screen; switchToStep and switchToStepLastStep are the calls
         * that ask for a change.
         */
        void onStepOpened(GuideStepEnum netTypeEnum);

        /**
         * 关闭定时器
         */
        void cancelInterval();

        void disInitDialog();

        /**
         * Gets the bean to show before saving; showWifiSetSuccessed takes the same type once
         * saving has gone through.
         */
        void showWifiSetInfo(GuideV5SsidBean ssid5Bean);

        void showWifiSetSuccessed(GuideV5SsidBean ssid5Bean);
    }

    /**
     * The WAN settings have two save calls: saveWanConfig takes the SDK's WanConfigData, and
     * saveWanConfigV5 takes the app's GuideV5WanConfigBean. The Wi-Fi has two as well: saveWifi
     * takes the 2.4G WifiInfo together with the 5G SsidBean, and saveRepeaterWifi takes only the
     * 2.4G info. getSsidBeans picks the band with its flag, which is named is5G.
     */
    interface Model extends IModel {

        /**
         * 获取路由能力
         */
        Observable<EspsGuideCapbilityEntity> getCapability();

        /**
         * 获取桥接、中继状态信息
         */
        Observable<BridgeBean> getBridgeInfo();

        /**
         * 获取上网状态
         */
        Observable<EspsGuideNetworkStatusEntity> getNetworkStatus();

        /**
         * 获取中继2.4G的弱信号信息
         */
        Observable<BridgeBean.WifiInfo> getWirelessRepeaterData();

        /**
         * 获取设备名称等信息
         */
        DeviceInfo getDeviceInfo();

        /**
         * 获取此设备上次配置的SSID
         */
        Observable<GuideV5SsidBean> getSsidBeans(boolean is5G);

        /**
         * 获取上网设置信息
         */
        Observable<EspsGuideConfigEntity.WanConfigData> getWanConfig();

        /**
         * 设置设备名称
         */
        void setDeviceName(String deviceName);

        /**
         * 保存上网设置信息
         */
        Observable<EmptyBean> saveWanConfig(EspsGuideConfigEntity.WanConfigData wanConfigData);

        /**
         * 保存上网设置信息
         */
        Observable<EmptyBean> saveWanConfigV5(GuideV5WanConfigBean wanConfig);

        /**
         * 检测lansetting
         */
        Observable<GuideV5NetCheckBean> checkLanNet(String dns, String gateway);

        /**
         * 工具箱引导、快速模式
         * 进行设置
         */
        Observable<EmptyBean> saveWifi(BridgeBean.WifiInfo has2gWifi, GuideV5SsidBean ssid5Bean);

        /**
         * 中继手动输入
         * 进行设置
         */
        Observable<EmptyBean> saveRepeaterWifi(BridgeBean.WifiInfo has2gWifi);

        /**
         * 获取中继的进度状态
         */
        Observable<EspsGuideProgressEntity> getProgress();

        /**
         * 检测网络，获取有多少联网类型的网络
         */
        Observable<GuideV5NetCheckBean> getNetCheckResult();

        /**
         * 获取不同联网类型网络的个数
         */
        Map<NetTypeEnum, Integer> getNetTypeCounts();

        //检测SSDID重复与否，如果这里没有结果，才进行保存操作
        Observable<GuideV5NetCheckBean.ConflictData> checkSsidConflict(@NonNull GuideV5SsidBean ssid5Bean);
    }
}
