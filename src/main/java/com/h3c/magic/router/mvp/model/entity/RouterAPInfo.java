/*
 * Holds one access point's reported state: identity (serial, model, MAC, IP, firmware), status,
 * link and type codes, the status, power and channel of both the 2.4G and 5G radios, online AP
 * count, role, signal, mode and upgrade text. Each field has a plain setter and getter with no
 * checks and no derived values. Fields declared without private can also be written directly by
 * any class in this package, bypassing the setters. The two nested enums give display labels to
 * small int codes, and powerTypeEnum also offers a static lookup from code to label.
 */
package com.h3c.magic.router.mvp.model.entity;

public class RouterAPInfo {
    /**
     * sn设备序列号
     */
    private String serialNumber;
    /**
     * 设备状态
     */
    private int apStatus;
    /**
     * 连接状态
     */
    int linkStatus;
    /**
     * 主从ap类型
     */
    private int apType;
    /**
     * 设备型号
     */
    private String deviceType;
    /**
     * wifi状态
     */
    int wifiStatus;
    /**
     * 功率
     */
    int wifiPower;
    /**
     * wifi信道
     */
    int wifiChannel;
    /**
     * 5g网络状态
     */
    int wifi5GStatus;
    /**
     * 5g功率
     */
    int wifi5GPower;
    /**
     * 5g信道
     */
    int wifi5GChannel;
    /**
     * ap在线数量
     */
    int apCount;
    /**
     * ap角色
     */
    int apRole;
    /**
     * ap版本升级信息
     */
    String upgradeInfo;

    /**
     * ap信号强度
     */
    int signal;

    /**
     * ap路由模式
     */
    int mode;

    /**
     * MAC 地址-AP
     */
    private String macAddress;

    /**
     * IP地址-AP
     */
    private String ipAddress;

    /**
     * 固件版本-AP
     */
    private String firmwareVersion;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * The parameter is named productType but it fills deviceType, which getDeviceType returns.
     */
    public void setDeviceType(String productType) {
        this.deviceType = productType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * 0-当前设备非在线状态异常
     * 1-在线，网络连接正常
     * 2-在线，网络连接异常
     * 3-在线，正在连接网络
     */
    public int getApStatus() {
        return apStatus;
    }

    /**
     * 0 主ap，1 从ap 2，原始从ap
     */
    public int getApType() {
        return apType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Each radio has its own status, power and channel trio, wifiStatus, wifiPower and wifiChannel
     * for 2.4G and the wifi5G fields for 5G. They are stored and returned separately with no
     * shared logic.
     */
    public void setWifi5GChannel(int wifi5GChannel) {
        this.wifi5GChannel = wifi5GChannel;
    }

    public int getApRole() {
        return apRole;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public int getWifi5GStatus() {
        return wifi5GStatus;
    }

    public int getWifi5GChannel() {
        return wifi5GChannel;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public int getWifiPower() {
        return wifiPower;
    }

    public int getWifiChannel() {
        return wifiChannel;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setApType(int apType) {
        this.apType = apType;
    }

    /**
     * linkStatus is package-visible, so this can return a value assigned directly in this package
     * without going through setLinkStatus.
     */
    public int getLinkStatus() {
        return linkStatus;
    }

    public void setApRole(int apRole) {
        this.apRole = apRole;
    }

    public void setWifi5GPower(int wifi5GPower) {
        this.wifi5GPower = wifi5GPower;
    }

    public void setApCount(int apCount) {
        this.apCount = apCount;
    }

    public void setWifi5GStatus(int wifi5GStatus) {
        this.wifi5GStatus = wifi5GStatus;
    }

    /**
     * Returns the stored int exactly as set. No unit, scale or range is applied here.
     */
    public int getSignal() {
        return signal;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public int getWifi5GPower() {
        return wifi5GPower;
    }

    public int getApCount() {
        return apCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLinkStatus(int linkStatus) {
        this.linkStatus = linkStatus;
    }

    public void setApStatus(int apStatus) {
        this.apStatus = apStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public void reserveUpgradeInfo(String upgradeInfo) {

    }

    public void reserveMeshLevel(int meshLevel) {

    }

    /**
     * getName returns the short label, not the constant name. There is no code-to-constant lookup
     * here, so matching an int code means looping over values() and comparing getIndex.
     */
    public enum switchTypeEnum {
        //1-关、2-开、3-不支持
        CLOES("关", 1),
        OPEN("开", 2),
        UNSUPPORT("不支持", 3);
        private String label;
        private int index;

        switchTypeEnum(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return label;
        }
    }

    /**
     * Index follows declaration order from 1 to 3, and each label is a display word shown in place
     * of the number.
     */
    public enum powerTypeEnum {
        //1-大，2-中、3-小
        STRONG("穿墙", 1),
        NORMAL("经典", 2),
        WEAK("睡眠", 3);

        private String label;
        private int index;

        powerTypeEnum(String label, int index) {
            this.label = label;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return label;
        }

        /**
         * Static overload of getName that maps a power code to its label by scanning values().
         * getName(2) returns NORMAL's label, and any code outside 1 to 3, such as 0, returns the
         * empty string, so the result is never null.
         */
        public static String getName(int power) {
            for (powerTypeEnum type : values()) {
                if (type.getIndex() == power) {
                    return type.getName();
                }
            }
            return "";
        }
    }
}
