/*
 * String constants for two objects, dynamic QoS and per-MAC QoS, and their method names. The first
 * takes get and set; the second takes getlist, add, delete and modify.
 */
package com.h3c.app.sdk.entity.esps.qos;

public class EspsQosObject {

    /**
     * 动态带宽调图对象
     */
    public static final String OBJECT_QOS = "esps.qos";

    /**
     * 静态带宽调图MAC对象
     */
    public static final String OBJECT_QOS_MAC = "esps.qos.mac";


    /**
     * 动态带宽调图的GET方法
     */
    public static final String METHOD_QOS_GET = "get";
    /**
     * 动态带宽调图的SET方法
     */
    public static final String METHOD_QOS_SET = "set";

    /**
     * 静态带宽调图MAC对象方法
     */
    public static final String METHOD_QOS_MAC_GETLIST = "getlist";
    /**
     * Method values are bare verbs that also appear under other objects, so each one must be
     * paired with its object name.
     */
    public static final String METHOD_QOS_MAC_ADD = "add";
    public static final String METHOD_QOS_MAC_DELETE = "delete";
    public static final String METHOD_QOS_MAC_MODIFY = "modify";



}
