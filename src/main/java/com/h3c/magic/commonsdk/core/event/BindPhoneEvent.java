package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName BindPhoneEvent
 * @Descripe 绑定手机event消息
 */
public class BindPhoneEvent {
    /**
     * Marker event with no payload; posting it is the whole message.
     */
    public BindPhoneEvent() {
    }
}
