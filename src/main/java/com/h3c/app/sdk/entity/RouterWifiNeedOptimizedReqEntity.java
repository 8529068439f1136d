package com.h3c.app.sdk.entity;

public class RouterWifiNeedOptimizedReqEntity extends CloneObject {
    /**
     * Left unset, getType is 0, which asks for the combined 2.4G and 5G check.
     */
    private int getType; // 0：2.4G 5G一起判断 1：仅2.4G 2：仅5G 3: 分开 4有线链路 5:自组网链路判断

    public int getGetType() {
        return getType;
    }
    public void setGetType(int getType) {
        this.getType = getType;
    }
}
