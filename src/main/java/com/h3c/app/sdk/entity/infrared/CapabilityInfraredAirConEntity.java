/*
 * Describes what an infrared air conditioner supports: on/off flags for heating, cooling, fan and
 * dehumidify modes, a min/max temperature pair for three of them, and a wind speed mode. All
 * fields are plain ints with package access, so code in this package may set them directly as well
 * as through the setters. InfraredKnownCodeAcEntity.AirCondition holds one of these and copies it
 * through clone, the only method here with logic.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

public class CapabilityInfraredAirConEntity extends CallResultEntity {
    /*
     * 制热开关
     */
    int hotStatus;
    /*
     * 制热最小温度
     */
    int minHotTemperate;
    /*
     * 制热最大温度
     */
    int maxHotTemperate;
    /*
     * 制冷开关
     */
    int coldStatus;
    /*
     * 制冷最小温度
     */
    int minColdTemperate;
    /*
     * 制冷最大温度
     */
    int maxColdTemperate;
    /*
     * 送风开关
     */
    int windStatus;
    /*
     * 出风速度模式
     */
    int windSpeedMode;
    /*
     * 除湿开关
     */
    int huminityStatus;
    /*
     * 除湿最小温度
     */
    int minHuminityTemperate;
    /*
     * 除湿最大温度
     */
    int maxHuminityTemperate;
    
    /**
     * Delegates to the superclass clone rather than copying fields by hand. If that throws
     * CloneNotSupportedException, the message is logged and null is returned, so every caller has
     * to handle a null result, as AirCondition.clone does by leaving its copy without a
     * capability.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(CapabilityInfraredAirConEntity.class + " clone exception!");
        }
        return obj;
    }

    public int getColdStatus() {
        return coldStatus;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public int getHuminityStatus() {
        return huminityStatus;
    }

    public int getMaxColdTemperate() {
        return maxColdTemperate;
    }

    public int getMaxHotTemperate() {
        return maxHotTemperate;
    }

    public int getMaxHuminityTemperate() {
        return maxHuminityTemperate;
    }

    public int getMinColdTemperate() {
        return minColdTemperate;
    }

    public int getMinHotTemperate() {
        return minHotTemperate;
    }

    public int getMinHuminityTemperate() {
        return minHuminityTemperate;
    }

    public int getWindSpeedMode() {
        return windSpeedMode;
    }

    public int getWindStatus() {
        return windStatus;
    }

    public void setColdStatus(int coldStatus) {
        this.coldStatus = coldStatus;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public void setHuminityStatus(int huminityStatus) {
        this.huminityStatus = huminityStatus;
    }

    public void setMaxColdTemperate(int maxColdTemperate) {
        this.maxColdTemperate = maxColdTemperate;
    }

    public void setMaxHotTemperate(int maxHotTemperate) {
        this.maxHotTemperate = maxHotTemperate;
    }

    public void setMaxHuminityTemperate(int maxHuminityTemperate) {
        this.maxHuminityTemperate = maxHuminityTemperate;
    }

    public void setMinColdTemperate(int minColdTemperate) {
        this.minColdTemperate = minColdTemperate;
    }

    public void setMinHotTemperate(int minHotTemperate) {
        this.minHotTemperate = minHotTemperate;
    }

    public void setMinHuminityTemperate(int minHuminityTemperate) {
        this.minHuminityTemperate = minHuminityTemperate;
    }

    public void setWindSpeedMode(int windSpeedMode) {
        this.windSpeedMode = windSpeedMode;
    }

    public void setWindStatus(int windStatus) {
        this.windStatus = windStatus;
    }
}
