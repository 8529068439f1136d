/*
 * Carries the SSID of each band, one shared password, the encryption and per-band enable and hide
 * flags. sameSsid is stored apart, so nothing here makes ssid2G equal ssid5G.
 */
package com.h3c.magic.router.mvp.model.entity;

/**
 * V5版路由 wifi信息
 */
public class GuideV5SsidBean {

    public String ssid2G;
    public String ssid5G;
    public String password;
    /**
     * ssid是否相同
     */
    public boolean sameSsid;
    /**
     * 加密方式
     */
    public String encryption;

    /**
     * 是否启用2.4G
     */
    public boolean enable2G;

    /**
     * 是否隐藏2.4G
     */
    public boolean hideSsid2G;

    /**
     * 是否启用5G
     */
    public boolean enable5G;

    /**
     * 是否隐藏5G
     */
    public boolean hideSsid5G;

}
