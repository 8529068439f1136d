/*
 * Event that pairs a push type with the list of device IDs it concerns, both set together by the
 * constructor. The nested enum maps integer codes 1, 2 and 3 to add, update and delete, each with
 * a text label.
 */
package com.h3c.magic.commonsdk.core.event;

import java.util.List;

public class SmartDeviceUpdatePushEvent {
    /**
     * 设备更新通知类型 
     */
    public PushType pushType;

    /**
     * 设备ID
     */
    public List<Integer> deviceIds;

    public SmartDeviceUpdatePushEvent(PushType pushType, List<Integer> deviceIds){
        this.pushType = pushType;
        this.deviceIds = deviceIds;
    }

    /**
     * 设备更新推送枚举
     */
    public enum PushType {

        DEVICE_ADD("设备新增消息",1),
        DEVICE_UPDATE("设备数据变化消息",2),
        DEVICE_DELETE("设备删除消息",3);

        private String name;
        private int index;
        PushType(String name,int index) {
            this.name = name;
            this.index = index;
        }
        /**
         * Linear search over values() for a matching code; any unmatched code, such as 0 or 7,
         * returns DEVICE_ADD instead of null, so callers cannot tell an unknown code from an add.
         */
        public static PushType getTypeByIndex(int index){
            PushType type = DEVICE_ADD;
            for(PushType item:PushType.values()){
                if(item.getIndex() == index){
                    return item;
                }
            }
            return type;
        }
        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

}
