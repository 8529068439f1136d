/*
 * Holds interface, work mode and status as three plain strings.
 */
package com.h3c.app.sdk.entity.esps.guide;

/**
 * 描述：获取允许配置的网络状态
 */

public class EspsGuideNetworkStatusEntity {

    public String intf;

    public String workMode;

    public String status;
}
