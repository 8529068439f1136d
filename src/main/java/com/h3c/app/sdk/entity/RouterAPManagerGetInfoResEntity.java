/*
 * Response holding the details of one AP as plain fields: addresses, name, serial, firmware and
 * model strings, int capability flags and status codes, and the radio settings for the 2.4G and 5G
 * bands. The class adds no logic beyond accessors and a typed clone. It stores the codes as given
 * and never maps them to meanings or checks them against each other. The capability flags, such as
 * apReset and ledState, are not linked in code to the settings they describe.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP设备信息获取响应实体
 **/
public class RouterAPManagerGetInfoResEntity  extends CloneObject{
    String apIp;//AP的IP
    String apMac;//AP的MAC地址
    String apName;//设备命名
    int apReset;//是否支持快速重启
    int apSearch;//是否支持查找
    String apSn;//设备出厂时分配的唯一标识符号
    int apStatus;// 设备连接状态
    int apType;//  设备类型
    String currentVersion;//当前固件版本号
    String deviceType;//设备型号
    int dualbandSync;//2.4g/5G的SSID和密码是否同步
    int ledState;//是否支持关闭指示灯
    /**
     * One string carries both uplink/downlink rates and the LAN negotiation result; this class
     * stores it as received and does no parsing.
     */
    String portStatus;//端口的上下行速率，包含LAN口的协商结果
    /**
     * The four wifi5G fields mirror the four 2.4G fields below (bandwidth, channel, power,
     * status), so code that handles one band usually needs the same change for the other.
     */
    int wifi5GBandWidth;//5G频率带宽
    int wifi5GChannel;//5G频率信道编号
    int wifi5GPower;//5G频率发射功率级别
    int wifi5GStatus;//5G频率启用\停用wifi端口
    int wifiBandWidth;//2.4G频率带宽
    int wifiChannel;// 2.4G频率信道编号
    int wifiPower;//2.4G频率发射功率级别
    int wifiStatus;//2.4G频率启用\停用wifi端口

    /**
     * Getters return the stored values unchanged; string fields may be null and int fields read 0
     * until a setter runs.
     */
    public String getApIp() {
        return apIp;
    }

    public String getApMac() {
        return apMac;
    }

    public String getApName() {
        return apName;
    }

    public int getApReset() {
        return apReset;
    }

    public int getApSearch() {
        return apSearch;
    }

    public String getApSn() {
        return apSn;
    }

    public int getApStatus() {
        return apStatus;
    }

    public int getApType() {
        return apType;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getDualbandSync() {
        return dualbandSync;
    }

    public int getLedState() {
        return ledState;
    }

    public String getPortStatus() {
        return portStatus;
    }

    public int getWifi5GBandWidth() {
        return wifi5GBandWidth;
    }

    public int getWifi5GChannel() {
        return wifi5GChannel;
    }

    public int getWifi5GPower() {
        return wifi5GPower;
    }

    public int getWifi5GStatus() {
        return wifi5GStatus;
    }

    public int getWifiBandWidth() {
        return wifiBandWidth;
    }

    public int getWifiChannel() {
        return wifiChannel;
    }

    public int getWifiPower() {
        return wifiPower;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    /**
     * Setters accept any value, including null strings and codes outside the expected ranges; no
     * setter checks one field against another.
     */
    public void setApIp(String apIp) {
        this.apIp = apIp;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public void setApReset(int apReset) {
        this.apReset = apReset;
    }

    public void setApSearch(int apSearch) {
        this.apSearch = apSearch;
    }

    public void setApSn(String apSn) {
        this.apSn = apSn;
    }

    public void setApStatus(int apStatus) {
        this.apStatus = apStatus;
    }

    public void setApType(int apType) {
        this.apType = apType;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDualbandSync(int dualbandSync) {
        this.dualbandSync = dualbandSync;
    }

    public void setLedState(int ledState) {
        this.ledState = ledState;
    }

    public void setPortStatus(String portStatus) {
        this.portStatus = portStatus;
    }

    public void setWifi5GBandWidth(int wifi5GBandWidth) {
        this.wifi5GBandWidth = wifi5GBandWidth;
    }

    public void setWifi5GChannel(int wifi5GChannel) {
        this.wifi5GChannel = wifi5GChannel;
    }

    public void setWifi5GPower(int wifi5GPower) {
        this.wifi5GPower = wifi5GPower;
    }

    public void setWifi5GStatus(int wifi5GStatus) {
        this.wifi5GStatus = wifi5GStatus;
    }

    public void setWifiBandWidth(int wifiBandWidth) {
        this.wifiBandWidth = wifiBandWidth;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    /**
     * Narrows the return type to this class so callers need no cast. It leaves all copying to
     * CloneObject.clone; the cast throws ClassCastException if that method returns an object of
     * another type.
     */
    @Override
    protected RouterAPManagerGetInfoResEntity clone() {
        return (RouterAPManagerGetInfoResEntity) super.clone();
    }
}
