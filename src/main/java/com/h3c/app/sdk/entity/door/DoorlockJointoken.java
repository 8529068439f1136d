/*
 * Holds three values read together: a token string, a domain string and an integer port. They are
 * set and read through plain accessors with no validation, and start as null, null and 0.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

public class DoorlockJointoken extends CallResultEntity {

    private String certToken;
    private String domain;
    /**
     * Any int is kept as given; there is no check against the 0 to 65535 port range.
     */
    private int port;

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getCertToken() {
        return certToken;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getDomain() {
        return domain;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getPort() {
        return port;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param certToken
     *            void
     * 
     */
    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param domain
     *            void
     * 
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param port
     *            void
     * 
     */
    public void setPort(int port) {
        this.port = port;
    }

}
