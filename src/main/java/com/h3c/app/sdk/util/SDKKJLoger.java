package com.h3c.app.sdk.util;

/**
 * Forwards non-null messages to the log file only while enabled is true, which it is not by
 * default.
 */
public final class SDKKJLoger {

    public static boolean enabled = false;

    public static final void log(String message) {
        if (message == null) {
            return;
        }
        if (enabled) {
            SDKLogFileMgr.writeLog(message, null);
        }
    }

}
