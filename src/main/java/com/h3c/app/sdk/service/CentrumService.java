/*
 * Declares the control-hub operations of the SDK on top of the device, infrared-device and scene
 * services it extends: registering and logging in to a hub, choosing local or remote control,
 * querying the current router and editing gateway details. Apart from the two getters for control
 * mode and login status, every call returns void and delivers its outcome through the ISDKCallBack
 * passed in, so callers must wait for that callback rather than a return value.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterTypeEnum;

public interface CentrumService extends DeviceService, InfraredDeviceService,SceneService {

    /**
     * 本地控制-云 远程控制-本地 设置
     */
    CentrumCtrlModeEnum getCtrlMode();

    /**
     * 下发设备数据
     */
    void sendDeviceCommand(DeviceEntity localDevice, int timeout, ISDKCallBack callBack);

    /**
     * Takes the same device payload as sendDeviceCommand but has no timeout argument.
     */
    void sendDeviceRequest(DeviceEntity localDevice, ISDKCallBack callBack);

    /**
     * Takes an explicit timeout; the overload below is the same call without one.
     */
    void queryCurrentRouterByType(RouterTypeEnum routerType, int timeout, ISDKCallBack callBack);

    void queryCurrentRouterByType(RouterTypeEnum routerType, ISDKCallBack callBack);


    /**
     * Write side of getCtrlMode; it takes one of NOT_LOGIN, CTRL_MODEL_LOCATION or
     * CTRL_MODEL_REMOTE.
     */
    void setCtrlMode(CentrumCtrlModeEnum centrumCtrlModeEnum);

    void queryCurrentRouterVersion(ISDKCallBack callBack);

    void modifyCurrentGatewayName(String gwName, ISDKCallBack callBack);

    /**
     * 注册
     */
    void registerCentrum(String gwSn, String gwPassword, String gwName, String gwVersion, ISDKCallBack callBack);

    /**
     * Registration variants that target the gateway's LAN ip, with or without a timeout, instead of
     * the plain registerCentrum call.
     */
    void registerCentrumWithTimeout(String gwSn, String gwPassword, String gwLanIp, String gwName, String gwVersion, int timeout, ISDKCallBack callBack);

    void registerCentrumByAddress(String gwSn, String gwPassword, String gwLanIp, String gwName, String gwVersion, ISDKCallBack callBack);

    /**
     * Timeout variant of loginCentrum below, with the same serial, password and local flag.
     */
    void loginCentrumWithTimeout(String gwSn, String gwPassword, boolean local, int timeout, ISDKCallBack callBack);

    /**
     * 登陆中枢
     */
    void loginCentrum(String gwSn, String gwPassword, boolean local, ISDKCallBack callBack);

    /***
     * 获取中枢登录状态
     */
    CentrumLoginStatusEnum getLoginStatus();

    void configRouter(DeviceEntity localDevice, ISDKCallBack callBack);

    /**
     * 唤醒在线设备
     */
    void wakeupCurrentDevice(ISDKCallBack callBack);

    /**
     * Takes the same arguments as modifyCurrentGatewayName but is a separate call.
     */
    void modifyCurrentGatewayNameForCloud(String gwName, ISDKCallBack callBack);

    void modifyCentrumInfo(String gwSn, String gwPassword, String gwLanIp, String gwName, String gwVersion, ISDKCallBack callBack);

    /**
     * Unlike most calls here, this and queryGatewayInfo declare a typed callback, and both look up
     * the gateway by its serial number.
     */
    void queryRouterIcon(String gwSn, ISDKCallBack<RouterIconInfo> callBack);

    void queryGatewayInfo(String gwSn, ISDKCallBack<GatewayEntity> callBack);

}
