/*
 * Contract for the quick internet setup wizard. Through RxJava Observables the Model reads the
 * online type, the default mode, the repeater status, WAN info, Wi-Fi info and the signals that
 * can be bridged. It applies DHCP, PPPoE, a static IP, a wired bridge, a bridge Wi-Fi and the
 * Wi-Fi settings, and stores the LAN IP and the admin password with void calls. Several setters
 * and getBridgeInfo take a timeout int. The View works through GuideStepEnum values, and takes
 * started, status, success and failure callbacks for PPPoE, bridge and wireless setup, ending with
 * guideComplete.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;
import com.h3c.magic.router.app.di.component.GuideComponent;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 快速上网向导
 * ================================================
 */
public class GuideContract {
    /**
     * setLanIp and syncAdminPassword return void, so they give the caller no completion signal,
     * unlike the calls that return an Observable.
     */
    public interface Model extends IModel {

        /**
         * 获取联网类型（最后一次网络检测结果）
         */
        Observable<Integer> getOnlineType();

        /**
         * 更新设备的登录地址
         */
        void setLanIp(String lanIp);

        /**
         * 获取默认上网方式
         */
        Observable<Integer> getDefaultMode();

        /**
         * 保存管理密码
         */
        void syncAdminPassword(String password);

        /**
         * 获取中继状态
         */
        Observable<Integer> getRepeaterStatus();

        /**
         * 设置是否自动升级
         */
        Observable<EmptyBean> setForceUpgrade(boolean forceUpgrade);

        /**
         * Synchronous capability read; there is no Observable to subscribe to.
         */
        GuideUiCapability getUiCapability();

        /**
         * 获取可中继的无线信号
         */
        Observable<BridgeEntity> getBridgeInfo(int timeout);

        /**
         * 设置上网方式为自动获取（DHCP）
         */
        Observable<EmptyBean> setDhcp();

        /**
         * 获取WAN口信息
         */
        Observable<RouterInternetEntity> getInternetInfo();

        /**
         * 获取设备信息
         *
         * @return DeviceInfo
         */
        DeviceInfo getDeviceInfo();

        /**
         * 开始PPPoE拨号
         */
        Observable<EmptyBean> setPppoe(String userName, String psw, int timeout);

        /**
         * 开始有线桥接
         */
        Observable<EmptyBean> startBridge(int timeout);

        /**
         * 设置配置网线直连设置
         *
         * @param guideStaticBean GuideStaticBean
         */
        Observable<EmptyBean> setStaticIp(@NonNull GuideStaticBean guideStaticBean);

        /**
         * 拉取无线信息
         */
        Observable<GuideWifiInfoBean> getWifiInfo(boolean needRefresh);

        /**
         * 下发无线设置
         */
        Observable<GuideWifiInfoBean> setWifiInfo(@NonNull GuideWifiInfoBean guideWifiInfoBean);

        /**
         * 设置桥接wifi
         */
        Observable<EmptyBean> setBridgeWifi(BridgeEntity.WifiInfo wifiInfo, int timeOut);

        /**
         * 设置唯一性参数配置设置
         */
        Observable<EmptyBean> saveUnitiveConfig(int timeout, GuideSetUnitive1049ReqEntity reqEntity);
    }

    /**
     * Most callbacks come in started, success and failure groups for each setup path, and an
     * implementer has to provide every one.
     */
    public interface View extends IView {

        /**
         * Host Activity of the wizard.
         */
        FragmentActivity getActivity();

        /**
         * Returns the View's GuideComponent, a type from the app's di.component package.
         */
        GuideComponent getGuideComponent();

        /**
         * 修改跳过按钮状态
         *
         * @param enable true：启用，false：禁用
         */
        void changeSkipBtnStatus(boolean enable);

        /**
         * 显示上网方式
         *
         * @param step 步骤
         */
        void onStepOpened(GuideStepEnum step);

        /**
         * 初始化弹窗处理
         */
        void dialogDeal();

        /**
         * 取消初始化弹窗处理
         */
        void disInitDialog();

        /**
         * 请求数据完成后, 使用该值定位推荐跳转步骤
         *
         * @param step 步骤
         */
        void setRecommentedGuideStep(GuideStepEnum step);

        /**
         * 显示支持方式
         */
        void showSupportNets(List<GuideStepEnum> supportNets);

        /**
         * 展示wifi设置信息
         */
        void showWifiSetInfo(GuideWifiInfoBean wifiBean);

        /**
         * 切换所需展示步骤
         *
         * @param targetStep 目标步骤
         */
        void switchToStep(GuideStepEnum targetStep);

        /**
         * 无线配置 --》 网络配置
         */
        void setWireless(BridgeEntity.WifiInfo wifiInfo);

        /**
         * 展示无线设置信息
         */
        void showWifiSetSuccessed(GuideWifiInfoBean wifiBean);

        /**
         * 显示PPPoE信息
         */
        void showPppoeInfo(GuidePppoeBean pppoeBean);

        /**
         * 显示网络设置前初始化结果
         */
        void showPppoeEnded(int i);

        /**
         * 获取网络设置初始化状态失败
         */
        void getWirelessStatusFail();

        /**
         * 获取网络设置初始化状态成功
         */
        void getWirelessStatusSucess(BridgeEntity bridgeinfo);

        /**
         * 设置无线成功
         */
        void setWirelessSucess();

        /**
         * 设置无线失败
         */
        void setWirelessFail();

        /**
         * 显示网桥设置开始拨号
         */
        void showBridgeStarted();

        /**
         * 显示PPPoE开始拨号
         */
        void showPppoeStarted();

        /**
         * 显示网桥状态
         */
        void showBridgeStatus(boolean isTimeOut, int startTime);

        /**
         * 设置成功
         */
        void guideComplete();

        /**
         * 显示草图页面
         */
        void showSketchMap(Integer i);

        /**
         * Takes a single int like showPppoeEnded; here it is named response, while
         * NetSetContract.View.showLoading names its int time.
         */
        void showLoading(int response);
    }
}
