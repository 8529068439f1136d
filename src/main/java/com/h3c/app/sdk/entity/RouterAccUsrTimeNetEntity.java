/*
 * Describes one connected user's scheduled internet access: the device MAC, an on/off switch
 * string and a list of weekly time segments. Each TimingInternetSegment implements Serializable.
 * It keeps start and end as separate hour and minute ints, plus one int week bit mask.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 接入用户定时上网(1044)实体
 */
public class RouterAccUsrTimeNetEntity extends CloneObject {

    private String userMac;
    private String timerPower; // 定时开关 on/off
    /**
     * Null until setTimeRanges is called. The setter keeps the caller's list object itself, so
     * later edits to that list show through here.
     */
    private List<TimingInternetSegment> timeRanges;

    public String getUserMac() {
        return userMac;
    }

    public String getTimerPower() {
        return timerPower;
    }

    public List<TimingInternetSegment> getTimeRanges() {
        return timeRanges;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    public void setTimerPower(String timerPower) {
        this.timerPower = timerPower;
    }

    public void setTimeRanges(List<TimingInternetSegment> timeRanges) {
        this.timeRanges = timeRanges;
    }

    /**
     * 一个上网时间段，week按位表示星期
     */
    public static class TimingInternetSegment implements Serializable {
        /**
         * None of the setters checks ranges, so an hour of 25 or a minute of -1 is stored as
         * given.
         */
        private int startHour;
        private int startMin;
        private int endHour;
        private int endMin;
        /**
         * Weekdays are bits of one int, so one segment can cover several days. This class fixes no
         * meaning for any bit.
         */
        private int week;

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

        public int getWeek() {
            return week;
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

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
