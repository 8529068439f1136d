/*
 * Holds two SSID strings, one plain and one in the ssid5g field.
 */
package com.h3c.app.sdk.entity.esps.guide;

/**
 * 描述：获取指定路由器的配置信息
 */

public class EspsGetSSIDEntity {

    public String ssid;

    public String ssid5g;
}
