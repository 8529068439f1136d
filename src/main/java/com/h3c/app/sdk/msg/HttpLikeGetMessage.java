/*
 * Shaped like HttpGetMessage, adding one param string to HttpMessage.
 */
package com.h3c.app.sdk.msg;

public class HttpLikeGetMessage extends HttpMessage {
    public String param;
    public HttpLikeGetMessage(String param) {
        this.param = param;
    }
}
