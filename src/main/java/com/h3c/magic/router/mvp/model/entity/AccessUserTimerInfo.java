package com.h3c.magic.router.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The online hours of one connected device: its MAC, whether the timer is on ("on"/"off") and
 * the time segments in which it may go online.
 */
public class AccessUserTimerInfo {
    public String userMac;
    public String timerPower;
    public List<TimingInternetSegment> segments = new ArrayList<>();

    /**
     * One time segment with its id at the router and whether it is enabled.
     */
    public static class TimingInternetSegment extends RouterTimerInfo.TimeSegment implements Cloneable {
        @Override
        public TimingInternetSegment clone() {
            try {
                return (TimingInternetSegment) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
