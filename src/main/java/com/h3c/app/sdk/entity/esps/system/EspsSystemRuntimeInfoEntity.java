/*
 * Holds the online time and the device clock, split into year, month, date, week, hour, minute and
 * second integers.
 */
package com.h3c.app.sdk.entity.esps.system;

public class EspsSystemRuntimeInfoEntity {

    public int onlineTime;
    public int date;
    public int hour;
    public int minute;
    public int month;
    public int second;
    public int week;
    public int year;

}
