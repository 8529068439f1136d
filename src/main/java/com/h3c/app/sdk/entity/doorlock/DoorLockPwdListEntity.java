package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CallResultEntity;

import java.util.List;

/**
 * 
 * 功能描述：智能门锁远程动态密码列表数据实体
 */
public class DoorLockPwdListEntity extends CallResultEntity {

    // 加密方式
    private int                 encry;

    // 动态密码列表信息
    private List<DoorLockPwdEntity> infoList;

    // 动态密码条数
    private int                 infoNum;

    /**
     * 功能描述：返回encry
     * 
     * @return int encry
     */
    public int getEncry() {
        return encry;
    }

    /**
     * 功能描述：返回infoList
     * 
     * @return List<DoorLockPwdEntity> infoList
     */
    public List<DoorLockPwdEntity> getInfoList() {
        return infoList;
    }

    /**
     * 功能描述：返回infoNum
     * 
     * @return int infoNum
     */
    public int getInfoNum() {
        return infoNum;
    }

    /**
     * 功能描述：赋值encry
     * 
     * @param encry
     *            void
     */
    public void setEncry(int encry) {
        this.encry = encry;
    }

    /**
     * 功能描述：赋值infoList
     * 
     * @param infoList
     *            void
     */
    public void setInfoList(List<DoorLockPwdEntity> infoList) {
        // Stored as given. infoNum is set separately and is not kept equal to this list's size.
        this.infoList = infoList;
    }

    /**
     * 功能描述：赋值infoNum
     * 
     * @param infoNum
     *            void
     */
    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    /**
     * 
     * 功能描述：定义加密方式类型枚举值
     */
    public enum EncryTypeEnum {
        // 定义加密方式类型枚举变量的名称、枚举变量的下标
        AES("aes加密", 1);

        private String name;
        /**
         * AES, with index 1, is the only constant. An encry value other than 1 has no matching
         * constant, so a lookup by index must handle a miss.
         */
        private int    index;

        private EncryTypeEnum(String name, int index) {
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
