/*
 * Final holder of string constants: one object name plus get and set method names.
 */
package com.h3c.app.sdk.entity.esps.lan;

public final class EspsLanObject {
    /**
     * Object
     */
    public static final String OBJECT_LAN = "esps.lan";

    /**
     * Method
     */
    public static final String METHOD_LAN_GET_DEFAULT = "get";
    public static final String METHOD_LAN_SET_DEFAULT = "set";

}
