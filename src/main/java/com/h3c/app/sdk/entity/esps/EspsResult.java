/*
 * Generic result carrying a status code, a message and data of type T.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * ESPS 结果基类
 */
public class EspsResult<T> extends CallResultEntity {

    public int code;
    public String message;
    public T data;
}
