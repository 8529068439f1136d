/*
 * Public fields for a router's LAN IP, dual-band flag, Wi-Fi name and password, and the admin
 * password with its sync flag.
 */
package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 *
 * <p><strong> 路由器wifi信息 </strong></p>
 */
public class GuideWifiInfoEntity extends CloneObject{
    public String lanIp;
    public int dualBandFlag;
    public String wifiName;
    public String wifiPassword;
    //是否同步管理员密码业标志
    public int adminPswSyncFlag;
    // 远程访问管理员密码
    public String adminPassword;
}
