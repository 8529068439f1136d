/*
 * Holds the LED mode as an int, with LedWorkStatusEnum naming its codes, 1 for off and 2 for on.
 */
package com.h3c.app.sdk.entity;

public class RouterLightEntity extends CloneObject{

    int ledMode; //1：关闭，2：打开

    public enum LedWorkStatusEnum {// 工作状态
        CLOSE("关闭", 1), OPEN("打开", 2);

        private String name;
        private int index;

        private LedWorkStatusEnum(String name, int index) {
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

    public int getLedMode() {
        return ledMode;
    }

    public void setLedMode(int ledMode) {
        this.ledMode = ledMode;
    }

    /**
     * Copies by building a new object and setting ledMode by hand, so any new field must be added
     * here to survive cloning.
     */
    @Override
    public RouterLightEntity clone() {
        RouterLightEntity light = new RouterLightEntity();
        light.ledMode = this.ledMode;
        return light;
    }
}
