/*
 * Event that pairs a push type with the list of room IDs it concerns, both set together by the
 * constructor. The nested enum maps integer codes 1, 2 and 3 to add, update and delete, each with
 * a text label.
 */
package com.h3c.magic.commonsdk.core.event;

import java.util.List;

public class RoomUpdatePushEvent {
    /**
     * 房间修改通知类型
     */
    public PushType pushType;

    /**
     * 房间ID
     */
    public List<Integer> roomIds;

    public RoomUpdatePushEvent(PushType pushType, List<Integer> roomIds){
        this.pushType = pushType;
        this.roomIds = roomIds;
    }

    /**
     * 房间更新推送枚举
     */
    public enum PushType {

        ROOM_ADD("设备新增消息",1),
        ROOM_UPDATE("设备数据变化消息",2),
        ROOM_DELETE("设备删除消息",3);

        private String name;
        private int index;
        PushType(String name,int index) {
            this.name = name;
            this.index = index;
        }
        /**
         * Linear search over values() for a matching code; any unmatched code, such as 0 or 7,
         * returns ROOM_ADD instead of null, so callers cannot tell an unknown code from an add.
         */
        public static PushType getTypeByIndex(int index){
            PushType type = ROOM_ADD;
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
