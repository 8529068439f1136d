/*
 * Serializable bean for a websocket message body, holding an operation type, task id, text, user
 * name, gateway serial and optional device type. Fields can be set one at a time or through three
 * constructors that each fill more of them. The nested SendTypeEnum pairs named send kinds with
 * fixed integer codes, read back through getIndex.
 */
package com.h3c.app.sdk.msg;

import java.io.Serializable;

public class WebsocketMessageBody implements Serializable{

    private String taskId;
    private String userName;
    /**
     * Primitive int, so it reads 0 when no constructor or setter has set it.
     */
    private int optType;
    private String message;
    private String gwSn;
    /**
     * Boxed Integer, so it can be null; only the six-argument constructor sets it.
     */
    private Integer deviceType;

    /**
     * Leaves every reference field null and optType at 0.
     */
    public WebsocketMessageBody() {
    }

    public Integer getDeviceType() {
        return deviceType;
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

    public String getTaskId() {
        return taskId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets only optType, userName and gwSn; taskId, message and deviceType stay null.
     */
    public WebsocketMessageBody(int optType,String userName,String gwSn){
        this.optType = optType;
        this.userName = userName;
        this.gwSn = gwSn;
    }
    public WebsocketMessageBody(int optType, String taskId, String message, String userName, String gwSn) {
        this.optType = optType;
        this.taskId = taskId;
        this.message = message;
        this.userName = userName;
        this.gwSn = gwSn;
    }

    public WebsocketMessageBody(int optType, String taskId, String message, String userName, String gwSn,Integer deviceType) {
        this.optType = optType;
        this.taskId = taskId;
        this.message = message;
        this.userName = userName;
        this.gwSn = gwSn;
        this.deviceType = deviceType;
    }


    /**
     * The codes are 0, 13, 25 and 14, so declaration order differs from numeric order and
     * ordinal() never equals getIndex() except for HEART_MSG.
     */
    public enum SendTypeEnum{

        HEART_MSG(0),
        NOTIFY_SERVER_CUR_GWSN(13),
        NOTIFY_SERVER_CUR_GWSN_MAGIC(25),
        FORWARD_MSG(14);

        private SendTypeEnum(int index) {
            this.index = index;
        }
        private int index;

        public int getIndex() {
            return index;
        }

        /**
         * Changes the code on the shared enum constant, so every later getIndex call on that
         * constant in the JVM sees the new value.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

}
