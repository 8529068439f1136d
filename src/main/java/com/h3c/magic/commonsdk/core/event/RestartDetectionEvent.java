/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName RestartDetectionEvent
 */
public class RestartDetectionEvent {
    public RestartDetectionEvent() {
    }
}
