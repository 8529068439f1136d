/*
 * Forwarded reply from the cloud. taskId pairs it with a request, and result holds its payload
 * string.
 */
package com.h3c.app.sdk.msg;

/**
 * 云端转发的应答，taskId 对应发出的请求
 */
public class ReceiveForwardMsgEntity extends ReceivedMessageBase {
    private String taskId;
    private String result;

    public String getTaskId() {
        return taskId;
    }

    public String getResult() {
        return result;
    }
}
