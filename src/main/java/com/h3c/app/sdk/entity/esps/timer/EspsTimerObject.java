/*
 * Groups string names for timer objects and their methods. Each OBJECT_ constant is a dotted
 * object path, and the METHOD_ constants after it are operation names for that object, so values
 * such as "get" repeat across objects.
 */
package com.h3c.app.sdk.entity.esps.timer;

/**
 * 类名：EspsTimerObject
 * 功能描述：定时功能相关接口定义
 */
public final class EspsTimerObject {
    public static final String OBJECT_MAC_FILTER_TIMER = "esps.macfilter.internettimer";

    public static final String METHOD_MAC_FILTER_TIME_GET = "get";
    public static final String METHOD_MAC_FILTER_TIME_ADD = "add";
    public static final String METHOD_MAC_FILTER_TIME_MODIFY = "modify";
    public static final String METHOD_MAC_FILTER_TIME_GETLIST = "getlist";
    public static final String METHOD_MAC_FILTER_TIME_DELETE = "delete";
    public static final String METHOD_MAC_FILTER_TIME_GETBYMAC = "getbymac";

    public static final String OBJECT_WIFI_TIMER = "esps.wifi.timer";

    /**
     * WiFi timer methods reuse the same strings as the MAC filter timer, so only the object name
     * tells the two apart.
     */
    public static final String METHOD_WIFI_TIMER_ADD = "add";
    public static final String METHOD_WIFI_TIMER_MODIFY = "modify";
    public static final String METHOD_WIFI_TIMER_DELETE = "delete";
    public static final String METHOD_WIFI_TIMER_GETLIST = "getlist";
    public static final String METHOD_WIFI_TIMER_GET = "get";

    /**
     * Reboot and LED timers define only set and get, with no add, delete or list.
     */
    public static final String OBJECT_REBOOT_TIMER = "esps.system.reboottimer";
    public static final String METHOD_REBOOT_TIMER_SET = "set";
    public static final String METHOD_REBOOT_TIMER_GET = "get";

    /**
     * LED灯定时
     */
    public static final String OBJECT_LED_TIMER = "esps.system.ledtimer";
    public static final String METHOD_LED_TIMER_SET = "set";
    public static final String METHOD_LED_TIMER_GET = "get";
}
