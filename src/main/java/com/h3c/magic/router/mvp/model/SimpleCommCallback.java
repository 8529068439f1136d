/*
 * Adapts an EspsErrCallback to an RxJava emitter, so NetSetModel can wrap most router calls in one
 * line. A response emits its body once and completes. An ESPS failure becomes
 * GlobalEspsErrorThrowable with the ESPS code, and an ordinary failure becomes
 * GlobalErrorThrowable with the numeric code from RetCodeEnum.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;

import io.reactivex.ObservableEmitter;

public class SimpleCommCallback<T> implements EspsErrCallback<T> {
    private ObservableEmitter<T> emitter;

    public SimpleCommCallback(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onEspsFailure(EspsRetCodeEnum espsRetCode, String errMsg) {
        if (!emitter.isDisposed()) {
            emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCode));
        }
    }

    @Override
    public void onFailure(RetCodeEnum retCode, String errMsg) {
        if (!emitter.isDisposed()) {
            emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
        }
    }

    @Override
    public void onResponse(Response<T> rsp) {
        // A response arriving after the subscriber has disposed is dropped without emitting
        // anything.
        if (!emitter.isDisposed()) {
            emitter.onNext(rsp.getBody());
            emitter.onComplete();
        }
    }
}
