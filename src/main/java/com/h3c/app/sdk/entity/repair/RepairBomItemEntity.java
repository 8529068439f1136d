/*
 * Repair material item that exposes only its code, read-only.
 */
package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 可报修的物料
 */
public class RepairBomItemEntity extends CallResultEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
