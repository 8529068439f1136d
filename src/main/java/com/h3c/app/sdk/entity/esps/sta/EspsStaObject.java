/*
 * Final holder of the terminal object name and its five method names. The getnum value here is the
 * same as the port object's getnum, so only the object name tells the two apart.
 */
package com.h3c.app.sdk.entity.esps.sta;

public final class EspsStaObject {

    /**
     * 终端对象
     */
    public static final String OBJECT_STA = "esps.sta";

    /**
     * esps.sta对象方法
     */
    public static final String METHOD_STA_GETNUM = "getnum";//获取终端设备数目
    public static final String METHOD_STA_GETLIST = "getlist";//获取终端列表
    public static final String METHOD_STA_DELETE = "delete";//删除终端
    public static final String METHOD_STA_SETMODEL = "setmodel";//设置设备型号
    public static final String METHOD_STA_SETREMARK = "setremark";

}
