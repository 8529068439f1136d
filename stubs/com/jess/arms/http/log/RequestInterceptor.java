// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the OkHttp
// interceptor of the app's client; it lets the GlobalHttpHandler see each request and response
// and logs them as the Level says.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;

    public enum Level {
        /** no log */
        NONE,
        /** the request only */
        REQUEST,
        /** the response only */
        RESPONSE,
        /** both */
        ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.ALL || level == Level.REQUEST) {
            Timber.tag("RequestInterceptor").d("--> %s %s", request.method(), request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (level == Level.ALL || level == Level.RESPONSE) {
            Timber.tag("RequestInterceptor").d("<-- %d %s (%d ms)", response.code(), response.request().url(),
                    (System.nanoTime() - start) / 1000000);
        }
        if (handler != null) {
            String body = response.body() == null ? null : response.peekBody(MAX_BODY).string();
            return handler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }
}
