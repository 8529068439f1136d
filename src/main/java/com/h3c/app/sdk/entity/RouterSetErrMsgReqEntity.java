/*
 * Request body with an int upload-start value and a user id string. The typed clone casts the
 * CloneObject result.
 */
package com.h3c.app.sdk.entity;

public class RouterSetErrMsgReqEntity extends CloneObject {
    /**
     * Fields are package-private and default to 0 and null until set.
     */
    int upLoadStart;
    String userId;

    public int getUpLoadStart() {
        return this.upLoadStart;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUpLoadStart(int upLoadStart) {
        this.upLoadStart = upLoadStart;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RouterSetErrMsgReqEntity clone() {
        return (RouterSetErrMsgReqEntity) super.clone();
    }
}
