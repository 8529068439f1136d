/*
 * Request holding one update mode string in a public field with a getter and setter, and no clone
 * override of its own.
 */
package com.h3c.app.sdk.entity;

/**
 * 子设备升级 请求实体类
 *
 */
public class RouterMeshUpgrade1083ReqEntity extends CloneObject {

    public String updateMode;

    public String getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(String updateMode) {
        this.updateMode = updateMode;
    }
}
