/*
 * Request carrying only an int type, which has a setter but no getter.
 */
package com.h3c.app.sdk.entity;

/**
 * 重启/恢复出厂(1018)请求实体
 */
public class RouterRebootReqEntity extends CloneObject {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
