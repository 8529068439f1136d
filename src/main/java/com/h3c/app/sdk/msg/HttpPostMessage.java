/*
 * Adds the request body string to the shared HTTP message fields.
 */
package com.h3c.app.sdk.msg;

public class HttpPostMessage extends HttpMessage {
    public String body;
    public HttpPostMessage(String body) {
        this.body = body;
    }

}
