/*
 * Holds a router timer schedule as a list of time segments plus a control mode. Each TimeSegment
 * has an id, start and end hour and minute, a week value and a status flag. Equality and hashing
 * use only the times and the week, so segments that differ only in id or status count as equal,
 * and list lookups such as contains or indexOf match on the time range alone.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouterTimerInfo {
    /**
     * Starts as an empty list, so it is non-null until someone replaces it.
     */
    public List<TimeSegment> timeRanges = new ArrayList<>();
    public int ctrlMode;

    /**
     * 时间段结构体
     */
    public static class TimeSegment implements Serializable{

        public int id;
        public int startHour;//【0,23】
        public int startMin;//0-59
        public int endHour;//【0,23】
        public int endMin;//0-59
        public int week;

        public boolean status = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimeSegment)) {
                return false;
            }

            TimeSegment segment = (TimeSegment) o;

            if (startHour != segment.startHour) {
                return false;
            }
            if (startMin != segment.startMin) {
                return false;
            }
            if (endHour != segment.endHour) {
                return false;
            }
            if (endMin != segment.endMin) {
                return false;
            }
            return week == segment.week;
        }

        /**
         * Mixes the same five fields that equals compares, so equal segments hash alike. For
         * 8:00–9:30 with week 1 the steps are 8, 248, 7697, 238637, and finally 7397748.
         */
        @Override
        public int hashCode() {
            int result = startHour;
            result = 31 * result + startMin;
            result = 31 * result + endHour;
            result = 31 * result + endMin;
            result = 31 * result + week;
            return result;
        }

    }
}
