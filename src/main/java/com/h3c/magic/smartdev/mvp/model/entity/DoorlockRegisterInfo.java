/*
 * Payload holding server connection details and a certification token; the add presenter fills it
 * from the join token and turns it into the JSON sent back to a discovered lock.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

public class DoorlockRegisterInfo {

    /**
     * 服务端信息
     */
    private DoorlockServerInfo serverInfo;

    /**
     * 认证信息
     */
    private String certToken;

    public String getCertToken() {
        return certToken;
    }

    public DoorlockServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public void setServerInfo(DoorlockServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
