/*
 * Result states for infrared key learning: 1 means learned, 2 means relearned. Compare a status
 * value against getIndex, because nothing here maps an int back to a constant.
 */
package com.h3c.app.sdk.entity.infrared;

/**
 * 红外按键学习结果（keyinfos 中的状态位）
 */
public enum InfraredDevLearnEnum {
    DEV_LEARN_SUCCESS("学习成功", 1),
    DEV_RELEARN_SUCCESS("重新学习成功", 2);

    private String name;
    private int index;

    InfraredDevLearnEnum(String name, int index) {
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
