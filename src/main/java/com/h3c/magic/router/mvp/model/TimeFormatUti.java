/*
 * Converts between timer segments and "HH:mm" or "HH:mm-HH:mm" text, and between a weekday bit
 * mask and a list of day numbers 1 to 7. Formatting zero-pads each field below 10. Parsing splits
 * on '-' and ':'. On bad input it logs and returns the segment with whatever fields were set
 * before the failure. The router variants and the internet-access variants repeat the same logic
 * for two segment types.
 */
package com.h3c.magic.router.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;

import java.util.ArrayList;
import java.util.List;

public class TimeFormatUti {

    /**
     * Uses only the start fields; e.g. startHour 7 and startMin 5 give "07:05". Values of 10 or
     * more are appended unpadded.
     */
    public static String formatStartTime(RouterTimerInfo.TimeSegment segment) {
        if (segment == null)
            return null;
        StringBuilder timeBuf = new StringBuilder();
        if (segment.startHour < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startHour);
        timeBuf.append(":");
        if (segment.startMin < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startMin);
        return timeBuf.toString();
    }




    /**
     * Returns null for null input; e.g. 8:0 to 22:30 gives "08:00-22:30".
     */
    public static String formatTimeRange(RouterTimerInfo.TimeSegment segment) {
        if (segment == null)
            return null;
        StringBuilder timeBuf = new StringBuilder();
        if (segment.startHour < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startHour);
        timeBuf.append(":");
        if (segment.startMin < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startMin);
        timeBuf.append("-");
        if (segment.endHour < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.endHour);
        timeBuf.append(":");
        if (segment.endMin < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.endMin);
        return timeBuf.toString();
    }

    /**
     * Never returns null: null or empty text yields a new segment left untouched.
     */
    public static RouterTimerInfo.TimeSegment parseTimeRange(String timeRange) {
        RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
        if (TextUtils.isEmpty(timeRange))
            return segment;
        try {
            String[] timeSegAry = timeRange.split("-");
            // Reading index 1 below throws when the text has no '-'. This happens before any field
            // is assigned, so "08:30" leaves the segment as constructed.
            String[] startTimeAry = timeSegAry[0].split(":");
            String[] endTimeAry = timeSegAry[1].split(":");
            // Fields are assigned one at a time, so "08:30-xx:00" keeps the start 8:30 when the
            // parse error is caught.
            segment.startHour= Integer.valueOf(startTimeAry[0]);
            segment.startMin= Integer.valueOf(startTimeAry[1]);
            segment.endHour= Integer.valueOf(endTimeAry[0]);
            segment.endMin= Integer.valueOf(endTimeAry[1]);
        } catch (Exception e) {
            Log.e("h3cMagic", "timeRange error = " + timeRange);
            e.printStackTrace();
        }
        return segment;
    }

    /**
     * Same rules as parseTimeRange, but builds the internet-access segment type; e.g.
     * "21:00-07:30" gives 21, 0, 7, 30.
     */
    public static AccessUserTimerInfo.TimingInternetSegment parseInternetTimeRange(String timeRange) {
        AccessUserTimerInfo.TimingInternetSegment segment = new AccessUserTimerInfo.TimingInternetSegment();
        if (TextUtils.isEmpty(timeRange))
            return segment;
        try {
            String[] timeSegAry = timeRange.split("-");
            String[] startTimeAry = timeSegAry[0].split(":");
            String[] endTimeAry = timeSegAry[1].split(":");
            segment.startHour= Integer.valueOf(startTimeAry[0]);
            segment.startMin= Integer.valueOf(startTimeAry[1]);
            segment.endHour= Integer.valueOf(endTimeAry[0]);
            segment.endMin= Integer.valueOf(endTimeAry[1]);
        } catch (Exception e) {
            Log.e("h3cMagic", "timeRange error = " + timeRange);
            e.printStackTrace();
        }
        return segment;
    }

    /**
     * Fills only the start fields, and the end fields stay as constructed. A range such as
     * "08:30-09:00" sets startHour 8 and then fails on "30-09".
     */
    public static RouterTimerInfo.TimeSegment parseStartTime(String timeRange) {
        RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
        if (TextUtils.isEmpty(timeRange))
            return segment;
        try {
            String[] timeSegAry = timeRange.split(":");
            segment.startHour = Integer.valueOf(timeSegAry[0]);
            segment.startMin = Integer.valueOf(timeSegAry[1]);
        } catch (Exception e) {
            Log.e("h3cMagic", "timeRange error = " + timeRange);
            e.printStackTrace();
        }
        return segment;
    }

    /**
     * Mirrors formatTimeRange for the internet-access segment type.
     */
    public static String formatInternetTimeRange(AccessUserTimerInfo.TimingInternetSegment segment) {
        if (segment == null)
            return null;
        StringBuilder timeBuf = new StringBuilder();
        if (segment.startHour < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startHour);
        timeBuf.append(":");
        if (segment.startMin < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.startMin);
        timeBuf.append("-");
        if (segment.endHour < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.endHour);
        timeBuf.append(":");
        if (segment.endMin < 10) {
            timeBuf.append("0");
        }
        timeBuf.append(segment.endMin);
        return timeBuf.toString();
    }

    /**
     * 将协议字段解析成一周的天
     * bit0表示周末 bit1 ~ bit6 表示周一到周六
     */
    public static List<Integer> decodeWeekDays(int days) {
        // Bits 1 to 6 map to 1 to 6, and bit0 is appended last as 7, so the list comes out in
        // ascending order. For example, 0x43 sets bits 0, 1 and 6 and yields [1, 6, 7]. Bits above
        // 6 are ignored.
        List<Integer> daysList = new ArrayList<>();
        if ((days & (1 << 1)) != 0) {
            daysList.add(1);
        }
        if ((days & (1 << 2)) != 0) {
            daysList.add(2);
        }
        if ((days & (1 << 3)) != 0) {
            daysList.add(3);
        }
        if ((days & (1 << 4)) != 0) {
            daysList.add(4);
        }
        if ((days & (1 << 5)) != 0) {
            daysList.add(5);
        }
        if ((days & (1 << 6)) != 0) {
            daysList.add(6);
        }
        if ((days & (1 << 0)) != 0) {
            daysList.add(7);
        }
        return daysList;
    }

    /**
     * 将一周的天解析成 位 (bit0表示周末 bit1 ~ bit6 表示周一到周六)
     */
    public static int encodeWeekDays(List<Integer> daysList) {
        // Day 7 maps to bit0 and every other value to the bit of the same index. So [1, 6, 7]
        // gives 2 | 64 | 1 = 67 (0x43). Duplicates change nothing, and day 0 also lands on bit0.
        int days = 0x0;
        // Null or an empty list yields 0, the same as a mask with no days set.
        if (daysList == null || daysList.isEmpty())
            return days;
        for (Integer day: daysList) {
            if (day == 7) {
                days |= (1 << 0);
            } else {
                days |= (1 << day);
            }
        }
        return days;
    }


}
