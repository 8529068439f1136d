package com.h3c.magic.message.mvp.ui.bean;

/**
 * One gateway row of the message page: its product name, last message and the counts of unread
 * log and warning messages.
 */
public class MessageDeviceBean {

    public int gateWayId;
    public String gwSn;
    public String gwName;
    public int logCount;
    public int warningCount;
    public String lastMessage;
    public String time;
    public String name;
    public String iconUrl;
    public int devSrc;

    public MessageDeviceBean(int gateWayId, String gwSn, String gwName, int logCount, int warningCount,
                             String lastMessage, String time, String name, int devSrc) {
        this.gateWayId = gateWayId;
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.logCount = logCount;
        this.warningCount = warningCount;
        this.lastMessage = lastMessage;
        this.time = time;
        this.name = name;
        this.devSrc = devSrc;
    }
}
