/*
 * Integer codes for a request's type: parameter get, parameter set, or command.
 */
package com.h3c.app.sdk.entity.esps;

/**
 * ESPS 协议枚举
 */

public class EspsCommonString {
    public static final int TYPE_PARAM_GET = 0;
    public static final int TYPE_PARAM_SET = 1;
    public static final int TYPE_COMMAND = 2;
}
