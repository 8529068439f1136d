package com.h3c.app.sdk.service;

/**
 * @Description: 云端登录状态
 */
public enum CentrumLoginStatusEnum {

    /***
     * 未登录
     */
    CENTRUM_NOT_LOGIN,


    /***
     * 正在登陆
     */
    CENTRUM_LOGINING,

    /***
     * 登陆成功
     */
    CENTRUM_LOGIN_SUCCESS,

    /***
     * 最近一次登录异常信息（如：登录失败/掉线）
     */
    CENTRUM_LOGIN_EXCEPTION,
}
