package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 智能带宽UI能力点
 */
public class SmartBandUiCapability {

    /**
     * 是否支持智能带宽
     */
    public boolean isSmartBandSupported;

    /**
     * 是否支持黑白名单模式切换
     */
    public boolean isSwitchBlackWhiteSupported;
}
