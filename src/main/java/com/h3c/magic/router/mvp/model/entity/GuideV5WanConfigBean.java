package com.h3c.magic.router.mvp.model.entity;

/**
 * V5版路由 向导中选择的WAN口上网方式（workMode: dhcp, bridge, static, pppoe）及其参数
 */
public class GuideV5WanConfigBean {

    public String workMode;
    public String user;
    public String pwd;
    public String ip;
    public String submask;
    public String gwIp;
    public String dnsMaster;
    public String dnsSlave;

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
        bean.workMode = "bridge";
        return bean;
    }
}
