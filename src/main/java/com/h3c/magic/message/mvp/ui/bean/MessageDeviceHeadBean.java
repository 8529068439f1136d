/*
 * Plain data for one header row: its date text and whether its header line is shown.
 */
package com.h3c.magic.message.mvp.ui.bean;

public class MessageDeviceHeadBean {
    public String date;
    public boolean visible = true;

    public MessageDeviceHeadBean(String date, boolean visible) {
        this.date = date;
        this.visible = visible;
    }
}
