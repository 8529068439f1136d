package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 * 功能描述：智能门锁基础数据实体
 */
public class DoorLockEntity extends CloneObject {

    // 报警消息
    private String       alarmMsg;

    // 门锁SN
    private String       lockSn;

    // 电量
    private int          power;

    /**
     * 功能描述：返回alarmMsg
     * 
     * @return String alarmMsg
     */
    public String getAlarmMsg() {
        return alarmMsg;
    }

    /**
     * 功能描述：返回lockSn
     * 
     * @return String lockSn
     */
    public String getLockSn() {
        return lockSn;
    }

    /**
     * 功能描述：返回power
     * 
     * @return int power
     */
    public int getPower() {
        return power;
    }

    /**
     * 功能描述：赋值alarmMsg
     * 
     * @param alarmMsg
     *            void
     */
    public void setAlarmMsg(String alarmMsg) {
        this.alarmMsg = alarmMsg;
    }

    /**
     * 功能描述：赋值lockSn
     * 
     * @param lockSn
     *            void
     */
    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    /**
     * 功能描述：赋值power
     * 
     * @param power
     *            void
     */
    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Builds a fresh instance through setters instead of super.clone. Any field added to this
     * class must also be copied here, or the copy keeps its default. Fields inherited from
     * CloneObject are not copied.
     */
    @Override
    public DoorLockEntity clone() {
        DoorLockEntity doorLockEntity = new DoorLockEntity();
        doorLockEntity.setPower(this.getPower());
        doorLockEntity.setAlarmMsg(this.getAlarmMsg());
        doorLockEntity.setLockSn(this.getLockSn());
        return doorLockEntity;
    }

}
