/*
 * Final holder of string constants: the port object name and the four method names that go with
 * it. It has no state and no logic.
 */
package com.h3c.app.sdk.entity.esps.port;

public final class EspsPortObject {

    /**
     * 端口对象
     */
    public static final String OBJECT_PORT = "esps.port";

    /**
     * ESPS端口对象方法
     */
    public static final String METHOD_PORT_GETNUM = "getnum";//获取端口列表不显示WAN口
    public static final String METHOD_PORT_RATE = "rate";//获取网口收发包方法
    public static final String METHOD_PORT_FLOW = "flow";//获取端口显示网口列表写流量方法
    public static final String METHOD_PORT_STATUS = "status";//获取网口link状态

}
