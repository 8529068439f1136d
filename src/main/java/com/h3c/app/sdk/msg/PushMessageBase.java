/*
 * Fields shared by push messages: the push type and gwSn.
 */
package com.h3c.app.sdk.msg;

public class PushMessageBase {
    public ReceiveMsgTypeEnum msgPushType;
    public String gwSn;
}
