/*
 * Two-way result listener: a wrapped body on success, or an error code and message on failure.
 */
package com.h3c.magic.app.mvp.model.callback;

public interface Callback<T> {
    void onSuccess(Response<T> response);
    void onFailure(int code, String errorMsg);
}
