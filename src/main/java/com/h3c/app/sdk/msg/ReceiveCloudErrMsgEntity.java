/*
 * JSON shape of a cloud error reply: the return code passed to onFailure and the taskId that
 * identifies the pending request.
 */
package com.h3c.app.sdk.msg;

public class ReceiveCloudErrMsgEntity extends ReceivedMessageBase {
    private int retCode;
    private String taskId;

    public int getRetCode() {
        return retCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
