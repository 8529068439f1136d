package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * sdk与上层的回调函数
 *
 * @param <T> 当前请求返回的实体类型，必须继承 CallResultEntity
 */
public interface ISDKCallBack<T extends CallResultEntity> {

    /**
     * 请求成功时，回调返回的实体
     * @param t CallResultEntity
     */
    void onSuccess(T t);

    /**
     * 请求失败时的回调对象
     * @param retCode 请求返回码
     * @param errorMsg 请求错误说明
     */
    void onFailure(RetCodeEnum retCode, String errorMsg);
}
