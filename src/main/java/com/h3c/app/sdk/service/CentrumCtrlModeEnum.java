package com.h3c.app.sdk.service;

/**
 * @Description : 控制中枢控制模式
 */
public enum CentrumCtrlModeEnum {


    /**
     * 未登录网关-初始状态
     */
    NOT_LOGIN,

    /**
     * 本地控制路由器
     */
    CTRL_MODEL_LOCATION,


    /***
     * 远程控制路由器
     */
    CTRL_MODEL_REMOTE
}
