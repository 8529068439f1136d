/*
 * Carries the feature flags a gateway reports, each stored as an int, plus the supported Android
 * version as a string, on top of the call result fields from CallResultEntity. The fields have
 * package-private access and are reached through plain getters and setters. For two of the fields,
 * advancedSsid and autoChannel, both the getter and the setter come in two spellings that read and
 * write the same field. The nested ParseCapability class only holds one such entity in its
 * capability field.
 */
package com.h3c.app.sdk.entity;

/**
 * 网关Capability实体
 */
public class GwCapabilityEntity extends CallResultEntity {
    /**
     * 0接入模式， 其他为路由模式
     */
    int access;

    /**
     * 是否支持高级ssid
     */
    int advancedSsid;

    /**
     * 是否支持自动信道选择
     */
    int autoChannel;

    /**
     * 是否支持2.4Gwi-fi0关闭
     */
    int radio24G;

    /**
     * 是否支持2.4Gwi-fi定时关闭
     */
    int wifi24G;

    /**
     * 支持几个接入设备
     */
    int channel24G;

    /**
     * 是否支持5Gwi-fi0关闭
     */
    int radio5G;

    /**
     * 是否支持5Gwi-fi定时关闭
     */
    int wifi5G;

    /**
     * 支持几个接入设备
     */
    int channel5G;

    /**
     * 是否支持分离型2.4G、5G的独立设置
     */
    int ssid5G;

    /**
     * 是否支持本地dhcpserver
     */
    int dhcp;

    /**
     * pppoe上网方式
     */
    int pppoe;

    /**
     * 是否支持自动化联动
     */
    int scene;

    /**
     * 是否支持智能设备总实例上限
     */
    int smartdev;

    /**
     * 是否支持指示灯开关
     */
    int led;

    /**
     * 是否支持夜间指示灯自动关闭功能
     */
    int nightLed;

    /**
     * 是否支持wi-fi定时关闭（0：不支持；1：支持）
     */
    int timerWifi;

    /**
     * 是否支持无线中继
     */
    int wireRepeater;

    /**
     * 是否支持信号中继
     */
    int repeater;

    /**
     * 是否支持双频合一
     */
    int doubeBand;

    /**
     * 是否支持静态ip访问方式
     */
    int staticIp;

    /**
     * 是否支持指示灯定时关闭（0：不支持；1：支持）
     */
    int timer;

    /**
     * 是否zigbee主机
     */
    int zigbee;

    /**
     * 是否支持组播包多播包开关
     */
    int groupMc;

    /**
     * 支持手机<4.2
     * 值如下：
     * 0 <4.1
     * 1 <4.2
     * 2 <4.3
     * 3 <4.4
     * 4 >=4.4
     */
    String supportAndroidVer;

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Relies on the superclass clone. On CloneNotSupportedException it prints the stack
            // trace and returns null, so a caller must check the result for null before casting
            // it.
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            exception.printStackTrace();
        }
        return object;
    }

    /**
     * Returned as stored, with no mapping to a mode here. Under the field's zero test, any nonzero
     * value such as 2 still means routing mode.
     */
    public int getAccess() {
        return access;
    }

    /**
     * Alternate spelling of getAdvancedSsid; both read advancedSsid, so either name returns the
     * same value.
     */
    public int getAdvanceSsid() {
        return advancedSsid;
    }

    public int getAdvancedSsid() {
        return advancedSsid;
    }

    public int getAutoChannel() {
        return autoChannel;
    }

    /**
     * Alternate spelling of getAutoChannel; both return the single autoChannel field.
     */
    public int getAutochannel() {
        return autoChannel;
    }

    public int getChannel24G() {
        return channel24G;
    }

    public int getChannel5G() {
        return channel5G;
    }

    public int getDhcp() {
        return dhcp;
    }

    public int getDoubeBand() {
        return doubeBand;
    }

    public int getGroupMc() {
        return groupMc;
    }

    public int getLed() {
        return led;
    }

    public int getNightLed() {
        return nightLed;
    }

    public int getPppoe() {
        return pppoe;
    }

    public int getRadio24G() {
        return radio24G;
    }

    public int getRadio5G() {
        return radio5G;
    }

    public int getRepeater() {
        return repeater;
    }

    public int getScene() {
        return scene;
    }

    public int getSmartdev() {
        return smartdev;
    }

    public int getSsid5G() {
        return ssid5G;
    }

    public int getStaticIp() {
        return staticIp;
    }

    /**
     * Returned as the raw string: the codes 0 to 4 described on the field are neither parsed nor
     * range-checked here, and null comes back if it was never set.
     */
    public String getSupportAndroidVer() {
        return supportAndroidVer;
    }

    public int getTimer() {
        return timer;
    }

    public int getTimerWifi() {
        return timerWifi;
    }

    public int getWifi24G() {
        return wifi24G;
    }

    public int getWifi5G() {
        return wifi5G;
    }

    public int getWireRepeater() {
        return wireRepeater;
    }

    public int getZigbee() {
        return zigbee;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    /**
     * Writes the same field as setAdvancedSsid, so whichever of the two is called last decides the
     * value.
     */
    public void setAdvanceSsid(int advanceSsid) {
        this.advancedSsid = advanceSsid;
    }

    public void setAdvancedSsid(int advancedSsid) {
        this.advancedSsid = advancedSsid;
    }

    public void setAutoChannel(int autoChannel) {
        this.autoChannel = autoChannel;
    }

    /**
     * Writes the same field as setAutoChannel; the last call of either spelling wins.
     */
    public void setAutochannel(int autoChannel) {
        this.autoChannel = autoChannel;
    }

    /**
     * The parameter name is generic, but the value goes to channel24G; setChannel5G below does the
     * same for channel5G.
     */
    public void setChannel24G(int channel) {
        this.channel24G = channel;
    }

    public void setChannel5G(int channel) {
        this.channel5G = channel;
    }

    public void setDhcp(int dhcp) {
        this.dhcp = dhcp;
    }

    public void setDoubeBand(int doubeBand) {
        this.doubeBand = doubeBand;
    }

    public void setGroupMc(int groupMc) {
        this.groupMc = groupMc;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setNightLed(int nightLed) {
        this.nightLed = nightLed;
    }

    public void setPppoe(int pppoe) {
        this.pppoe = pppoe;
    }

    public void setRadio24G(int radio24G) {
        this.radio24G = radio24G;
    }

    public void setRadio5G(int radio5G) {
        this.radio5G = radio5G;
    }

    public void setRepeater(int repeater) {
        this.repeater = repeater;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSmartdev(int smartdev) {
        this.smartdev = smartdev;
    }

    public void setSsid5G(int ssid5G) {
        this.ssid5G = ssid5G;
    }

    public void setStaticIp(int staticIp) {
        this.staticIp = staticIp;
    }

    public void setSupportAndroidVer(String supportAndroidVer) {
        this.supportAndroidVer = supportAndroidVer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setTimerWifi(int timerWifi) {
        this.timerWifi = timerWifi;
    }

    public void setWifi24G(int wifi24G) {
        this.wifi24G = wifi24G;
    }

    public void setWifi5G(int wifi5G) {
        this.wifi5G = wifi5G;
    }

    public void setWireRepeater(int wireRepeater) {
        this.wireRepeater = wireRepeater;
    }

    public void setZigbee(int zigbee) {
        this.zigbee = zigbee;
    }

    /**
     * 内部解析类
     */
    public static class ParseCapability {
        /**
         * Package-private and null until setCapability is called.
         */
        GwCapabilityEntity capability;

        public GwCapabilityEntity getCapability() {
            return capability;
        }

        public void setCapability(GwCapabilityEntity capability) {
            this.capability = capability;
        }
    }
}
