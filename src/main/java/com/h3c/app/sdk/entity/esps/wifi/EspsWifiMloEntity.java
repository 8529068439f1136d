/*
 * Holds an MLO radio string and a status string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

public class EspsWifiMloEntity {
    public String mloRadio;
    public String status;
}
