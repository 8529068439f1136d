/*
 * Maps each door-lock capability to a numeric code and a Chinese label. DoorlockInfo.hasCapbility
 * writes getIndex() as a decimal string and looks for it in a comma-separated capability list, so
 * two constants sharing a code would both report the same result.
 */
package com.h3c.app.sdk.entity.door;

/**
 * 
 * 功能描述：智能门锁功能集合 <br>
 */
public enum DoorCapabilityEnum {
    ADDKEY(1, "添加秘钥"), 
    ADDFINGER(2, "添加指纹"), 
    ADDCARD(3, "添加卡"),
    
    /**
     * Codes jump from 3 to 11 here; no constant uses 4 to 10.
     */
    OPEN_LOCK_LOG(11, "开锁日志"), 
    CLOSE_LOCK_LOG(12, "关锁日志"), 
    ALARM_LOG(13, "告警日志"), 
    LOCK_STATUS_LOG(14, "门锁状态日志"),
    ADDKEY_LOG(15, "添加秘钥日志"), 
    DELKEY_LOG(16, "删除秘钥日志"), 
    RING_LOG(17, "门铃日志"),
    LATCH_LOG(18, "主锁舌日志"), 
    DEL_KEY(19, "删除秘钥"), 
    SECURITY(20, "安全模式"), 
    ADD_POLICY(21, "添加策略"), 
    DEL_POLICY(22, "删除策略"), 
    REMOTE_OPEN_DOOR(23, "远程开锁"), 
    UNJOIN(24, "退网"), 
    OTA(25, "在线升级"), 
    QUERY_KEYLIST(26, "查询秘钥列表"),
    QUERY_OPENDOOR_LOG(27, "查询开锁日志"),
    QUERY_ALARM_LOG(28, "查询告警日志"),
    QUERY_POLICY_LIST(29, "查询策略列表");

    private int index;
    private String description;

    private DoorCapabilityEnum(int index, String description) {
        this.index = index;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }

}
