package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterTypeEnum;

/**
 * 设备相关服务
 */
public interface DeviceService {

    /**
     * 获取router图标信息
     *
     * @param callBack 回调
     */
    void getRouterIcon(String gwSn, final ISDKCallBack<RouterIconInfo> callBack);

    /**
     * 唤醒在线设备
     */
    void wakeupDevice(ServiceParamBase serviceParam, ISDKCallBack callBack);

    /**
     * 云端获取设备信息
     *
     * @param serviceParam 请求param
     * @param callBack     回调
     */
    void queryGateway(ServiceRemoteParam serviceParam, final ISDKCallBack<GatewayEntity> callBack);

    /**
     * 发送心跳
     *
     * @param url      websocket地址
     * @param callBack 回调
     * @param timeout  超时时间
     */
    void sendHeartbeat(String url, int timeout, final ISDKCallBack callBack);

    /**
     * 通过云端修改网关名称
     *
     * @param callBack 回调
     */
    void modifyGatewayNameForCloud(String token, String gwSn, String gwName, final ISDKCallBack callBack);

    /**
     * 校验网关密码
     */
    void checkGatewayPasswordRemote(String url, String path, String gwSn, String password, final ISDKCallBack callBack);

    /**
     * 校验网关密码
     */
    void checkGatewayPassword(String gwSn, String password, String url, String path, int cycle, final ISDKCallBack callBack);

    /**
     * 修改网关名称
     */
    void modifyGatewayName(ServiceParamBase serviceParam, String gwName, ISDKCallBack callBack);

    /**
     * 查询路由器密码同步标志
     */
    void queryRouterPasswordSyncFlag(ServiceParamBase msdkParam, final int cycle, ISDKCallBack callBack);

    /**
     * 更新设备
     */
    void updateDevice(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack);

    /**
     * 按位置更新设备
     */
    void updateDeviceAt(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int cycle, ISDKCallBack callBack);

    /**
     * 按网关类型获取routerList
     *
     * @param routerTypeEnum 网关类型
     * @param callBack MSDK 回调
     */
    void queryRouterByType(ServiceParamBase serviceParam, RouterTypeEnum routerTypeEnum, ISDKCallBack callBack);

    /**
     * 按网关类型和位置获取routerList
     *
     * @param routerTypeEnum 网关类型
     * @param cycle    网关值
     * @param callBack MSDK 回调
     */
    void queryRouterByTypeAt(ServiceParamBase serviceParam, RouterTypeEnum routerTypeEnum, int cycle, ISDKCallBack callBack);

    /**
     * 设置AP加入开关
     */
    void setApJoinEnable(ServiceParamBase serviceParam, int isEnable, ISDKCallBack callBack);

    /**
     * 下发路由器配置
     */
    void sendRouterConfig(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack);

    /**
     * 下发路由器配置
     */
    void sendRouterConfig(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int cycle, ISDKCallBack callBack);

    /**
     * 查询路由器VERSION信息
     */
    void queryRouterVersion(ServiceParamBase serviceParam, ISDKCallBack callBack);

    /**
     * 校验网关密码
     */
    void checkGatewayPassword(String gwSn, String password, String url, String path, final ISDKCallBack callBack);

}
