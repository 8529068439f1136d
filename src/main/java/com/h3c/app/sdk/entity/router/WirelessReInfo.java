package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p>无线中继的信息实体</p>
 * 
 */
public class WirelessReInfo {
    /**
     * encryptMode defaults to 0, and unlike PppoeInfo and StaticInfo, this class defines no
     * clone().
     */
    private int encryptMode;
    //wifi名称
    private String wifiSsid;
    /**
     * The SSID and password are plain strings that stay null until set.
     */
    private String wifiPwd;
    /**
     * 获取 wifiSsid
     * 
     * @return the wifiSsid
     */
    public String getWifiSsid() {
        return wifiSsid;
    }
    /**
     * 获取 wifiPwd
     * 
     * @return the wifiPwd
     */
    public String getWifiPwd() {
        return wifiPwd;
    }
    /**
     * 设定 wifiSsid 
     * 
     * @param wifiSsid the wifiSsid to set
     */
    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
    /**
     * 设定 wifiPwd 
     * 
     * @param wifiPwd the wifiPwd to set
     */
    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
    /**
     * 获取 encryptMode
     * 
     * @return the encryptMode
     */
    public int getEncryptMode() {
        return encryptMode;
    }
    /**
     * 设定 encryptMode 
     * 
     * @param encryptMode the encryptMode to set
     */
    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }

}
