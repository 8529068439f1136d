package com.h3c.app.sdk.msg;

/**
 * Decoded by ReceiveForwardMsgDo from a reply's JSON: httpId finds the pending task, isSuccess
 * picks the callback, and header holds a JSON-encoded header map.
 */
public class HttpResult {
    public String httpId;
    public boolean isSuccess;
    public String result;
    public String header;

    public HttpResult(String httpId, boolean isSuccess, String result) {
        this.httpId = httpId;
        this.isSuccess = isSuccess;
        this.result = result;
    }

    public HttpResult(String httpId, boolean isSuccess, String header, String result) {
        this.httpId = httpId;
        this.isSuccess = isSuccess;
        this.header = header;
        this.result = result;
    }
}
