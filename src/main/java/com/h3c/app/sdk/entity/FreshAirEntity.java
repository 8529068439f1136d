/*
 * Holds a fresh-air unit's state as four ints: work status, set frequency, CO2 level and blow
 * rate, the first and last coded by the nested enums. clone copies the four fields into a new
 * instance.
 */
package com.h3c.app.sdk.entity;

/**
 *
 * 新风类
 */
public class FreshAirEntity extends CloneObject {
    /**
     * 工作状态 详见WorkStatusEnum
     */
    int workStatus;
    /**
     * 设置频率
     */
    int setFreq;
    /**
     * 二氧化碳含量
     */
    int CO2;
    /**
     * 风速 详见WindSpeModeEnum
     */
    int blowRate;

    public int getBlowRate() {
        return blowRate;
    }

    public int getCO2() {
        return CO2;
    }

    public int getSetFreq() {
        return setFreq;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setBlowRate(int blowRate) {
        this.blowRate = blowRate;
    }

    public void setCO2(int cO2) {
        CO2 = cO2;
    }

    public void setSetFreq(int setFreq) {
        this.setFreq = setFreq;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Builds the copy with new and plain field assignment instead of super.clone, so it cannot
     * fail and never returns null.
     */
    @Override
    public FreshAirEntity clone() {
        FreshAirEntity tmpFreshAirEntity = new FreshAirEntity();
        tmpFreshAirEntity.setFreq = this.setFreq;
        tmpFreshAirEntity.CO2 = this.CO2;
        tmpFreshAirEntity.workStatus = this.workStatus;
        tmpFreshAirEntity.blowRate = this.blowRate;
        return tmpFreshAirEntity;
    }
    /**
     *
     * 输出风速的枚举类
     */
    public static enum WindSpeModeEnum {

        /**
         * 小风
         */
        BREEZE("小风", 1),
        /**
         * 中风
         */
        STROKE("中风", 2),
        /**
         * 大风
         */
        GALE("大风", 3),;

        private String name;

        private int index;

        private WindSpeModeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Scans values() for a matching index and falls back to BREEZE for any other number, so 0
         * and 4 both give BREEZE and an unknown code cannot be told apart from a real 1.
         */
        public static WindSpeModeEnum valueof(int index) {
            for (WindSpeModeEnum veloc : values()) {
                if (veloc.getIndex() == index)
                    return veloc;
            }
            return BREEZE;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }

    /**
     *
     * 工作状态的枚举
     */
    public static enum  WorkStatusEnum {

        /**
         * Codes start at 1, so the default 0 of an unset workStatus field matches neither
         * constant; this enum offers no lookup by number.
         */
        CLOSE("关闭", 1),

        OPEN("打开", 2),;
        private String name;

        private int index;

        private WorkStatusEnum(String name, int index) {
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
}
