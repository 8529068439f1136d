/*
 * Holds one MAC entry with a description, a radio list and an isAllowWifi flag string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiAclEntity {
    public String description;
    public String mac;
    public List<String> radio;
    public String isAllowWifi;
}
