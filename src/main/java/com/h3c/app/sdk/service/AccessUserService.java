package com.h3c.app.sdk.service;

import java.util.List;

/**
 * 接入用户图标相关服务
 */
public interface AccessUserService {

    /**
     * 获取图标
     *
     * @param accessToken  令牌
     * @param brandName    品牌名称
     * @param accessUserOs 接入用户OS
     * @param accessUserId 接入用户ID
     * @param gwSn         网关SN
     */
    void queryAccessUserIcon(String accessToken, String brandName, String accessUserOs,
                             String accessUserId, String gwSn, ISDKCallBack callBack);

    /**
     * 获取网关下所有图标
     *
     * @param accessToken 令牌
     * @param gwSn        网关SN
     */
    void getAccessUserIcons(String accessToken, String gwSn, ISDKCallBack callBack);

    /**
     * 清除图标
     *
     * @param accessToken   令牌
     * @param gwSn          网关SN
     * @param accessUserIds 接入用户ID
     */
    void clearAccessUserIcons(String accessToken, String gwSn, List<String> accessUserIds, ISDKCallBack callBack);

    /**
     * 获取所有品牌
     *
     * @param accessToken 令牌
     * @param queryType   类型
     */
    void getBrandTypes(String accessToken, int queryType, ISDKCallBack callBack);

}
