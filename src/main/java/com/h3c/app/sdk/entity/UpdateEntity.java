/*
 * Describes the result of a version check: the latest version on the server, a response code, the
 * release notes and the download address for that version. Values are stored as given, and the
 * version stays a string, so no comparison with the installed version happens here.
 */
package com.h3c.app.sdk.entity;

/**
 * 版本更新实体类
 */
public class UpdateEntity extends CallResultEntity {

    /**
     * 服务器最新版本
     */
    private String appBestVer;
    /**
     * 响应码
     */
    private int msgCode;
    /**
     * 版本更新日志
     */
    private String releaseNotes;
    /**
     * 最新版本下载地址
     */
    private String verURL;

    public String getAppBestVer() {
        return appBestVer;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getVerURL() {
        return verURL;
    }

    public void setAppBestVer(String appBestVer) {
        this.appBestVer = appBestVer;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setVerURL(String verURL) {
        this.verURL = verURL;
    }
}
