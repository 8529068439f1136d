/*
 * Serializable bean for smart bandwidth settings, holding a run mode, a power state and a list of
 * WAN bandwidth entries. equals and hashCode cover all three fields, and a null field is equal
 * only to null, so two instances compare equal exactly when every field matches.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SmartBandInfo implements Serializable {
    private String runMode; //运行模式
    private String power; //状态
    private List<BandWidth> wanBandWidth; //带宽

    public String getPower() {
        return power;
    }

    public String getRunMode() {
        return runMode;
    }

    public List<BandWidth> getWanBandWidth() {
        return wanBandWidth;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
        // SmartBandInfo.
        if (o == null || SmartBandInfo.class != o.getClass()) return false;

        SmartBandInfo that = (SmartBandInfo) o;

        if (power != null ? !power.equals(that.power) : that.power != null) {
            return false;
        }
        if (runMode != null ? !runMode.equals(that.runMode) : that.runMode != null) {
            return false;
        }
        // List equality depends on BandWidth's own equals and compares position by position, so
        // the same entries in a different order are not equal.
        return wanBandWidth != null ? wanBandWidth.equals(that.wanBandWidth) : that.wanBandWidth == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, matching how equals treats null.
        int result = power != null ? power.hashCode() : 0;
        result = 31 * result + (runMode != null ? runMode.hashCode() : 0);
        result = 31 * result + (wanBandWidth != null ? wanBandWidth.hashCode() : 0);
        return result;
    }
}
