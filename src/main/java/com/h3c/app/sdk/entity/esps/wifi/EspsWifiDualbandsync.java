/*
 * Holds a single status string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

public class EspsWifiDualbandsync {
    public String status;
}
