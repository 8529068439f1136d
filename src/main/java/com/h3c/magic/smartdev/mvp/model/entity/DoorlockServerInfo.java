package com.h3c.magic.smartdev.mvp.model.entity;

/**
 * The cloud address a door lock registers with, sent to the lock inside DoorlockRegisterInfo.
 */
public class DoorlockServerInfo {

    private String host;

    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
