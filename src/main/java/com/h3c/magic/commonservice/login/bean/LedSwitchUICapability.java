package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 灯光设置UI能力点
 */
public class LedSwitchUICapability {

    /**
     * 灯光开关
     */
    public boolean isLedSwitchSupported;

    /**
     * 灯光定时
     */
    public boolean isLedTimingSupported;

    /**
     * 夜灯开关
     */
    public boolean isNightLedModeSupported;

    /**
     * 夜灯定时
     */
    public boolean isNightLedTimingSupported;
}
