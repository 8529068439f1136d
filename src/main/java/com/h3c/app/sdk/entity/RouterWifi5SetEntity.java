/*
 * Carries only the backup Wi-Fi enable flag as an int, which defaults to 0.
 */
package com.h3c.app.sdk.entity;

public class RouterWifi5SetEntity extends CloneObject {
    private int backWifiEn;

    public int getBackWifiEn() {
        return backWifiEn;
    }

    public void setBackWifiEn(int backWifiEn) {
        this.backWifiEn = backWifiEn;
    }
}
