/*
 * Shape of an incoming websocket text message, filled by Gson in the listener's onMessage. Only
 * optType is inspected there, compared against HEART_MSG's index to spot heartbeats.
 */
package com.h3c.app.net.websocket;

import java.io.Serializable;

public class ReceivedMessageEntity implements Serializable {
    /**
     * Indices are optType codes; setIndex changes the one shared constant for every user of the
     * enum.
     */
    public static enum ReceiveTypeEnum {
        HEART_MSG(0),
        FORWARD_MSG(2),
        ALARM_OR_DEVUPDATE_MSG(12),
        CLOUD_PARSE_WRONG_MSG(14),
        USERPASSWORD_MODIFY_MSG(16);

        private ReceiveTypeEnum(int index) {
            this.index = index;
        }

        private int index;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Stays 0 when the JSON has no optType, because Gson builds the object through the no-argument
     * constructor. Such a message therefore matches HEART_MSG (0) and refreshes the heartbeat
     * time.
     */
    private int optType;

    private String taskId;

    private String result;

    private int retCode;
    
    private String gwSn;
    
    private String message;

    public ReceivedMessageEntity() {
    }
    
    public String getGwSn() {
        return gwSn;
    }

    public String getMessage() {
        return message;
    }

    public int getOptType() {
        return optType;
    }

    public String getResult() {
        return result;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    
    /**
     * Fills only the first three fields; retCode stays 0 and gwSn and message stay null.
     */
    public ReceivedMessageEntity(int optType, String taskId, String result) {
        this.optType = optType;
        this.taskId = taskId;
        this.result = result;
    }

}
