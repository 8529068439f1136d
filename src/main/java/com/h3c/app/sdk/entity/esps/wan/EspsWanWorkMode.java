/*
 * Lists the string values for a WAN port's work mode. Note that "disabled" here ends in -d, unlike
 * the "disable" state used elsewhere.
 */
package com.h3c.app.sdk.entity.esps.wan;

/**
 * 类名：EspsWanWorkMode
 * 功能描述：端口联网模式
 */
public final class EspsWanWorkMode {
    public static final String WORK_MODE_DISABLE = "disabled";
    public static final String WORK_MODE_DHCP = "dhcp";
    public static final String WORK_MODE_STATIC = "static";
    public static final String WORK_MODE_PPPOE = "pppoe";
    public static final String WORK_MODE_BRIDGE = "bridge";
    public static final String WORK_MODE_REPEATER = "repeater";
}
