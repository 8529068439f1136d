/*
 * Names the two infrared key operations, learning a key and relearning it, with wire indexes 1 and
 * 2 read through getIndex.
 */
package com.h3c.app.sdk.entity.infrared;

/**
 * 红外按键操作类型
 */
public enum InfraredDevControlEnum {
    DEV_LEARN("学习", 1),
    DEV_RELEARN("重新学习", 2);

    private String name;
    private int index;

    InfraredDevControlEnum(String name, int index) {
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
