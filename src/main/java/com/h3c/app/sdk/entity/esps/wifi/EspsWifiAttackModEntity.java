/*
 * Carries only a mac and an isBlackList string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

public class EspsWifiAttackModEntity {
    public String mac;
    public String isBlackList;
}
