/*
 * Event carrying a badge count and optional text; the one-argument constructor leaves text null.
 */
package com.h3c.magic.commonsdk.core.event;

public class BadgeEvent {
    public int count;
    public String text;

    public BadgeEvent(int count) {
        this.count = count;
    }
    public BadgeEvent(int count, String text) {
        this.count = count;
        this.text = text;
    }
}
