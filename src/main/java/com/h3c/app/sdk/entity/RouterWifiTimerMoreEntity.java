/*
 * Holds an on/off mode plus several start–end periods for the Wi-Fi timer, where
 * RouterLedTimerEntity holds one period. TimeSeg is Serializable and stores hours and minutes as
 * separate ints with no range checks.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 智能WIFI多时段定时(1020)实体，ctrlMode 取 CommonSwitchEnum
 */
public class RouterWifiTimerMoreEntity extends CloneObject {

    /**
     * CommonSwitchEnum index (1 off, 2 on), which defaults to 0 when never set.
     */
    private int ctrlMode;
    /**
     * Null until set. setTimeRanges keeps the caller's list object, so edits made to that list
     * after the call are visible here.
     */
    private List<TimeSeg> timeRanges;

    public int getCtrlMode() {
        return ctrlMode;
    }

    public List<TimeSeg> getTimeRanges() {
        return timeRanges;
    }

    public void setCtrlMode(int ctrlMode) {
        this.ctrlMode = ctrlMode;
    }

    public void setTimeRanges(List<TimeSeg> timeRanges) {
        this.timeRanges = timeRanges;
    }

    /**
     * Has the same four time fields as TimingInternetSegment but no week field, so a segment
     * carries no day selection.
     */
    public static class TimeSeg implements Serializable {
        private int startHour;
        private int startMin;
        private int endHour;
        private int endMin;

        public int getStartHour() {
            return startHour;
        }

        public int getStartMin() {
            return startMin;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMin() {
            return endMin;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public void setStartMin(int startMin) {
            this.startMin = startMin;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public void setEndMin(int endMin) {
            this.endMin = endMin;
        }
    }
}
