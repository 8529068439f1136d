/*
 * Parameter naming an AP by index and the remark to set for it.
 */
package com.h3c.app.sdk.entity.esps.apcm;

/**
 * 设置AP备注
 */

public class EspsApRemarkEntity {
    public String apIdx;
    public String remark;

}
