/*
 * Pairs an int result code and message with two payloads of the wifi neighbour type.
 */
package com.h3c.app.sdk.entity.esps.guide;

import com.h3c.app.sdk.entity.esps.wifi.EspsWifiNeighbourEntity;

/**
 * 邻居信息：code 为结果码，message 为错误提示
 */
public class EspsGuideNeighbourEntity{

    public int code;

    public String message;

    public EspsWifiNeighbourEntity data1;

    public EspsWifiNeighbourEntity data2;
}
