package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterTypeEnum;

/**
 * Central control service; it also exposes the device, infrared and scene operations of the
 * interfaces it extends.
 */
public interface CentrumService extends DeviceService, InfraredDeviceService,SceneService {

    /**
     * 本地控制-云 远程控制-本地 设置
     */
    CentrumCtrlModeEnum getCtrlMode();

    /**
     * 下发设备数据
     */
    void sendDeviceCommand(DeviceEntity localDevice, int udpPort, ISDKCallBack callBack);

    void sendDeviceRequest(DeviceEntity localDevice, ISDKCallBack callBack);

    /**
     * Takes an explicit timeout; the overload below is the same call without one.
     */
    void queryCurrentRouterByType(RouterTypeEnum routerType, int timeout, ISDKCallBack callBack);

    void queryCurrentRouterByType(RouterTypeEnum routerType, ISDKCallBack callBack);


    /**
     * Setter paired with getCtrlMode; NOT_LOGIN is the initial mode.
     */
    void setCtrlMode(CentrumCtrlModeEnum centrumCtrlModeEnum);

    void queryCurrentRouterVersion(ISDKCallBack callBack);

    void modifyCurrentGatewayName(String gwName, ISDKCallBack callBack);

    /**
     * 注册
     */
    void registerCentrum(String user, String password, String phone, String mode, ISDKCallBack callBack);

    /**
     * Registration variants that target an explicit ip and port or an address instead of the plain
     * registerCentrum call.
     */
    void registerCentrumWithPort(String user, String password, String phone, String mode, String ip, int port, ISDKCallBack callBack);

    void registerCentrumByAddress(String user, String password, String phone, String mode, String address, ISDKCallBack callBack);

    /**
     * Same as loginCentrum plus a caller-chosen timeout.
     */
    void loginCentrumWithTimeout(String user, String password, boolean localStorage, int timeout, ISDKCallBack callBack);

    /**
     * 登陆中枢
     */
    void loginCentrum(String user, String password, boolean localStorage, ISDKCallBack callBack);

    /***
     * 获取中枢登录状态
     */
    CentrumLoginStatusEnum getLoginStatus();

    void configRouter(DeviceEntity localDevice, ISDKCallBack callBack);

    /**
     * 唤醒在线设备
     */
    void wakeupCurrentDevice(ISDKCallBack callBack);

    void modifyCurrentGatewayNameForCloud(String gwName, ISDKCallBack callBack);

    void modifyCentrumInfo(String routerName, String phone, String email, String pwd, String verifyCode, ISDKCallBack callBack);

    void queryRouterIcon(String routerName, ISDKCallBack<RouterIconInfo> callBack);

    void queryGatewayInfo(String msg, ISDKCallBack<GatewayEntity> callBack);

}
