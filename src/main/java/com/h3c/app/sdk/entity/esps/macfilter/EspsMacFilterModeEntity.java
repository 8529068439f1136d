/*
 * Holds two string fields, the MAC filter status and its mode.
 */
package com.h3c.app.sdk.entity.esps.macfilter;

public class EspsMacFilterModeEntity{

    public String status; // MAC过滤状态。0：服务状态结束。 1：服务状态开启

    public String mode;

}
