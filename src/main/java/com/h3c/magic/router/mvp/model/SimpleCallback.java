/*
 * Adapts a plain Callback to an RxJava emitter: a response becomes one onNext with its body and
 * then onComplete, and a failure becomes an error carrying the numeric code from RetCodeEnum. Both
 * paths do nothing once the emitter is disposed.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;

import io.reactivex.ObservableEmitter;

public class SimpleCallback<T> implements Callback<T> {
    private ObservableEmitter<T> emitter;

    public SimpleCallback(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(RetCodeEnum retCode, String errMsg) {
        if (!emitter.isDisposed()) {
            // tryOnError returns false instead of routing to RxJava's global error handler when
            // the stream already ended or was disposed after the check.
            emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
        }
    }

    @Override
    public void onResponse(Response<T> rsp) {
        if (!emitter.isDisposed()) {
            emitter.onNext(rsp.getBody());
            emitter.onComplete();
        }
    }
}
