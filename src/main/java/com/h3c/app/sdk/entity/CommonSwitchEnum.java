/*
 * Maps the two switch states to the integers 1 and 2 that int fields such as ctrlMode and
 * gameSpeedUp hold. Compare values against getIndex().
 */
package com.h3c.app.sdk.entity;

/**
 * 通用开关：关闭 1，打开 2
 */
public enum CommonSwitchEnum {
    CLOSE("关闭", 1),
    OPEN("打开", 2);

    private String name;
    private int index;

    CommonSwitchEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
