/*
 * Describes one host by MAC, IP, description and interface, together with its upload and download
 * rate limits.
 */
package com.h3c.app.sdk.entity.esps.qos;

public class EspsQosEntity {
    public String mac;
    public String ip;
    public String description;
    public String intf;
    public int upRateLimit;
    public int downRateLimit;
}
