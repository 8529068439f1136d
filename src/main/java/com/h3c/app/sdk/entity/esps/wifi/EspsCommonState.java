/*
 * Shared string values: on/off actions, enable/disable/notsupport states, yes/no and true/false
 * flags, the "2.4G" and "5G" radio names, and a default SSID index.
 */
package com.h3c.app.sdk.entity.esps.wifi;

/**
 * 类名：EspsCommonState
 * 功能描述：通用接口输入输出
 */
public final class EspsCommonState {
    public static final String ACTION_ON = "on";
    public static final String ACTION_OFF = "off";

    /**
     * These match the "disable" status that the timer factories assign as a literal.
     */
    public static final String STATE_ENABLE = "enable";
    public static final String STATE_DISABLE = "disable";
    public static final String STATE_NOT_SUPPORT = "notsupport";

    public static final String STATE_YES = "yes";
    public static final String STATE_NO = "no";

    public static final String STATE_TRUE = "true";
    public static final String STATE_FALSE = "false";

    public static final String RADIO_2G = "2.4G";
    public static final String RADIO_5G = "5G";

    public static final String SSID_DEFAULT = "SSID1";
}
