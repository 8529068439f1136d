/*
 * Holds a status string alongside a 5G and a 2.4G SSID string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

public class EspsWifi5compatEntity {
    public String ssid5g;
    public String status;
    public String ssid2g;
}
