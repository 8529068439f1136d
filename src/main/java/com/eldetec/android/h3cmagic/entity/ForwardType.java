/*
 * Integer codes that say which screen a notification is meant for. The home-page group uses small
 * values and the storage and device group starts at 101, so new codes must not reuse a value
 * already in use.
 */
package com.eldetec.android.h3cmagic.entity;

/**
 * 想要给某个界面发送通知，首先要确定要发送的内容，即将该界面的类型值设置为forwardType字段
 */
public class ForwardType {
    //首页
    public static final int ROUTER_INFO = 0;
    //首页-更多项功能设置（升级软件、重启设备等）
    public static final int ROUTER_CONTRL = 2;
    //路由器访问密码是否正确
    public static final int ROUTER_PWD_CHECK = 4;
    // 更改路由器名称
    public static final int ROUTER_NAME = 5;

    public static final int STORAGE_CONTROL = 101;// 磁盘操作返回数据

    public static final int DISK_LOCK_CHECK = 102;// 磁盘操作返回数据

    public static final int DISK_LOCK_STATE = 103;// 磁盘操作返回数据

    public static final int PASSWORD_SYNCFLAG = 104;  //通知设置界面去订阅 character 密码同步变化值

    public static final int DEVICE_INFO = 105;//更新设备信息界面  initdata

    public static final int CHANGEDEVICESTATUS = 106;  //设备监听状态改变
}
