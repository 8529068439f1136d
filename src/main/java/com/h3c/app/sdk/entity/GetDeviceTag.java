/*
 * Holds one mutable int, endIndex, with a getter and setter; it defaults to 0.
 */
package com.h3c.app.sdk.entity;

/**
 * 查询门锁告警信息的标记
 */
public class GetDeviceTag {
    private int endIndex;

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
