/*
 * Wraps one int flag from the router telling whether the network needs optimisation.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiNeedOptimizedRspEntity extends CloneObject {

    private int isNeedOptimization; // 网络是否需要优化 0: 不需要 1:需要优化

    public int getIsNeedOptimization() {
        return this.isNeedOptimization;
    }

    public void setIsNeedOptimization(int isNeedOptimization) {
        this.isNeedOptimization = isNeedOptimization;
    }
}
