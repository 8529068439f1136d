/*
 * Keeps sessions in a static map keyed by nickname. Both static methods synchronize on the class,
 * so lookups and inserts do not interleave.
 */
package com.h3c.app.sdk.esps;

import java.util.HashMap;
import java.util.Map;

public class EspsMemoryData {

    /// 会话超时时间
    public static long sessionTimeoutMillis = 10 * 60 * 1000;

    public static long sessionCleanupMillis = 500000;

    private static Map<String, EspsSessionData> sessionMap = new HashMap<String, EspsSessionData>();

    public static synchronized EspsSessionData getSession(String nickname) {

        if (sessionMap != null) {
            //如果有一个一个session，则返回它，否则返回空
            return sessionMap.get(nickname);
        }
        return null;
    }

    public static synchronized void addSession(String nickname, String sessionKey) {
        if (nickname == null || nickname.equals("") || sessionKey == null || sessionKey.equals("")) {
            //不是合法的session，什么都不做
            return;
        }
        if (sessionMap == null) {
            sessionMap = new HashMap<String, EspsSessionData>();
        }
        EspsSessionData newSession = new EspsSessionData();
        newSession.init(nickname);
        newSession.setSessionKey(sessionKey);
        newSession.setLastAccessTime(System.currentTimeMillis());
        // Replaces any earlier session for the same nickname, so each nickname holds at most one
        // session, stamped with the time it was added.
        sessionMap.put(nickname, newSession);
    }
}
