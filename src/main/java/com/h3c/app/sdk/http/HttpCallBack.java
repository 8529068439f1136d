/*
 * Lets subclasses implement only the string and error-code callbacks. The header/body and
 * exception overloads funnel into those two.
 */
package com.h3c.app.sdk.http;

import java.util.List;
import java.util.Map;

/**
 * 底层HTTP请求的回调：响应正文转为字符串回调，异常转为错误码回调
 */
public abstract class HttpCallBack {

    public abstract void onSuccess(String content);

    public abstract void onFailure(int errCode, String errMsg);

    public void onSuccess(Map<String, List<String>> headers, byte[] body) {
        // Headers are dropped and the body is decoded with the platform default charset. A null
        // body yields onSuccess(null).
        onSuccess(body == null ? null : new String(body));
    }

    public void onFailure(Exception e, int errCode, String errMsg) {
        onFailure(errCode, errMsg);
    }
}
