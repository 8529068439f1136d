/*
 * Plain holder for one session's key and last access time. EspsMemoryData fills both when it adds
 * a session, taking the time from System.currentTimeMillis.
 */
package com.h3c.app.sdk.esps;

public class EspsSessionData {
    private String sessionKey;
    // 最后访问时间
    private long lastAccessTime;

    public void init(String sessionNickName) {
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLastAccessTime(long time) {
        lastAccessTime = time;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

}
