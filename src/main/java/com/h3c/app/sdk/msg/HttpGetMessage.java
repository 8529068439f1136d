/*
 * Adds one parameter string, param, to the shared HTTP message fields.
 */
package com.h3c.app.sdk.msg;

public class HttpGetMessage extends HttpMessage {
    public String param;
    public HttpGetMessage(String param) {
        this.param = param;
    }
}
