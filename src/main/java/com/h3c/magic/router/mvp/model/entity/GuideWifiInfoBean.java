/*
 * Holds the values for a wifi settings screen. The dual-band and password-sync flags are ints,
 * while isSupportSetDualBand is a boolean and show5G starts true.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

/**
 * 路由 wifi设置界面信息
 */
public class GuideWifiInfoBean implements Serializable {
    public String wifiName;
    public String wifiPassword;
    //wifi是否支持2.4g\5g双频合一
    public int dualBandFlag;
    //是否显示双频合一的checkbox
    public boolean isSupportSetDualBand;
    public String adminPassword;
    // 是否同步WEB登录密码与WIFI密码
    public int adminPswSyncFlag;
    // 路由器IP地址
    public String lanIp;
    /** 是否显示5G频段 **/
    public boolean show5G = true;
}
