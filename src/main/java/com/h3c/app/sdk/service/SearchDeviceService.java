package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;

import java.util.List;

/**
 * @Description: 设备搜索
 */
public interface SearchDeviceService {

    /**
     * 默认5s
     *
     * @param gwConfigInfo 注意列表不能为null
     */
    public void searchDeviceAt(List<GatewayEntity> gwConfigInfo, String gatewayIP, ISDKCallBack callBack);

    /**
     * @param gwConfigInfo 注意列表不能为null
     * @param timeout      单位ms
     */
    public void searchDeviceWithTimeout(List<GatewayEntity> gwConfigInfo, int timeout, String gatewayIP, ISDKCallBack callBack);
}
