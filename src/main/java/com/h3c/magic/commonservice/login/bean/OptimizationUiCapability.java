package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 无线智能优化UI能力点
 */
public class OptimizationUiCapability {

    /**
     * 是否支持无线智能优化
     */
    public boolean isOptimizationSupported;
}
