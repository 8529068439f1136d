/*
 * Final holder of string constants for two objects, the MAC filter and its newforbidden child, and
 * their method names. Both objects use the same get and set strings, so the two get constants are
 * equal.
 */
package com.h3c.app.sdk.entity.esps.macfilter;

/**
 * 描述： mac过滤所使用的Object
 */
public final class EspsMacFilterObject {
    /**
     * Object
     */
    public static final String OBJECT_MAC_FILTER = "esps.macfilter";

    public static final String OBJECT_NEW_FORBIDEN = "esps.macfilter.newforbidden";

    /**
     * Method
     */
    public static final String METHOD_MAC_FILTER_GET = "get";

    public static final String METHOD_MAC_FILTER_SET = "set";

    public static final String METHOD_MAC_FILTER_MODIFY = "modify";

    public static final String METHOD_NEW_FORBIDEN_GET = "get";

    public static final String METHOD_NEW_FORBIDEN_SET = "set";
}
