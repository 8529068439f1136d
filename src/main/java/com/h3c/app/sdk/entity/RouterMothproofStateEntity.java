/*
 * Mosquito-repellent state. Because mode is an Integer, it stays null until set, unlike an int
 * field.
 */
package com.h3c.app.sdk.entity;

/**
 * 驱蚊状态(2001)实体，mode 1 为打开
 */
public class RouterMothproofStateEntity extends CloneObject {

    private Integer mode;

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
