/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 跳转到我的fragment事件
 */
public class JumpToMyFragmentEvent {
    public JumpToMyFragmentEvent() {
    }
}
