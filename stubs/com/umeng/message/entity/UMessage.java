// Stand-in for the Umeng push service's message (com.umeng.message.entity in com.umeng.umsdk:push,
// an outside service that can't be reached here; see PushAgent): the members the app reads.
package com.umeng.message.entity;

public class UMessage {

    /** True for a tap on the notification, false when it was dismissed. */
    public boolean clickOrDismiss;
    public String title;
    /** The app's own payload, JSON. */
    public String custom;
}
