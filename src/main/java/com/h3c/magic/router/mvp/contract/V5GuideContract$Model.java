package com.h3c.magic.router.mvp.contract;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.esps.guide.EspsGuideCapbilityEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideNetworkStatusEntity;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideProgressEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideV5WanConfigBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Data source for the V5 guide. Network reads and writes return Observables, so nothing is sent
 * until subscription. getDeviceInfo and getNetTypeCounts return at once. saveWanConfig and
 * saveWanConfigV5 take different config types. getSsidBeans picks the band with is5G.
 * checkSsidConflict needs a non-null bean, and wifi is saved only when it yields no conflict.
 */
public interface V5GuideContract$Model extends IModel {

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
