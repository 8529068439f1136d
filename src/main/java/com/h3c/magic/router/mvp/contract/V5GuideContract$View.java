package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.magic.router.app.di.component.V5GuideComponent;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * V5 guide screen. Unlike V3 and V4 it has no setRecommentedGuideStep, and it reports network
 * status as a String rather than an int.
 */
public interface V5GuideContract$View extends IView {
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
     * true disables the skip button and false enables it.
     */
    void changeSkipBtnStatus(boolean disable);

    /**
     * true disables the back button and false enables it.
     */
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
     * Receives the guide step that has just been opened.
     */
    void onStepOpened(GuideStepEnum netTypeEnum);

    /**
     * 关闭定时器
     */
    void cancelInterval();

    void disInitDialog();

    /**
     * Takes the V5 SSID bean instead of the GuideWifiInfoBean used by V3 and V4.
     */
    void showWifiSetInfo(GuideV5SsidBean ssid5Bean);

    /**
     * Takes the V5 SSID bean instead of GuideWifiInfoBean.
     */
    void showWifiSetSuccessed(GuideV5SsidBean ssid5Bean);
}
