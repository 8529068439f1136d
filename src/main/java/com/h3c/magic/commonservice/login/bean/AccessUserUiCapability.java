package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 接入用户UI能力点
 */
public class AccessUserUiCapability {

    /**
     * Whether the device offers the full access-user function set (M1 and M1_HD do not).
     */
    public boolean supportFullFunction;

    public boolean supportAccessTiming;

    public boolean supportSpeedLimitAll;

    public boolean supportSpeedLimitDown;

    public boolean supportInternetCtrl;

    public boolean supportSingleAccessCtrl;

    public boolean supportSpeedStatistics;

    public boolean supportWifiAccessCtrl;

    /**
     * UI element types of the speed, internet control, speed limit and Wi-Fi access control entries.
     */
    public EleTypeEnum speedEle;

    public EleTypeEnum internetCtrlEle;

    public EleTypeEnum speedLimitEle;

    public EleTypeEnum wifiAccessCtrlEle;
}
