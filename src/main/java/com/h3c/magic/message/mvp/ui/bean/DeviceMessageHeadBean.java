/*
 * Holds the date string shown by a device-message date header row.
 */
package com.h3c.magic.message.mvp.ui.bean;

public class DeviceMessageHeadBean {

    public String date;

    public DeviceMessageHeadBean(String date, boolean isToday) {
        this.date = date;
    }
}
