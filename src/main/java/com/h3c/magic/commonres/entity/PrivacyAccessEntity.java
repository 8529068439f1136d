/*
 * Serializable holder for a start and an end reading time stored as long values, plus a list of
 * token strings; the getters and setters store and return the same references without copying or
 * checks.
 */
package com.h3c.magic.commonres.entity;

import java.io.Serializable;
import java.util.List;

public class PrivacyAccessEntity implements Serializable {

    private long startReadTime;
    private long endReadTime;
    private List<String> tokenList;

    public long getEndReadTime() {
        return endReadTime;
    }

    public long getStartReadTime() {
        return startReadTime;
    }

    public List<String> getTokenList() {
        return tokenList;
    }

    public void setEndReadTime(long endReadTime) {
        this.endReadTime = endReadTime;
    }

    public void setStartReadTime(long startReadTime) {
        this.startReadTime = startReadTime;
    }

    public void setTokenList(List<String> tokenList) {
        this.tokenList = tokenList;
    }
}
