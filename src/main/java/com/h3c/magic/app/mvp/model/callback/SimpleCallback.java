package com.h3c.magic.app.mvp.model.callback;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;

import io.reactivex.ObservableEmitter;

/**
 * 通用sdk Callback -> rx Observable 转换
 * 如果实现比较特殊，单独实现Callback
 */

public class SimpleCallback<T> implements Callback<T> {
    
    /**
     * Adapts an SDK Callback to one RxJava emitter, so each instance serves a single subscription.
     */
    private ObservableEmitter<T> emitter;
    
    public SimpleCallback(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }
    
    @Override
    public void onResponse(Response<T> response) {
        if (!emitter.isDisposed()) {
            // Each success emits exactly one item, then completes. RxJava 2 turns a null body
            // value into an error instead of emitting it.
            emitter.onNext(response.getBody());
            emitter.onComplete();
        }
    }
    
    @Override
    public void onFailure(RetCodeEnum retCodeEnum, String message) {
        if(!emitter.isDisposed()){
            // tryOnError does not crash if disposal races this check. Only the code is kept, and
            // the message is dropped.
            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
        }
    }
}
