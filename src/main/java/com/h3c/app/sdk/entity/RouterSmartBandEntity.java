/*
 * Router bandwidth settings: a power string, a run-mode string and a list of BandWidth entries.
 * Equality and hashing are field based, so two instances with the same values compare equal.
 * BandWidth holds an operator type and rx/tx rates. WanComboEnum lists preset plans and maps an
 * int index back to one of them.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.List;

public class RouterSmartBandEntity extends CloneObject {
    private String power;
    private String runMode;
    private List<BandWidth> wanBandWidth;

    /**
     * Implements Serializable and not CloneObject, unlike the outer class.
     */
    public static class BandWidth implements Serializable {
        private int operType;
        private int rx;
        private int tx;

        public enum WanComboEnum {
            /**
             * Arguments are index, label, upSpeed, downSpeed and speedLimit; for the operator rows
             * downSpeed is nine tenths of speedLimit, for example 180 of 200.
             */
            CUSTOM(0, "自定义", 100, 100, 1000),
            OPERATOR_50(1, "运营商50M", 5, 45, 50),
            OPERATOR_100(2, "运营商100M", 9, 90, 100),
            OPERATOR_200(3, "运营商200M", 18, 180, 200),
            OPERATOR_300(4, "运营商300M", 27, 270, 300),
            OPERATOR_500(5, "运营商500M", 45, 450, 500);
            
            public int downSpeed;
            public int index;
            public String name;
            public int speedLimit;
            public int upSpeed;

            private WanComboEnum(int index, String name, int upSpeed, int downSpeed, int speedLimit) {
                this.index = index;
                this.name = name;
                this.upSpeed = upSpeed;
                this.downSpeed = downSpeed;
                this.speedLimit = speedLimit;
            }

            // Falls back to CUSTOM when no entry has the given index
            public static WanComboEnum get(int index) {
                WanComboEnum wce = CUSTOM;
                // A linear scan over all constants; get(3) returns OPERATOR_200.
                for (WanComboEnum v : values()) {
                    if (v.index == index) {
                        return v;
                    }
                }
                return wce;
            }
        }

        /**
         * Equality uses rx and tx only, so two entries that differ only in operType are equal.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            // The exact-class check means an instance of a subclass never equals a BandWidth.
            if (obj == null || BandWidth.class != obj.getClass()) {
                return false;
            }
            BandWidth that = (BandWidth) obj;
            if (this.rx != that.rx) {
                return false;
            }
            if (this.tx != that.tx) {
                equal = false;
            }
            return equal;
        }

        public int getOperType() {
            return this.operType;
        }

        public int getRx() {
            return this.rx;
        }

        public int getTx() {
            return this.tx;
        }

        /**
         * Built from the same two fields as equals; rx 10 and tx 5 give 10*31+5 = 315.
         */
        public int hashCode() {
            return (this.rx * 31) + this.tx;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }

        public void setRx(int rx) {
            this.rx = rx;
        }

        public void setTx(int tx) {
            this.tx = tx;
        }
    }

    /**
     * Compares power, runMode and the list null-safely, where two nulls count as equal. The list
     * check uses List.equals, so both lists must hold equal BandWidth entries in the same order.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || RouterSmartBandEntity.class != obj.getClass()) {
            return false;
        }
        RouterSmartBandEntity that = (RouterSmartBandEntity) obj;
        if (this.power != null) {
            if (!this.power.equals(that.power)) {
                return false;
            }
        } else if (that.power != null) {
            return false;
        }
        if (this.runMode != null) {
            if (!this.runMode.equals(that.runMode)) {
                return false;
            }
        } else if (that.runMode != null) {
            return false;
        }
        if (this.wanBandWidth != null) {
            if (!this.wanBandWidth.equals(that.wanBandWidth)) {
                equal = false;
            }
        } else if (that.wanBandWidth != null) {
            equal = false;
        }
        return equal;
    }

    public String getPower() {
        return this.power;
    }

    public String getRunMode() {
        return this.runMode;
    }

    public List<BandWidth> getWanBandWidth() {
        return this.wanBandWidth;
    }

    /**
     * Computes (hash(power)*31 + hash(runMode))*31 + hash(list), with 0 for each null field, so an
     * instance with every field null hashes to 0. Matches the fields used by equals.
     */
    public int hashCode() {
        int hash;
        int wanBandWidthHash = 0;
        if (this.power != null) {
            hash = this.power.hashCode();
        } else {
            hash = 0;
        }
        int powerTerm = hash * 31;
        if (this.runMode != null) {
            hash = this.runMode.hashCode();
        } else {
            hash = 0;
        }
        hash = (powerTerm + hash) * 31;
        if (this.wanBandWidth != null) {
            wanBandWidthHash = this.wanBandWidth.hashCode();
        }
        return hash + wanBandWidthHash;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRunMode(String runMode) {
        this.runMode = runMode;
    }

    public void setWanBandWidth(List<BandWidth> wanBandWidth) {
        this.wanBandWidth = wanBandWidth;
    }
}
