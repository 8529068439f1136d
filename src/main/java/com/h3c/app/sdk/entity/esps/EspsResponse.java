/*
 * Response envelope pairing an id with a result whose data is typed T.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * ESPS JSON 响应基类
 */
public class EspsResponse<T> extends CallResultEntity {

    public int id;
    public EspsResult<T> result;
}
