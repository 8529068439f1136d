/*
 * Gives the framework's HTTP interceptor hooks before each request and after each response. Both
 * hooks hand back their argument unchanged, and the constructor does not keep the context.
 */
package com.h3c.magic.commonsdk.core;

import android.content.Context;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    public GlobalHttpHandlerImpl(Context context) {
    }

    /**
     * 这里可以先客户端一步拿到每一次Http请求的结果,当前原样返回
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    /**
     * 这里可以在请求服务器之前拿到{@link Request},当前原样返回
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }
}
