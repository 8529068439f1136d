package com.h3c.app.sdk.entity.esps.guide;

/**
 * 描述：引导检查LAN口和WAN口是否有冲突
 */

public class EspsLWConflictCheckEntity {

    // 是否有冲突
    public String conflict;

    // 当前路由器的IP
    public String curIp;

    // 当前路由器的掩码
    public String curMask;

    // 建议的IP
    public String recommendIp;

    // 建议的掩码
    public String recommendMask;
}
