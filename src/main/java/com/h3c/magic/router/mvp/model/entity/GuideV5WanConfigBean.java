/*
 * Factory methods for the guide's WAN setup choice, each setting only workMode; every other
 * WanConfigData field keeps its default.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;

/**
 * V5版路由 向导中选择的WAN口上网方式（workMode: dhcp, bridge, static, pppoe）及其参数
 */
public class GuideV5WanConfigBean extends EspsGuideConfigEntity.WanConfigData {

    /**
     * 动态IP上网
     */
    public static GuideV5WanConfigBean createDhcpConfig() {
        GuideV5WanConfigBean bean = new GuideV5WanConfigBean();
        bean.workMode = "dhcp";
        return bean;
    }

    /**
     * 有线桥接
     */
    public static GuideV5WanConfigBean defaultConfig() {
        GuideV5WanConfigBean bean = new GuideV5WanConfigBean();
        // The default choice is bridge, not dhcp.
        bean.workMode = "bridge";
        return bean;
    }
}
