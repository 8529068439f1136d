package com.h3c.app.sdk.entity.esps.system;

/**
 * 系统重启
 * {"rebootType": arg1}  arg1:商用if, 简约else, 高级advance
 */
public class EspsSystemRebootEntity {
    /**
     * Takes one of the values listed above; nothing here enforces them.
     */
    public String rebootType;
}
