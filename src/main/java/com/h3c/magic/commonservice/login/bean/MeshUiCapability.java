package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : mesh组网UI能力点
 */
public class MeshUiCapability {

    /**
     * 是否支持获取组网信息/设置子路由信息
     */
    public boolean isMeshNetInfoSupported;

    /**
     * 是否支持mesh组网开关读取/设置
     */
    public boolean isMeshNetSwitchSupported;

    /**
     * 是否支持设置主路由开放加网
     */
    public boolean isMeshAddChildRouteSupported;

    /**
     * 是否支持子路由升级
     */
    public boolean isMeshUpgradeChildRouteSupported;

    /**
     * 备用的校验标志位E
     */
    public boolean isMeshFlagE;

    /**
     * 备用的校验标志位F
     */
    public boolean isMeshFlagF;
}
