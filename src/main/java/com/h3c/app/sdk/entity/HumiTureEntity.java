/*
 * Stores a temperature value and a humidity value as ints, with a clone that copies both into a
 * fresh object.
 */
package com.h3c.app.sdk.entity;

/**
 * 功  能：温度和湿度公共类
 */
public class HumiTureEntity extends CloneObject {
    private int centigrade;
    private int humidity;

    /**
     * Both readings start at 0, which cannot be told apart from a real reading of 0.
     */
    public HumiTureEntity() {

    }

    public HumiTureEntity(int centigrade, int humidity) {
        this.centigrade = centigrade;
        this.humidity = humidity;
    }

    /**
     * 获取温度值
     */
    public int getCentigrade() {
        return centigrade;
    }

    /**
     * 获取湿度值
     */
    public int getHumidity() {
        return humidity;
    }

    public void setCentigrade(int centigrade) {
        this.centigrade = centigrade;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    /**
     * Override clone object
     */
    @Override
    public HumiTureEntity clone() {
        // Builds the copy with new rather than super.clone, so there is no
        // CloneNotSupportedException path and the result is never null.
        HumiTureEntity cloneItem = new HumiTureEntity();
        cloneItem.centigrade = centigrade;
        cloneItem.humidity = humidity;
        return cloneItem;
    }
}
