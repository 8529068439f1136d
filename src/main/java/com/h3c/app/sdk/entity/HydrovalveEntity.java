/*
 * Holds a water valve's open status and open duration as plain ints. WorkStatusEnum names the two
 * status codes, and clone copies both values into a new object.
 */
package com.h3c.app.sdk.entity;

/**
 * 功能：智能供水电磁阀SDK接口定义
 */
public class HydrovalveEntity extends CloneObject {

    /**
     * Package-private; both fields are 0 until set, and 0 matches neither enum index.
     */
    int openStatus;
    int openTimeLen;

    /**
     * 枚举是否打开
     */
    public enum WorkStatusEnum {
        /**
         * Index 1 means closed and 2 open. Compare getOpenStatus against getIndex(), because the
         * entity stores the raw int rather than the enum.
         */
        CLOSE("关闭", 1), OPEN("打开", 2);

        private String name;
        private int index;

        WorkStatusEnum(String name, int index) {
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

    /**
     * 获取打开状态 1-关闭，2-打开
     */
    public int getOpenStatus() {
        return openStatus;
    }

    /**
     * 获取打开时长
     */
    public int getOpenTimeLen() {
        return openTimeLen;
    }

    /**
     * 设置打开状态用此函数
     */
    public void setOpenStatus(int sn) {
        // Stores any int without checking it against WorkStatusEnum.
        openStatus = sn;
    }

    /**
     * 设置打开时长用此函数
     */
    public void setOpenTimeLen(int sn) {
        openTimeLen = sn;
    }

    /**
     * 进行深拷贝
     */
    @Override
    public HydrovalveEntity clone() {
        // Both fields are primitives, so this field-by-field copy shares nothing with the source.
        HydrovalveEntity cloneItem = new HydrovalveEntity();
        cloneItem.openStatus = openStatus;
        cloneItem.openTimeLen = openTimeLen;
        return cloneItem;
    }

}
