/*
 * Push message kinds, each with a Chinese label and a numeric index. The indexes are fixed values,
 * not declaration order: GROUP_UPDATE_MSG is 28 while GROUP_DELETE_MSG is 29.
 */
package com.h3c.app.sdk.msg;

public enum  ReceiveMsgTypeEnum {

    DEVICE_ADD_MSG("设备新增推送消息", 7),
    DEVICE_DELETE_MSG("设备删除推送消息", 8),
    DEVICE_UPDATE_MSG("设备数据变化推送消息", 9),

    DEVICE_ALARM_MSG("设备告警消息", 11),
    DEVICE_CLEAR_ALARM_MSG("设备消除告警消息", 12),

    GROUP_ADD_MSG("分组新增推送消息", 27),
    GROUP_DELETE_MSG("分组删除推送消息", 29),
    GROUP_UPDATE_MSG("分组数据变化推送消息", 28);


    private String name;
    private int index;


    ReceiveMsgTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {

        return name;
    }

}
