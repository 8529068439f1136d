/*
 * Serializable holder of a tx/rx bandwidth pair plus an operation type, with a nested WanComboEnum
 * of preset bandwidth plans. Equality covers only rx and tx, so two values that differ only in
 * operType are equal and share a hash.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

public class BandWidth implements Serializable{
    private int operType;
    private int tx;
    private int rx;

    public int getOperType() {
        return operType;
    }

    public int getRx() {
        return rx;
    }

    public int getTx() {
        return tx;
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

    @Override
    public int hashCode(){
        int hashCode = 0;
        // Computes 31 * rx + tx; e.g. rx 1 and tx 2 give 33. Large values wrap on int overflow,
        // which a hash can tolerate.
        hashCode = hashCode * 31 + (rx);
        hashCode = hashCode * 31 + (tx);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != BandWidth.class) {
            return false;
        }

        BandWidth rhs = (BandWidth) obj;

        boolean isRxEqual = this.rx == rhs.rx;
        boolean isTxEqual = this.tx == rhs.tx;
        return isRxEqual && isTxEqual;
    }

    public enum WanComboEnum{
        /**
         * Each OPERATOR constant sets downSpeed to 90 percent of speedLimit, e.g. 45 of 50 and 450
         * of 500; CUSTOM holds 100, 100 and 1000.
         */
        CUSTOM(0,"自定义",100,100,1000),OPERATOR_50(1,"运营商50M",5,45,50),OPERATOR_100(2,"运营商100M",9,90,100),
        OPERATOR_200(3,"运营商200M",18,180,200),OPERATOR_300(4,"运营商300M",27,270,300),OPERATOR_500(5,"运营商500M",45,450,500);
        public int index;
        public String name;
        public int upSpeed;
        public int downSpeed;
        public int speedLimit;
        WanComboEnum(int index,String name,int upSpeed,int downSpeed,int speedLimit) {
            this.index = index;
            this.name = name;
            this.upSpeed = upSpeed;
            this.downSpeed = downSpeed;
            this.speedLimit = speedLimit;
        }

        public static WanComboEnum get(int index) {
            // Starts from CUSTOM, so an index with no match, e.g. 7, returns CUSTOM; get(3) stops
            // at OPERATOR_200.
            WanComboEnum tmp = CUSTOM;
            for (WanComboEnum value : values()) {
                if (value.index == index) {
                    tmp = value;
                    break;
                }
            }
            return tmp;
        }

    }
}
