/*
 * Holds log entries, one LogInfo each, with module, level, time and message as strings.
 */
package com.h3c.app.sdk.entity.esps.system;

import java.util.List;

public class EspsSystemLogEntity {
    public List<LogInfo> list;


    public static class LogInfo {
        public String module;
        public String level;
        public String time;
        public String message;
    }
}
