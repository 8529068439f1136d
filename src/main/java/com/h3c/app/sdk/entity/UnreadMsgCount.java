/*
 * Reports two unread counters, one for alarm messages and one for system messages, as int fields
 * that start at 0 and are set independently.
 */
package com.h3c.app.sdk.entity;

/**
 * 未读消息数量实体类
 */
public class UnreadMsgCount extends CallResultEntity {

    /**
     * 告警消息未读数量
     */
    private int warnMsgCount;

    /**
     * 系统消息未读数量
     */
    private int sysMsgCount;

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public int getWarnMsgCount() {
        return warnMsgCount;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }

    public void setWarnMsgCount(int warnMsgCount) {
        this.warnMsgCount = warnMsgCount;
    }
}
