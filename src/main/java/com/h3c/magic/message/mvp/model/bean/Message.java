/*
 * Carries one result of a message query, tagged with a MessagTypeEnum value that says which field
 * the producer filled, while the other fields stay null. Each constructor fills only the field
 * that fits its type, so callers switch on getType() before reading a getter.
 */
package com.h3c.magic.message.mvp.model.bean;

import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.app.sdk.entity.UnreadMsgCount;

import java.util.List;

public class Message {
    public enum MessagTypeEnum {
        /**
         * 设备日志
         */
        LOG,

        /**
         * 设备预警
         */
        ALERT,

        /**
         * 所有消息
         */
        ALL,

        /**
         * 系统消息
         */
        SYS,

        /**
         * 消息未读总数
         */
        UNREAD_COUNT,

        /**
         * 设备联动消息
         */
        DEVICE;
    }

    private MessagTypeEnum type;
    private List<DeviceMsgNew> deviceMsgs; //设备消息
    private List<SystemMsg> systemMsgs; //系统消息
    private List<MessageDeviceEntity> deviceEntities; //设备联动消息
    private UnreadMsgCount unreadCount; //未读消息总数

    /**
     * Used for the gateway LOG, ALERT and ALL pages. The list is stored unchecked, so its elements
     * are only assumed to be DeviceMsgNew.
     */
    public Message(MessagTypeEnum type, List deviceMsgs) {
        this.type = type;
        this.deviceMsgs = deviceMsgs;
    }

    public List<MessageDeviceEntity> getDeviceEntities() {
        return deviceEntities;
    }

    /**
     * Returns a raw List, so callers cast each element, as the presenter does with DeviceMsgNew.
     */
    public List getDeviceMsgs() {
        return deviceMsgs;
    }

    public MessagTypeEnum getType() {
        return type;
    }

    public List<SystemMsg> getSystemMsgs() {
        return systemMsgs;
    }

    public UnreadMsgCount getUnreadCount() {
        return unreadCount;
    }

    /**
     * Only SYS fills systemMsgs and only DEVICE fills deviceEntities; any other type drops the
     * list. For example, new Message(list, LOG) leaves getDeviceMsgs() returning null.
     */
    public Message(List msgList, MessagTypeEnum type) {
        this.type = type;
        if (type == MessagTypeEnum.SYS) {
            systemMsgs = msgList;
        } else if (type == MessagTypeEnum.DEVICE) {
            deviceEntities = msgList;
        }
    }

    public Message(MessagTypeEnum type, UnreadMsgCount unreadCount) {
        this.unreadCount = unreadCount;
        this.type = type;
    }
}
