package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;

import java.util.List;

/**
 * @Description : 搜索控制中枢
 */

public interface SearchCentrumService {
    /**
     * 搜索控制中枢
     *
     * @param list     搜索到的控制中枢列表实例
     * @param timeout callBack 接口无响应返回的超时时间
     * @param sendBroadCast    是否发送广播
     * @param callBack         接口回调
     */
    void searchGateways(List<GatewayEntity> list, int timeout, boolean sendBroadCast, ISDKCallBack callBack);

    /**
     * 搜索控制中枢
     * 默认超时时间5000ms
     *
     * @param list     搜索到的控制中枢列表实例
     * @param callBack 接口回调
     */
    void searchGatewaysDefault(List<GatewayEntity> list, ISDKCallBack callBack);

}
