/*
 * Carries one unlock-log record: user, message and key ids, plus a content string and a time
 * string kept as text. Identity rests only on msgId, because equals and hashCode both read just
 * that field. Two records with the same msgId therefore collapse to one in a HashSet even if every
 * other field differs. clone returns a copy typed as DoorLockOpenLog, or logs and returns null
 * when the superclass refuses to copy.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 
 * 功能描述：开锁日志数据实体
 */
public class DoorLockOpenLog extends CallResultEntity {

    private int userId;
    private int msgId;
    private int keyId;
    private String content;
    private String msgTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class match, not instanceof, so a subclass instance never equals a
        // DoorLockOpenLog even with the same msgId.
        if (DoorLockOpenLog.class != obj.getClass()) {
            return false;
        }
        DoorLockOpenLog other = (DoorLockOpenLog) obj;
        if (msgId != other.msgId) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     */
    public String getContent() {
        return content;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     */
    public int getKeyId() {
        return keyId;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     */
    public int getMsgId() {
        return msgId;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     */
    public String getMsgTime() {
        return msgTime;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     */
    public int getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only msgId is hashed, which keeps the hash consistent with equals; msgId 5 gives 31 * 1
        // + 5 = 36.
        result = prime * result + msgId;
        return result;
    }

    /**
     * 
     * 功能描述：赋值content
     * 
     * @param content
     *            void
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 
     * 功能描述：赋值keyId
     * 
     * @param keyId
     *            void
     */
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    /**
     * 
     * 功能描述：赋值msgId
     * 
     * @param msgId
     *            void
     */
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    /**
     * 
     * 功能描述：赋值msgTime
     * 
     * @param msgTime
     *            void
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * 
     * 功能描述：赋值userId
     * 
     * @param userId
     *            void
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public DoorLockOpenLog clone() {
        DoorLockOpenLog log = null;
        try {
            log = (DoorLockOpenLog) super.clone();
        } catch (CloneNotSupportedException e) {
            // The failure is only logged, so callers receive null and must check for it before
            // use.
            SDKKJLoger.log(DoorLockOpenLog.class + " clone exception!");
        }
        return log;
    }

}
