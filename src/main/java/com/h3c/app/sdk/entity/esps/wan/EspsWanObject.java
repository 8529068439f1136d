/*
 * Defines the "esps.wan" object name with its status, modesupport, get and set method names, plus
 * a separate object name for the repeater.
 */
package com.h3c.app.sdk.entity.esps.wan;

/**
 * 类名：EspsWanObject
 * 功能描述：WAN相关的接口定义
 */
public final class EspsWanObject {
    public static final String OBJECT_WAN = "esps.wan";
    public static final String METHOD_WAN_STATUS = "status";
    public static final String METHOD_WAN_SUPPORT = "modesupport";
    public static final String METHOD_WAN_MODE_GET = "get";
    public static final String METHOD_WAN_MODE_SET = "set";


    public static final String OBJECT_WAN_MODE_REPEATER = "esps.wan.repeater";

}
