/*
 * Describes one remote dynamic password: its id, the password text, start and end timestamps as
 * longs, and a note. passwdId alone defines identity for equals and hashCode. clone builds a new
 * instance carrying all five fields.
 */
package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 
 * 功能描述：智能门锁远程动态密码数据实体
 */
public class DoorLockPwdEntity extends CallResultEntity {

    // 动态密码编号
    private int    passwdId;

    // 密码
    private String passwd;

    // 密码开始时间戳
    private long   startTime;

    // 密码结束时间戳
    private long   endTime;

    // 备注
    private String note;

    /**
     * 功能描述：构造方法
     */
    public DoorLockPwdEntity() {

    }
    
    /**
     * 门锁密码id一致则为相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass(), so a subclass instance compares equal only to instances of that same
        // subclass.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DoorLockPwdEntity other = (DoorLockPwdEntity) obj;
        // Only passwdId is compared. Entries with id 3 but different passwords or time windows are
        // equal, so a set keeps just one of them.
        if (passwdId != other.passwdId) {
            return false;
        }
        return true;
    }

    /**
     * 功能描述：返回endTime
     * 
     * @return long endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 功能描述：返回note
     * 
     * @return String note
     */
    public String getNote() {
        return note;
    }

    /**
     * 功能描述：返回passwd
     * 
     * @return String passwd
     */
    public String getPasswd() {
        return passwd;
    }

    /**
     * 功能描述：返回passwdId
     * 
     * @return int passwdId
     */
    public int getPasswdId() {
        return passwdId;
    }

    /**
     * 功能描述：返回startTime
     * 
     * @return long startTime
     */
    public long getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        // The id is the hash, matching equals; passwdId 3 hashes to 3.
        return passwdId;
    }

    /**
     * 功能描述：赋值endTime
     * 
     * @param endTime
     *            void
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 功能描述：赋值note
     * 
     * @param note
     *            void
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 功能描述：赋值passwd
     * 
     * @param passwd
     *            void
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * 功能描述：赋值passwdId
     * 
     * @param passwdId
     *            void
     */
    public void setPasswdId(int passwdId) {
        this.passwdId = passwdId;
    }

    /**
     * 功能描述：赋值startTime
     * 
     * @param startTime
     *            void
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public DoorLockPwdEntity clone() {
        // Builds a new object through setters rather than super.clone, so the copy is never null.
        // Any new field must also be added to this copy list.
        DoorLockPwdEntity pwdEntity = new DoorLockPwdEntity();
        pwdEntity.setPasswdId(this.getPasswdId());
        pwdEntity.setStartTime(this.getStartTime());
        pwdEntity.setEndTime(this.getEndTime());
        // The copy shares the same String objects. Because strings are immutable, calling
        // setPasswd on one entity does not change the other.
        pwdEntity.setPasswd(this.getPasswd());
        pwdEntity.setNote(this.getNote());
        return pwdEntity;
    }
}
