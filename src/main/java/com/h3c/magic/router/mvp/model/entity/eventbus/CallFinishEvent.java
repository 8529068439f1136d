/*
 * An event with no fields, so only its type carries meaning to a receiver.
 */
package com.h3c.magic.router.mvp.model.entity.eventbus;

public class CallFinishEvent {
    public CallFinishEvent() {
    }
}
