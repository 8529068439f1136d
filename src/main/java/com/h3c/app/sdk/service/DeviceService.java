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
    void getRouterIcon(String token, final ISDKCallBack<RouterIconInfo> callBack);

    /**
     * 云端获取用户拥有设备列表
     */
    void queryDevices(ServiceParamBase serviceParam, ISDKCallBack callBack);

    /**
     * 云端获取设备信息
     *
     * @param serviceParam 请求param
     * @param callBack     回调
     */
    void queryGateway(ServiceRemoteParam serviceParam, final ISDKCallBack<GatewayEntity> callBack);

    /**
     * 按照网络模式获取某一类设备列表
     *
     * @param token    openid等唯一标记
     * @param callBack 回调
     * @param mode     网关支持的操作模式
     */
    void queryDevicesByMode(String token, int mode, final ISDKCallBack callBack);

    /**
     * 云端获取首页大图
     *
     * @param callBack 回调
     */
    void queryDeviceStatus(String token, String userId, String gwSn, final ISDKCallBack callBack);

    /**
     * 云端获取设备信息
     */
    void queryDeviceInfo(String token, String userId, String gwSn, String deviceMac, final ISDKCallBack callBack);

    /**
     * 云端获取设备配置
     */
    void queryDeviceConfig(String token, String userId, String gwSn, String deviceMac, int requestType, final ISDKCallBack callBack);

    /**
     * 按MAC查询设备
     */
    void queryDeviceByMac(ServiceParamBase serviceParam, String deviceMac, ISDKCallBack callBack);

    /**
     * 按位置查询设备
     */
    void queryByIndex(ServiceParamBase msdkParam, final int index, ISDKCallBack callBack);

    /**
     * 更新设备
     */
    void updateDevice(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack);

    /**
     * 按位置更新设备
     */
    void updateDeviceAt(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int index, ISDKCallBack callBack);

    /**
     * 按网关类型获取routerList
     *
     * @param flag     网关类型
     * @param callBack MSDK 回调
     */
    void queryRouterByType(ServiceParamBase serviceParam, RouterTypeEnum flag, ISDKCallBack callBack);

    /**
     * 按网关类型和位置获取routerList
     *
     * @param flag     网关类型
     * @param index    网关值
     * @param callBack MSDK 回调
     */
    void queryRouterByTypeAt(ServiceParamBase serviceParam, RouterTypeEnum flag, int index, ISDKCallBack callBack);

    /**
     * 按位置删除设备
     */
    void deleteByIndex(ServiceParamBase serviceParam, int index, ISDKCallBack callBack);

    /**
     * 删除设备
     */
    void deleteDevice(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack);

    /**
     * 按位置删除设备
     */
    void deleteDeviceAt(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int index, ISDKCallBack callBack);

    /**
     * 删除所有设备记录
     */
    void deleteAllDevices(ServiceParamBase serviceParam, ISDKCallBack callBack);

    /**
     * 云端单个设备删除
     */
    void deleteDeviceByMac(String token, String userId, String gwSn, String deviceMac, final ISDKCallBack callBack);

}
