/*
 * Object and method name strings for the esps.apcm requests, the values for EspsRequest's object
 * and method fields. A method name is unique only together with its object. For example, "get"
 * appears as both METHOD_AP_GET_DEFAULT and METHOD_AP_TEMPLATE_GET, and only the object, esps.apcm
 * or esps.apcm.template, tells the two calls apart.
 */
package com.h3c.app.sdk.entity.esps.apcm;

public final class EspsApcmObject {
    /**
     * The method constants from here to the next object belong with this AP management object only
     * by their placement; nothing in the code ties them together.
     */
    public static final String OBJECT_AP_MAN = "esps.apcm.ap";
    public static final String METHOD_AP_GETNUM = "getnum";
    public static final String METHOD_AP_GETLIST = "getlist";
    public static final String METHOD_AP_GETINFO = "getinfo";
    public static final String METHOD_AP_FIND = "find";
    public static final String METHOD_AP_FACTORY = "factory";
    public static final String METHOD_AP_REMARK = "setremark";
    public static final String METHOD_AP_LED_CTL = "ledctl";
    public static final String METHOD_AP_REBOOT = "reboot";


    /**
     * The get, set, radio, wireless and SSID methods listed below are grouped under this object by
     * placement alone.
     */
    public static final String OBJECT_AP_APCM = "esps.apcm";

    public static final String METHOD_AP_GET_DEFAULT = "get";
    public static final String METHOD_AP_SET_DEFAULT = "set";

    public static final String METHOD_AP_SET_RADIO="setradio";
    public static final String METHOD_AP_GET_RADIO="getradio";

    public static final String METHOD_AP_GET_WIRELESS = "getwireless";
    public static final String METHOD_AP_SET_SSID = "setssid";



    /**
     * Its "get" string is the same as METHOD_AP_GET_DEFAULT, so pairing it with the wrong object
     * sends a different request.
     */
    public static final String OBJECT_AP_TEMPLATE = "esps.apcm.template";
    public static final String METHOD_AP_TEMPLATE_GET = "get";
    public static final String METHOD_AP_TEMPLATE_MODIFY = "modify";

}
