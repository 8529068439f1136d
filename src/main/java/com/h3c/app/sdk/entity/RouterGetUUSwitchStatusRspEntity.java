/*
 * Response holding the UU accelerator switch state as an int, with UUSwitchStatusTypeEnum giving
 * its codes, 1 for closed and 2 for open; clone defers to CloneObject.clone.
 */
package com.h3c.app.sdk.entity;

/**
 * 获取UU加速器开关状态应答 实体类
 */
public class RouterGetUUSwitchStatusRspEntity extends CloneObject {

    /**
     * Stays 0 until set, which matches neither enum code.
     */
    int uuStatus; // UU加速器开关状态

    public enum UUSwitchStatusTypeEnum {// 开关状态
        UU_CLOSE("关闭", 1), UU_OPEN("开启", 2);

        private String name;
        private int index;

        private UUSwitchStatusTypeEnum(String name, int index) {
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

    public int getUuStatus() {
        return uuStatus;
    }

    public void setUuStatus(int uuStatus) {
        this.uuStatus = uuStatus;
    }

    @Override
    public RouterGetUUSwitchStatusRspEntity clone() {
        return (RouterGetUUSwitchStatusRspEntity) super.clone();
    }
}
