/*
 * Parameter for LED control: the AP index and the wanted status string.
 */
package com.h3c.app.sdk.entity.esps.apcm;

/**
 * 设置AP运行指示灯
 */

public class EspsApLedEntity {
    public String apIdx;
    public String status;
}
