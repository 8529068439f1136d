/*
 * Holds public boolean flags that a screen can read to choose which timing settings to offer; each
 * flag reads false until something assigns it.
 */
package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 定时UI能力点
 */
public class TimingUiCapability {

    public boolean isMeshSupported;

    /**
     * Whether any timing function is supported.
     */
    public boolean isTimingSupported;

    public boolean isColorLedTimingSupported;

    public boolean isLedTimingSupported;

    public boolean isSleepTimingSupported;

    public boolean isWifiMultiTimingSupported;

    public boolean isWifiSingleTimingSupported;

    public boolean isRebootTimeSupported;
}
