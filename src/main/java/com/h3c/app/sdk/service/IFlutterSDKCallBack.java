package com.h3c.app.sdk.service;

/**
 * sdk与上层的回调函数
 * 不使用泛型，成功时直接返回字符串
 */
public interface IFlutterSDKCallBack {

    /**
     * 请求成功时，回调返回的字符串
     * @param jsonStr json str
     */
    void onSuccess(String jsonStr);

    /**
     * 请求失败时的回调对象
     * @param retCode 请求返回码
     * @param errorStr 请求错误说明
     */
    void onFailure(RetCodeEnum retCode, String errorStr);
}
