/*
 * Reports a result either as a wrapped Response body or as a failure code and message.
 */
package com.h3c.magic.login.mvp.model.callback;

public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onFailure(int code, String msg);
}
