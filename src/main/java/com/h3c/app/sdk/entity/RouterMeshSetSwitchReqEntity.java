/*
 * Request holding two int switches, mesh status and automatic networking status, both 1 in a new
 * object. clone builds a fresh instance and copies both fields by hand, so any new field must also
 * be copied there.
 */
package com.h3c.app.sdk.entity;

/**
 * 设置路由器Mesh开关及自适应组网状态 请求实体类
 */
public class RouterMeshSetSwitchReqEntity extends CloneObject {

    int meshStatus = 1;
    int autoNetStatus = 1;

    public int getAutoNetStatus() {
        return autoNetStatus;
    }

    public int getMeshStatus() {
        return meshStatus;
    }

    public void setAutoNetStatus(int autoNetStatus) {
        this.autoNetStatus = autoNetStatus;
    }

    public void setMeshStatus(int meshStatus) {
        this.meshStatus = meshStatus;
    }

    @Override
    public RouterMeshSetSwitchReqEntity clone() {

        RouterMeshSetSwitchReqEntity reqModel = new RouterMeshSetSwitchReqEntity();

        reqModel.meshStatus = this.meshStatus;
        reqModel.autoNetStatus = this.autoNetStatus;

        return reqModel;
    }
}
