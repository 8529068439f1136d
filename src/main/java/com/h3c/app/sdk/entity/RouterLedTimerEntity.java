/*
 * Schedule record with an on/off mode and one start–end period. It is used for the LED timer and,
 * through the subclasses RouterSleepTimerEntity and RouterWifiTimerEntity, for other timers with
 * the same fields.
 */
package com.h3c.app.sdk.entity;

/**
 * LED定时(1008/1025)实体，ctrlMode 取 CommonSwitchEnum
 */
public class RouterLedTimerEntity extends CloneObject {

    /**
     * CommonSwitchEnum index, 1 off and 2 on. An object never set holds 0, which matches neither.
     */
    private int ctrlMode;
    /**
     * Times are split into hour and minute ints, so 22:30 is startHour 22 and startMin 30. No
     * setter checks ranges.
     */
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;

    public int getCtrlMode() {
        return ctrlMode;
    }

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

    public void setCtrlMode(int ctrlMode) {
        this.ctrlMode = ctrlMode;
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
