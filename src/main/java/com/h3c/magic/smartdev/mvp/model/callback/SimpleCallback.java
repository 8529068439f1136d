/*
 * Adapts the SDK callback to an RxJava emitter: a response emits its body and completes, and a
 * failure becomes a GlobalErrorThrowable built from the SDK return code.
 */
package com.h3c.magic.smartdev.mvp.model.callback;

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
    public void onFailure(RetCodeEnum code, String err) {
        if (!emitter.isDisposed()) {
            // tryOnError rather than onError, so an error arriving after the stream has ended is
            // dropped instead of going to the global RxJava error handler.
            emitter.tryOnError(new GlobalErrorThrowable(code.getRetCode()));
        }
    }

    @Override
    public void onResponse(Response<T> response) {
        if (!emitter.isDisposed()) {
            emitter.onNext(response.getBody());
            emitter.onComplete();
        }
    }
}
