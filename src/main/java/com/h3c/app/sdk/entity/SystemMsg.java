/*
 * Describes one system notification: its id, creation time, content, status, unique id, cover
 * image, title and detail link. Two messages count as the same when their msgId matches, and
 * hashCode follows the same field, so collections of these objects deduplicate by msgId only.
 * clone copies through the superclass clone and yields null instead of throwing when copying is
 * refused.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 
 * 系统消息实体类
 * 
 */
public class SystemMsg extends CallResultEntity {
    /**
     * 消息记录id
     */
    private int msgId;
    /**
     * 消息创建时间
     */
    private String msgTime;
    /**
     * 消息通知内容
     */
    private String content;
    /**
     * 消息状态
     */
    private int status;
    /**
     * 消息唯一标识
     */
    private String uniqueId;
    private String coverUrl;
    private String title;
    private String detailUrl;

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * 浅拷贝方法，失败时返回null
     * 
     * @return SystemMsg object
     */
    @Override
    public SystemMsg clone() {
        SystemMsg systemMsg = null;
        try {
            // Relies on the clone chain through CallResultEntity. If that throws
            // CloneNotSupportedException, the failure is only logged and the method returns null,
            // so callers must check the result.
            systemMsg = (SystemMsg) super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(String.valueOf(SystemMsg.class) + " clone exception!");
        }
        return systemMsg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class classObj = obj.getClass();
        // Exact class comparison, so a subclass with the same msgId is not equal.
        if (SystemMsg.class != classObj) {
            return false;
        }
        SystemMsg target = (SystemMsg) obj;
        return this.msgId == target.msgId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Adds 31 to msgId, so msgId 5 gives 36; equal ids always give equal hashes, matching
        // equals.
        return prime + msgId;
    }
}
