package com.h3c.app.sdk.service;

/**
 * @Description: 云端登录状态
 */
public enum UserLoginEnum {

    /***
     * 未登录
     */
    USER_NOT_LOGIN,


    /***
     * 正在登陆
     */
    USER_LOGINING,

    /***
     * 登陆成功
     */
    USER_LOGIN_SUCCESS,

    /***
     * 最近一次登录异常信息（如：登录失败/掉线）
     */
    USER_LOGIN_EXCEPTION,
}
