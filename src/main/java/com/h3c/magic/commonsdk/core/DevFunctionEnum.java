/*
 * Lists the device function types, each with a fixed integer index; valueOf(int) maps an index
 * back to its constant.
 */
package com.h3c.magic.commonsdk.core;

/**
 * 设备功能类型
 */
public enum DevFunctionEnum {

    NONE(0),
    WIFI(1),        //wifi
    OPTIMIZATION(2),//一键优化
    LED(3),         //LED灯设置
    GBOOST(4),      //GBOOST
    SMART_BAND(5),      //智能带宽
    SMART_MESH(6),      //智能mesh
    GBOOST_CN(7),   //G-boost 中国版
    GBOOST_UU(8),   //G-boost 游戏加速器
    TIMING(9);      //定时


    DevFunctionEnum(int index){
        this.index=index;
    }

    private int index= 0;
    public int getIndex() {
        return index;
    }
    /**
     * Scans every constant in turn. An unknown index such as 42 yields NONE rather than null or an
     * exception. This overload sits beside the built-in valueOf(String).
     */
    public static DevFunctionEnum valueOf(int index){
        for(DevFunctionEnum functionEnum : DevFunctionEnum.values()){
            if(functionEnum.getIndex() == index)
                return functionEnum;
        }
        return NONE;
    }
}
