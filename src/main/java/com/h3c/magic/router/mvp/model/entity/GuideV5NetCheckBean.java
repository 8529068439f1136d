/*
 * Reports a network check: whether the connection works, whether an outside device clashes on IP
 * address, that device's details, and an int result code. conflictData is a plain reference and
 * stays null unless filled in.
 */
package com.h3c.magic.router.mvp.model.entity;

/**
 * V5上网向导检查页面
 */
public class GuideV5NetCheckBean {

    /**
     * 网络连接是否正常
     */
    public boolean netOk;
    /**
     * 是否外网设备ip冲突
     */
    public boolean hasConflict;
    /**
     * 判断冲突设备信息
     */
    public ConflictData conflictData;
    /**
     * 检测结果
     */
    public int result;

    /**
     * Static, so instances need no enclosing GuideV5NetCheckBean and can be built on their own.
     */
    public static class ConflictData {
        /**
         * 冲突智能设备ip地址
         */
        public String ip;

        /**
         * 冲突智能设备mac地址
         */
        public String mac;

        /**
         * 冲突智能设备名称
         */
        public String deviceName;
        /**
         * 冲突智能设备品牌
         */
        public String vendor;

        /**
         * 设备ip地址是否冲突
         */
        public boolean conflicted;
    }
}
