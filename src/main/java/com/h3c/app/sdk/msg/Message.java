/*
 * Fields common to queued requests: type tag, callback and timeout.
 */
package com.h3c.app.sdk.msg;

public class Message {
    public String requestType;
    public CallBack callBack;
    public int timeout;
}
