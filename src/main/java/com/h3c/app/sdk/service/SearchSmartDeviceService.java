/*
 * Declares smart-device searches that take a caller-supplied gateway list, which must not be null,
 * and report through ISDKCallBack; one variant also takes a gateway IP.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;

import java.util.List;

public interface SearchSmartDeviceService {

    /**
     *
     * @param gwConfigInfo 注意列表不能为null
     */
    public void searchSmartDevice(List<GatewayEntity> gwConfigInfo, ISDKCallBack callBack);

    /**
     * @param gwConfigInfo 注意列表不能为null
     */
    public void searchSmartDeviceAt(List<GatewayEntity> gwConfigInfo, String gatewayIP, ISDKCallBack callBack);


}
