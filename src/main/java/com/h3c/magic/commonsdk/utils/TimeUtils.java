/*
 * Converts epoch-millisecond or epoch-second values to date strings and back, and snaps timestamps
 * to the start or end of their minute. The shared static formatters are each used only inside a
 * synchronized block on that formatter, because SimpleDateFormat keeps mutable state. The two
 * rounding methods also lock dayFormat, so they run one at a time with each other. parseDate
 * builds its own formatter on each call.
 */
package com.h3c.magic.commonsdk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * The formatters use the device's default locale and time zone and are shared by every caller,
     * which is why each use below holds the formatter's lock.
     */
    private static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat dotMinuteFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat shortFormat = new SimpleDateFormat("MM/dd HH:mm");

    /** 格式化时间
     * @param date 时间戳*/
    public static String formatDateTime(long date) {
        try {
            synchronized (minuteFormat) {
                Date date1 = new Date(date);
                return minuteFormat.format(date1);
            }
        } catch (Exception ignored) {
            // On failure the raw millisecond value is returned as text.
            return date + "";
        }
    }

    /**向上取整时间戳
     * @param beforeRound 不是整分的时间
     * @return 整分钟数据，秒为59
     * */
    public static long roundToMinuteEnd(long beforeRound) {
        long afterRoundTimeInMillis = 0L;
        try {
            synchronized (dayFormat) {
                Date date1 = new Date(beforeRound);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);
                // Only seconds are set, so milliseconds are kept: 12:30:15.250 becomes
                // 12:30:59.250. A failure returns 0.
                calendar1.set(Calendar.SECOND, 59);
                afterRoundTimeInMillis = calendar1.getTimeInMillis();
            }
        } catch (Exception ignored) {
        }
        return afterRoundTimeInMillis;
    }

    public static Date parseDotDateTime(String value) throws Exception {
        synchronized (dotMinuteFormat) {
            // Throws ParseException for text not in the yyyy.MM.dd HH:mm form, such as text with
            // dashes in the date.
            return dotMinuteFormat.parse(value);
        }
    }

    /**向下取整数据，将秒置为0
     * @param beforeFloor 不是整分的时间
     * @return 整分的时间戳
     * */
    public static long floorToMinute(long beforeFloor) {
        long afterFloorTimeInMillis = 0L;
        try {
            synchronized (dayFormat) {
                Date date1 = new Date(beforeFloor);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);
                // Clearing both seconds and milliseconds gives the exact start of the minute:
                // 12:30:15.250 becomes 12:30:00.000.
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);
                afterFloorTimeInMillis = calendar1.getTimeInMillis();
            }
        } catch (Exception ignored) {
        }
        return afterFloorTimeInMillis;
    }

    public static String formatShortTimestamp(String secondTimestamp) {
        if (TextUtils.isEmpty(secondTimestamp))
            return "";

        try {
            // The input is in seconds and is scaled to milliseconds, so "60" is one minute after
            // the epoch. Non-numeric input ends in the catch and returns an empty string.
            Long timestamp = Long.parseLong(secondTimestamp) * 1000L;
            synchronized (shortFormat) {
                Date date1 = new Date(timestamp);
                return shortFormat.format(date1);
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    public static Date parseDate(String value) {
        if(TextUtils.isEmpty(value)) {
            return null;
        }

        // Unparseable text is logged and gives null, the same result as empty input.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
