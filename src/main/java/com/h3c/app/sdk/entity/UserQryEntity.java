/*
 * Holds the response code of a user-existence query. clone copies through the superclass and,
 * after logging, returns null when that copy is refused.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 用户是否存在实体类
 */
public class UserQryEntity extends CallResultEntity {

    //响应的代码
    private int msgCode;

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(String.valueOf(UserQryEntity.class) + " clone exception!");
        }
        return obj;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }
}
