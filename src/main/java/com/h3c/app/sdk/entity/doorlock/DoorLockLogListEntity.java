package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CallResultEntity;

import java.util.List;

/**
 * 
 * 功能描述：智能门锁日志列表数据实体
 */
public class DoorLockLogListEntity extends CallResultEntity {

    // 是否为结束：0：未结束，1：已结束
    private int isEnd;

    // 日志条数
    private int infoNum;

    // 下一日志序号
    private int nextLogIndex;

    // 下一日志时间戳
    private long nextLogTimeStamp;

    // 日志列表信息
    private List<DoorLockLogEntity> infoList;

    /**
     * 功能描述：返回infoList
     * 
     * @return List<DoorLockLogEntity> infoList
     */
    public List<DoorLockLogEntity> getInfoList() {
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
     * 功能描述：返回isEnd
     * 
     * @return int isEnd
     */
    public int getIsEnd() {
        return isEnd;
    }

    /**
     * 功能描述：返回nextLogIndex
     * 
     * @return int nextLogIndex
     */
    public int getNextLogIndex() {
        return nextLogIndex;
    }

    /**
     * 功能描述：返回nextLogTimeStamp
     * 
     * @return long nextLogTimeStamp
     */
    public long getNextLogTimeStamp() {
        return nextLogTimeStamp;
    }

    /**
     * 功能描述：返回是否已结束
     * 
     * @return boolean
     */
    public boolean isEnd() {
        // Only the value 1 counts as finished. 0, an unset field or any other value reads as not
        // finished.
        return this.isEnd == 1;
    }

    /**
     * 功能描述：赋值isEnd
     * 
     * @param isEnd
     *            void
     */
    public void setEnd(int isEnd) {
        // Takes the raw int code rather than a boolean. Pass 1 to mark the list finished, since
        // isEnd() tests for 1 exactly.
        this.isEnd = isEnd;
    }

    /**
     * 功能描述：赋值infoList
     * 
     * @param infoList
     *            void
     */
    public void setInfoList(List<DoorLockLogEntity> infoList) {
        // The list is stored as given. infoNum is not derived from it and need not equal its size.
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
     * 功能描述：赋值nextLogIndex
     * 
     * @param nextLogIndex
     *            void
     */
    public void setNextLogIndex(int nextLogIndex) {
        // nextLogIndex and nextLogTimeStamp are kept as received. Nothing here checks them against
        // infoList.
        this.nextLogIndex = nextLogIndex;
    }

    /**
     * 功能描述：赋值nextLogTimeStamp
     * 
     * @param nextLogTimeStamp
     *            void
     */
    public void setNextLogTimeStamp(long nextLogTimeStamp) {
        this.nextLogTimeStamp = nextLogTimeStamp;
    }

}
