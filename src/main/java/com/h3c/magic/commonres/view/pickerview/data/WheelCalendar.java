/*
 * Splits a millisecond time, in the device's default time zone, into year, month 1 to 12, day of
 * month, 24-hour hour and minute for the picker's wheels.
 */
package com.h3c.magic.commonres.view.pickerview.data;

import java.util.Calendar;

/**
 * A point in time split into the fields of the picker's wheels.
 */
public class WheelCalendar {

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public WheelCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March becomes 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
