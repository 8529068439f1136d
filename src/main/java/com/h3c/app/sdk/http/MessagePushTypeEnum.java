/*
 * Lists the kinds of push message from the central service, each with a display name and the
 * numeric code that identifies it; getIndex returns the code.
 */
package com.h3c.app.sdk.http;

/**
 * 中枢推送消息枚举值
 *
 */
public enum MessagePushTypeEnum
{
	
	DEVICE_ADD_MSG("设备新增推送消息",         7),
	DEVICE_DELETE_MSG("设备删除推送消息",         8),
	DEVICE_UPDATE_MSG("设备数据变化推送消息",      9),
	DEVICE_ALARM_MSG("设备告警消息",             11),
	DEVICE_CLEAR_ALARM_MSG("设备消除告警消息",    12),
	/**
	 * Group codes are not in declaration order: add is 27, update 28 and delete 29.
	 */
	GROUP_ADD_MSG("分组新增推送消息",         27),
	GROUP_DELETE_MSG("分组删除推送消息"    ,         29),
	GROUP_UPDATE_MSG("分组数据变化推送消息",  28);

	/**
     * 名称
     */
    private String name;

    /**
     * 码值
     */
    private int index;

    /**
     * 构造函数
     *
     * @param name
     * @param index
     */
    private MessagePushTypeEnum(String name, int index)
    {
        this.name = name;
        this.index = index;
    }

    /**
     * 获取编码id
     *
     * @return 编码id
     */
    public int getIndex()
    {
        return this.index;
    }

    /**
     * 获取编码名称
     *
     * @return 编码名
     */
    public String getName()
    {
        return this.name;
    }
}
