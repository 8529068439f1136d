/*
 * Generic callback: onSuccess gets a typed result, and fail reports failure with no details.
 */
package com.h3c.app.sdk.service;

public interface ServiceCallBack<T> {
    void onSuccess(T t);

    void fail();
}
