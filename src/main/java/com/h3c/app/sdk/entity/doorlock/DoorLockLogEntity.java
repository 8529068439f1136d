/*
 * Describes one lock log entry: its sequence index, a long timestamp, user type, number and name,
 * unlock type, warning type, dynamic password id and a note. Identity rests on logIndex alone,
 * which equals, hashCode and the int constructor all use, so lists can be searched or
 * de-duplicated by index. Three nested enums give integer codes with Chinese labels for unlock
 * method, alarm and user role. The entity's own fields stay plain ints, and nothing here converts
 * between an int and an enum.
 */
package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 
 * 功能描述：智能门锁日志数据实体
 */
public class DoorLockLogEntity extends CallResultEntity {

    // 日志序号
    private int logIndex;

    // 时间戳
    private long timeStamp;

    // 用户类型
    private int userType;

    // 用户编号
    private int userNum;

    // 用户名称
    private String userName;

    // 开启方式
    private int openType;

    // 报警类型
    private int warningType;

    // 动态密码编号
    private int dynaPasswdId;

    // 备注信息
    private String note;

    /**
     * 功能描述：构造方法
     */
    public DoorLockLogEntity() {

    }

    /**
     * 功能描述：构造方法
     */
    public DoorLockLogEntity(int logIndex) {
        // Sets only logIndex and leaves other fields at 0 or null. That is enough to build a probe
        // for equals, e.g. list.indexOf(new DoorLockLogEntity(7)) finds the entry whose index is
        // 7.
        this.logIndex = logIndex;
    }

    /**
     * 日志index一致则为相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class check, so a subclass instance never compares equal to this class.
        if (DoorLockLogEntity.class != obj.getClass()) {
            return false;
        }
        DoorLockLogEntity other = (DoorLockLogEntity) obj;
        // All other fields are ignored, so two entries with logIndex 7 but different timestamps or
        // notes are equal.
        if (logIndex != other.logIndex) {
            return false;
        }
        return true;
    }

    /**
     * 功能描述：返回dynaPasswdId
     * 
     * @return int dynaPasswdId
     */
    public int getDynaPasswdId() {
        return dynaPasswdId;
    }

    /**
     * 功能描述：返回logIndex
     * 
     * @return int logIndex
     */
    public int getLogIndex() {
        return logIndex;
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
     * 功能描述：返回openType
     * 
     * @return int openType
     */
    public int getOpenType() {
        return openType;
    }

    /**
     * 功能描述：返回timeStamp
     * 
     * @return long timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * 功能描述：返回userName
     * 
     * @return String userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 功能描述：返回userNum
     * 
     * @return int userNum
     */
    public int getUserNum() {
        return userNum;
    }

    /**
     * 功能描述：返回userType
     * 
     * @return int userType
     */
    public int getUserType() {
        return userType;
    }

    /**
     * 功能描述：返回warningType
     * 
     * @return int warningType
     */
    public int getWarningType() {
        return warningType;
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, consistent with equals; logIndex 42 hashes to 42.
        return logIndex;
    }

    /**
     * 功能描述：赋值dynaPasswdId
     * 
     * @param dynaPasswdId
     *            void
     */
    public void setDynaPasswdId(int dynaPasswdId) {
        this.dynaPasswdId = dynaPasswdId;
    }

    /**
     * 功能描述：赋值logIndex
     * 
     * @param logIndex
     *            void
     */
    public void setLogIndex(int logIndex) {
        this.logIndex = logIndex;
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
     * 功能描述：赋值openType
     * 
     * @param openType
     *            void
     */
    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * 功能描述：赋值timeStamp
     * 
     * @param timeStamp
     *            void
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 功能描述：赋值userName
     * 
     * @param userName
     *            void
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 功能描述：赋值userNum
     * 
     * @param userNum
     *            void
     */
    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * 功能描述：赋值userType
     * 
     * @param userType
     *            void
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 功能描述：赋值warningType
     * 
     * @param warningType
     *            void
     */
    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    @Override
    public DoorLockLogEntity clone() {
        // Builds a fresh instance through the no-arg constructor instead of calling super.clone,
        // so no CloneNotSupportedException can occur and the result is never null.
        DoorLockLogEntity doorLockLogEntity = new DoorLockLogEntity();
        doorLockLogEntity.setTimeStamp(this.getTimeStamp());
        doorLockLogEntity.setLogIndex(this.getLogIndex());
        doorLockLogEntity.setUserType(this.getUserType());
        doorLockLogEntity.setUserNum(this.getUserNum());
        doorLockLogEntity.setUserName(this.getUserName());
        doorLockLogEntity.setOpenType(this.getOpenType());
        doorLockLogEntity.setWarningType(this.getWarningType());
        doorLockLogEntity.setDynaPasswdId(this.getDynaPasswdId());
        // Copies the nine fields declared in this class. A field added here must also be copied in
        // this method, or the clone will hold that field's default value.
        doorLockLogEntity.setNote(this.getNote());
        return doorLockLogEntity;
    }

    /**
     * 
     * 功能描述：定义开锁方式枚举值
     */
    public enum OpenTypeEnum {
        // 定义开锁方式枚举变量的名称、枚举变量的下标
        FINGERPRINT("指纹开锁", 1),
        /**
         * Codes run 1 to 4 in declaration order, so each code equals ordinal() + 1; read the code
         * through getIndex rather than relying on that.
         */
        PASSWORD("密码开锁", 2),
        CARD("卡开锁", 3),
        REMOTEOPEN("远程开锁", 4);

        /**
         * This field holds the Chinese label returned by getName. It is separate from Enum.name(),
         * which still returns the constant identifier such as PASSWORD.
         */
        private String name;
        private int index;

        private OpenTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * 功能描述：返回index
         * 
         * @return int index
         */
        public int getIndex() {
            return index;
        }

        /**
         * 功能描述：返回name
         * 
         * @return String name
         */
        public String getName() {
            return name;
        }
    }

    /**
     * 
     * 功能描述：定义告警方式枚举值
     */
    public enum AlarmTypeEnum {
        // 定义告警方式枚举变量的名称、枚举变量的下标
        LOWELECTRICITY("电量低", 1),
        /**
         * Codes run 1 to 6 in declaration order, each equal to ordinal() + 1.
         */
        ABDUCTION("劫持", 2),
        PRYLOCK("防撬", 3),
        SYSTEMLOCKED("系统锁定", 4),
        SYSTEMUNLOCK("系统解锁", 5),
        FALSELOCK("假锁", 6);

        /**
         * As in OpenTypeEnum, this field backs getName and does not change Enum.name().
         */
        private String name;
        private int index;

        private AlarmTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * 功能描述：返回index
         * 
         * @return int index
         */
        public int getIndex() {
            return index;
        }

        /**
         * 功能描述：返回name
         * 
         * @return String name
         */
        public String getName() {
            return name;
        }
    }

    /**
     * 
     * 功能描述：定义角色类型枚举值
     */
    public enum UserTypeEnum {
        // 定义角色类型枚举变量的名称、枚举变量的下标
        ADMIN("管理员用户", 1),
        /**
         * Codes run 1 to 5 in declaration order, each equal to ordinal() + 1.
         */
        COMMON("普通用户", 2),
        TEMPORARY("临时用户", 3),
        HIJACK("劫持用户", 4),
        REMOTEUSER("远程用户", 5);

        private String name;
        private int index;

        private UserTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * 功能描述：返回index
         * 
         * @return int index
         */
        public int getIndex() {
            return index;
        }

        /**
         * 功能描述：返回name
         * 
         * @return String name
         */
        public String getName() {
            return name;
        }
    }
}
