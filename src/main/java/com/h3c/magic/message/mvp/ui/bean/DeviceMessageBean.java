package com.h3c.magic.message.mvp.ui.bean;

/**
 * One device message row under its day header. isGroupFirst and isGroupLast mark the first and
 * last message of the day, where the timeline's connector lines end.
 */
public class DeviceMessageBean {

    public String msgId;
    public String gwSn;
    public int msgType;
    public String message;
    public int status;
    public String msgTime;
    public boolean isGroupFirst;
    public boolean isGroupLast;

    public DeviceMessageBean(String msgId, String gwSn, int msgType, String message, int status, String msgTime) {
        this.msgId = msgId;
        this.gwSn = gwSn;
        this.msgType = msgType;
        this.message = message;
        this.status = status;
        this.msgTime = msgTime;
    }
}
