/*
 * Request body holding one int switch for wireless optimization. OptimizationTypeEnum names its
 * single option with index 1.
 */
package com.h3c.app.sdk.entity;

public class RouterOptimizationReqEntity extends CloneObject {
    /**
     * Package-private, so classes in this package can set it without the setter.
     */
    int wirelessOptimize;

    public int getWirelessOptimize() {
        return this.wirelessOptimize;
    }

    public void setWirelessOptimize(int wirelessOptimize) {
        this.wirelessOptimize = wirelessOptimize;
    }

    public RouterOptimizationReqEntity clone() {
        return (RouterOptimizationReqEntity) super.clone();
    }

    public enum OptimizationTypeEnum {
        /**
         * This is the only constant, with index 1.
         */
        WIRELESSOPTMIZA("无线连接智能优化", 1);
        
        private int index;
        private String name;

        private OptimizationTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }
    }
}
