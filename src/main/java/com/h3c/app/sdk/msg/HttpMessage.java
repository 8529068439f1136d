/*
 * Adds url, headers and the httpId that replies are matched by.
 */
package com.h3c.app.sdk.msg;

public class HttpMessage extends Message {
    public String url;
    public String headers;
    public String httpId;
}
