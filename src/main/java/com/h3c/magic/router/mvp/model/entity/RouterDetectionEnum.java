/*
 * Holds three enums for the router fault check: fault levels, check items and item states. Each
 * constant pairs a display label with the int code used for it, and in each enum the code equals
 * the constant's ordinal (0 to 2, 0 to 3 and 0 to 3).
 */
package com.h3c.magic.router.mvp.model.entity;

/**
 * The router fault check's codes: its items, their states and fault levels.
 */
public class RouterDetectionEnum {

    /**
     * getName returns the label, not the constant name that Enum.name() gives; for HINTFAULT,
     * name() is "HINTFAULT" and getIndex() is 1.
     */
    public enum RouterDetectionFaultLevelEnum {
        //0-无故障、1-提示故障、2-严重故障
        NOFAULT("无故障", 0),
        HINTFAULT("提示故障", 1),
        SERIOUSFAULT("严重故障", 2);
        private String label;
        private int index;

        RouterDetectionFaultLevelEnum(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return label;
        }
    }

    /**
     * getIndex here gives the item's code, 0 to 3 in declaration order, and ITEM0 to ITEM3 carry
     * no meaning beyond that code and their labels.
     */
    public enum RouterDetectionItemEnum {
        //检测项目 0-设备运行状态 1-网络连通 2-ap状态 3-版本状态
        ITEM0("设备运行状态", 0),
        ITEM1("网络连通", 1),
        ITEM2("AP状态", 2),
        ITEM3("版本状态", 3);
        private String label;
        private int index;

        RouterDetectionItemEnum(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return label;
        }

    }

    /**
     * A check ends in one of two states, DETECTED with code 2 or DETECTFAILED with code 3;
     * NONDETECT (0) and DETECTING (1) come before that.
     */
    public enum itemStatusEnum {
        //检测项的状态 0-空闲，1-检测中，2-检测结束，3-检测失败

        NONDETECT("空闲", 0),
        DETECTING("检测中", 1),
        DETECTED("检测结束", 2),
        DETECTFAILED("检测失败", 3);
        private String label;
        private int index;

        itemStatusEnum(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return label;
        }
    }
}
