/*
 * Holds the fields sent to the push server as JSON; SendMsgRun fills one per request and
 * serializes it with Gson, which names the JSON keys after these fields.
 */
package com.h3c.app.sdk.http;

import java.io.Serializable;

/**
 * websocket向服务器发送的json entity
 */
public class SendedMessageEntity implements Serializable {

    /**
     * One of the SendTypeEnum indexes; the heartbeat probe the connection thread sends as a raw
     * string uses 0, matching HEART_MSG.
     */
    private int optType;

    private String userName;

    private String gwSn;

    /**
     * Twelve random characters plus a 4-digit index; the handler reads the index from the taskId
     * in a reply to find the pending task.
     */
    private String taskId;

    private String message;

    /**
     * An Integer, so it can stay unset; SendMsgRun sets it to RemotePushService.productType.
     */
    private Integer deviceType;

    public SendedMessageEntity() {

    }

    /**
     * Leaves taskId, message and deviceType unset.
     */
    public SendedMessageEntity(int optType, String userName, String gwSn){
        this.optType = optType;
        this.userName = userName;
        this.gwSn = gwSn;
    }

    public SendedMessageEntity(int optType, String taskId, String message, String userName, String gwSn){
        this.optType = optType;
        this.taskId = taskId;
        this.message = message;
        this.userName = userName;
        this.gwSn = gwSn;
    }

    /**
     * The form SendMsgRun uses, with every field filled in.
     */
    public SendedMessageEntity(int optType, String taskId, String message, String userName, String gwSn, Integer deviceType){
        this.optType = optType;
        this.taskId = taskId;
        this.message = message;
        this.userName = userName;
        this.gwSn = gwSn;
        this.deviceType = deviceType;
    }

    public Integer getDeviceType(){
        return deviceType;
    }

    public String getGwSn(){
        return gwSn;
    }

    public String getMessage(){
        return message;
    }

    public int getOptType(){
        return optType;
    }

    public String getTaskId(){
        return taskId;
    }

    public String getUserName(){
        return userName;
    }

    public void setDeviceType(Integer deviceType){
        this.deviceType = deviceType;
    }

    public void setGwSn(String gwSn){
        this.gwSn = gwSn;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setOptType(int optType){
        this.optType = optType;
    }

    public void setTaskId(String taskId){
        this.taskId = taskId;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    /**
     * Each index is the optType number written to the JSON: 0 heartbeat, 13 gateway SN report, 14
     * forwarded request, the only type whose reply is matched to a pending task.
     */
    public enum SendTypeEnum {
        /**
         * 心跳消息
         */
        HEART_MSG(0),
        /**
         * 上报当前的网关sn
         */
        NOTIFY_SERVER_CUR_GWSN(13), FORWARD_MSG(14);

        private int index;

        SendTypeEnum(int index){
            this.index = index;
        }

        public int getIndex(){
            return index;
        }

        public void setIndex(int index){
            this.index = index;
        }
    }
}
