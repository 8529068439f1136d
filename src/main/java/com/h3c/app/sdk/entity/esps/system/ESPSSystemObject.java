/*
 * Final holder of string constants for system objects and their method names. They cover the base
 * system object with its get, set, info, reboot, reset, log and password methods, plus diagnose,
 * upgrade and five further objects.
 */
package com.h3c.app.sdk.entity.esps.system;

public final class ESPSSystemObject {

    /**
     * 设备系统配置对象
     */
    public static final String OBJECT_SYSTEM = "esps.system";

    /**
     * 设备系统配置对象方法
     */
    public static final String METHOD_SYSTEM_GET_DEFAULT = "get";
    /**
     * The get and set values here match the QoS object's methods, so each must be sent with the
     * esps.system object name.
     */
    public static final String METHOD_SYSTEM_SET_DEFAULT = "set";
    public static final String METHOD_SYSTEM_REMARK = "setremark";
    public static final String METHOD_SYSTEM_BASICINFO_FWINFO = "fwinfo";
    public static final String METHOD_SYSTEM_NETWORK_STATUS = "networkstatus";
    public static final String METHOD_SYSTEM_WORKMODE = "workmode";
    public static final String METHOD_SYSTEM_RUNTIME_INFO = "runtimeinfo";
    public static final String METHOD_SYSTEM_REBOOT = "reboot";
    public static final String METHOD_SYSTEM_RESETT = "reset";
    public static final String METHOD_SYSTEM_GET_LOG = "getlog";
    public static final String METHOD_DIAGNOSE_EXPORT = "export";
    public static final String METHOD_CHANGE_PWD = "changepasswd";

    /**
     * 系统诊断对象
     */
    public static final String OBJECT_SYSTEM_DIAGNOSE = "esps.system.diagnose";

    /**
     * 系统诊断对象方法
     */
    public static final String METHOD_DIAGNOSE_UPLOAD = "upload";
    public static final String METHOD_DIAGNOSE_UPLOAD_STATE = "uploadstatus";


    /**
     * 系统在线升级对象
     */
    public static final String OBJECT_SYSTEM_UPGRADE = "esps.system.upgrade";

    /**
     * esps.system.upgrade对象方法
     */
    public static final String METHOD_UPGRADE_ONLINE = "onlineupgrade";
    public static final String METHOD_UPGRADE_CHECKVERSION = "checkversion";
    /**
     * This has the same value, status, as the port object's status method; only the object
     * constant tells the two apart.
     */
    public static final String METHOD_UPGRADE_STATUS = "status";

    /**
     * 基本配置对象
     */
    public static final String OBJECT_SYSTEM_BASICINFO = "esps.system.basicinfo";

    /**
     * 日志查看对象
     */
    public static final String OBJECT_SYSTEM_LOG = "esps.system.log";

    /**
     * led配置对象
     */
    public static final String OBJECT_SYSTEM_LED = "esps.system.led";

    /**
     * 密码自适应对象
     */
    public static final String OBJECT_SYSTEM_PASSWD_FIT = "esps.system.passwordfit";

    /**
     * 运行信息对象
     */
    public static final String OBJECT_SYSTEM_RUNTIME = "esps.system.runtime";


}
