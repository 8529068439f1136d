package com.h3c.app.sdk.entity.esps.system;

/**
 * 恢复出厂设置
 */
public class EspsSystemResetEntity {
}
