package com.h3c.app.sdk.entity.doorlock;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 
 * 功能描述：智能门锁查询日志请求数据实体
 */
public class DoorLockLogRequestEntity extends CallResultEntity {

    // 开始日志序号
    private int startIndex;

    /**
     * Every field starts at 0 and none is range-checked. Nothing here checks that startTime and
     * filterTime are in any order, so callers must set each value the request depends on.
     */
    private int portNum;

    // 开始时间戳
    private long startTime;

    // 过滤时间
    private long filterTime;

    /**
     * Stored as given; zero or negative values are not rejected.
     */
    private int accessNum;

    /**
     * 功能描述：返回accessNum
     * 
     * @return int accessNum
     */
    public int getAccessNum() {
        return accessNum;
    }

    /**
     * 功能描述：返回filterTime
     * 
     * @return long filterTime
     */
    public long getFilterTime() {
        return filterTime;
    }

    /**
     * 功能描述：返回portNum
     * 
     * @return int portNum
     */
    public int getPortNum() {
        return portNum;
    }

    /**
     * 功能描述：返回startIndex
     * 
     * @return int startIndex
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * 功能描述：返回startTime
     * 
     * @return long startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 功能描述：赋值accessNum
     * 
     * @param accessNum
     *            void
     */
    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
    }

    /**
     * 功能描述：赋值filterTime
     * 
     * @param filterTime
     *            void
     */
    public void setFilterTime(long filterTime) {
        this.filterTime = filterTime;
    }

    /**
     * 功能描述：赋值portNum
     * 
     * @param portNum
     *            void
     */
    public void setPortNum(int portNum) {
        this.portNum = portNum;
    }

    /**
     * 功能描述：赋值startIndex
     * 
     * @param startIndex
     *            void
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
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

}
