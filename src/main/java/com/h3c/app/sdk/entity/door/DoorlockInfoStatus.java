package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * Lock status is kept as raw ints with no range checks. Every field reads 0 until its setter runs,
 * so a real 0 cannot be told apart from an unset value.
 */
public class DoorlockInfoStatus extends CallResultEntity {

    private int stMode;
    private int stAdmin;
    private int stLockin;
    private int stPower;
    private int stSensor;
    private int stVol;
    private int stRssi;
    /**
     * stPowerLow is stored separately from stPower. Neither field is derived from or checked
     * against the other here.
     */
    private int stPowerLow;

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStAdmin() {
        return stAdmin;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStLockin() {
        return stLockin;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStMode() {
        return stMode;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStPower() {
        return stPower;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStPowerLow() {
        return stPowerLow;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStRssi() {
        return stRssi;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStSensor() {
        return stSensor;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getStVol() {
        return stVol;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stAdmin
     *            void
     * 
     */
    public void setStAdmin(int stAdmin) {
        this.stAdmin = stAdmin;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stLockin
     *            void
     * 
     */
    public void setStLockin(int stLockin) {
        this.stLockin = stLockin;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stMode
     *            void
     * 
     */
    public void setStMode(int stMode) {
        this.stMode = stMode;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stPower
     *            void
     * 
     */
    public void setStPower(int stPower) {
        this.stPower = stPower;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stPowerLow
     *            void
     * 
     */
    public void setStPowerLow(int stPowerLow) {
        this.stPowerLow = stPowerLow;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stRssi
     *            void
     * 
     */
    public void setStRssi(int stRssi) {
        this.stRssi = stRssi;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stSensor
     *            void
     * 
     */
    public void setStSensor(int stSensor) {
        this.stSensor = stSensor;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param stVol
     *            void
     * 
     */
    public void setStVol(int stVol) {
        this.stVol = stVol;
    }

}
