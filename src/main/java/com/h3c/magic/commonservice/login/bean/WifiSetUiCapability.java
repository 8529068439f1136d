/*
 * Groups the flags a Wi-Fi settings screen can test, plus the controller type in eleType. The
 * booleans start false and eleType starts null, and nothing here derives one field from another,
 * so each must be assigned on its own.
 */
package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : Wi-Fi设置UI能力点
 */
public class WifiSetUiCapability {

    public boolean wifiSupported;

    /**
     * 控制器类型
     */
    public EleTypeEnum eleType;

    public boolean doubleWifi;

    public boolean normalWifi;

    public boolean normalWifi5g;

    public boolean advanceWifi;

    public boolean advanceWifi5g;

    public boolean wifiHide;

    public boolean spareWifi5;

    public boolean capwapSupported;

    public boolean localConfig;

    public boolean extendedSettings;

    public boolean advancedSettings;

    /**
     * 2.4G and 5G shown as two networks rather than combined.
     */
    public boolean splitBand;

    public boolean modeBandwidth;

    public boolean encryption;

    public boolean wifi6ModeSet;

    public boolean repeaterWirelessMode;

    public boolean wifiHbsConfig;
}
