/*
 * Holds the internet access state as a single string field.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * 互联网访问状态
 */
public class EspsSystemInternetEntity {
    public String internet;
}
