/*
 * Declares the router setup-wizard operations: pushing WiFi, PPPoE, static, bridge or combined
 * settings, resetting or enabling the wizard, and querying its current state. Each call takes the
 * router admin user name and password and reports its outcome through the callback, and most
 * queries type that callback with a GuideResponseEntity wrapping the matching entity.
 */
package com.h3c.app.sdk.service.guide;

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.app.sdk.entity.router.GuideDefaultMode1091RepEntity;
import com.h3c.app.sdk.entity.router.GuideResponseEntity;
import com.h3c.app.sdk.entity.router.GuideSetUnitive1049ReqEntity;
import com.h3c.app.sdk.entity.router.GuideWifiInfoEntity;
import com.h3c.app.sdk.service.ISDKCallBack;

import java.util.List;

/**
 * 向导服务
 */
public interface GuideService {

    /**
     * The only call here that takes an explicit timeout.
     */
    void setUnitiveGuide(String userName, String pwd, GuideSetUnitive1049ReqEntity guideEntity, int timeout, ISDKCallBack callBack);

    void setWifiGuide(String userName, String pwd, GuideWifiInfoEntity guideEntity, ISDKCallBack callBack);

    void resetGuide(String userName, String pwd, ISDKCallBack callBack);

    /**
     * Here and in the next two setters the callback comes before the payload argument, unlike the
     * other methods.
     */
    void setPppoeInternet(String userName, String pwd, ISDKCallBack callBack, PppoeInfo pppoeInfo);

    void setStaticInternet(String userName, String pwd, ISDKCallBack callBack, StaticInfo staticInfo);

    void setBridgeWifi(String userName, String pwd, ISDKCallBack callBack, List<BridgeEntity.WifiInfo> accessWifiList);

    /**
     * guideEnable switches the wizard on or off.
     */
    void setGuideEnabled(String userName, String pwd, boolean guideEnable, ISDKCallBack callBack);

    /**
     * 根据用户名密码查询桥接信息
     */
    void queryBridgeGuide(String userName, String pwd, ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack);


    /**
     * 查询Wifi配置信息
     *
     * @param userName 路由器登陆用户名
     * @param pwd      路由器登陆密码
     */
    void queryWifiGuide(String userName, String pwd, ISDKCallBack<GuideResponseEntity<GuideWifiInfoEntity>> callBack);

    /**
     * 根据用户名密码查询向导状态信息
     */
    void queryGuideStatus(String userName, String pwd, ISDKCallBack callBack);


    /**
     * 查询网络配置信息
     */
    void queryInternetGuide(String userName, String pwd, ISDKCallBack<GuideResponseEntity<RouterInternetEntity>> callBack);

    /**
     * 根据用户名密码查询默认桥接模式信息
     */
    void queryBridgeStatus(String userName, String pwd, ISDKCallBack<GuideResponseEntity<BridgeEntity>> callBack);


    /**
     * 查询默认上网模式信息
     *
     * @param userName 管理员用户名
     * @param pwd      对应用户名密码
     * @param callBack SDK回调
     */
    void queryDefaultMode(String userName, String pwd, ISDKCallBack<GuideResponseEntity<GuideDefaultMode1091RepEntity>> callBack);
}
