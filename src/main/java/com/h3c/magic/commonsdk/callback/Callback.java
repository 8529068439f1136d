/*
 * Reports an outcome either as a failure code with message, or as a wrapped Response.
 */
package com.h3c.magic.commonsdk.callback;

import com.h3c.app.sdk.service.RetCodeEnum;

public interface Callback<T> {
    void onFailure(RetCodeEnum retCodeEnum, String errMsg);
    void onResponse(Response<T> t);
}
