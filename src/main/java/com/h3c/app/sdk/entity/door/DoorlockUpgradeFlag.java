/*
 * Exposes one int flag read-only, which reads 0 when never filled in.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 门锁升级标志，flag 为 1 表示需要升级
 */
public class DoorlockUpgradeFlag extends CallResultEntity {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
