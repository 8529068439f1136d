/*
 * Serializable record of one device seen by the router, holding addressing, link, rate, access
 * control, acceleration and display fields, plus the nested AccessMode enum that converts between
 * the numeric userAccessMode value and its text label. Identity rests on ip and mac alone: equals
 * and hashCode ignore every other field, so a record refreshed with new rates or names still
 * matches the earlier record for the same address pair. Boxed fields such as rssi, receiveBytes,
 * userChannel and userNegotiation stay null until set, while primitive ones default to 0 or false.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

/*
 * 保存上网设备信息
 */
public class AccessUserInfo implements Serializable {
    /**
     * The three link types each carry an index and a label. Indexes 0, 1 and 2 line up with the
     * values listed for userAccessMode, so AccessMode.valueOf(getUserAccessMode()) gives the
     * matching mode.
     */
    public enum AccessMode{
        MODE_ETH(0,"ETH"),MODE_2P4G(1,"2.4G"),MODE_5G(2,"5G");
        int index;
        String mode;
        private AccessMode(int index,String mode){
            this.index = index;
            this.mode = mode;
        }

        /**
         * Searches the three constants by index. This overloads the enum's built-in
         * valueOf(String) rather than replacing it, so passing a string still calls the built-in
         * lookup, which throws on an unknown name.
         */
        public static AccessMode valueOf(int index){
            for (AccessMode mode : AccessMode.values()) {
                if (mode.index == index) {
                    return mode;
                }
            }
            // Any index outside 0 to 2, e.g. 3 or -1, falls back to MODE_ETH, so unknown values
            // show as wired instead of failing.
            return MODE_ETH;
        }

        public static AccessMode valueOfMode(String mode){
             for (AccessMode accessMode : AccessMode.values()) {
                    // Matches the label without regard to case, so 5g finds MODE_5G. A null
                    // argument matches nothing and, like any unknown label, yields MODE_ETH.
                    if (accessMode.mode.equalsIgnoreCase(mode)) {
                        return accessMode;
                    }
                }
            return MODE_ETH;
        }

        public int getIndex() {
            return index;
        }

        public String getMode() {
            return mode;
        }
    }
    private String mac; //登录设备MAC地址
    private String ip; //登录设备IP地址
    private boolean online;//该设备是否在线
    private String name; //设备名称
    private String typeUrl;
    private String modelUrl;
    private String brandUrl;
    private String typeOfflineUrl;
    private String modelOfflineUrl;
    private String brandOfflineUrl;
    private String wirelessAllowCtrl;//是否允许该设备使用2.4/5GWiFi
    private String lastOnLineTime; //最后在线时间
    /**
     * Rates are ints here, while AccessUserSpeedInfo holds them as strings, so moving values
     * between the two needs a conversion.
     */
    private int txRate;//上行速率
    private int rxRate;//下行速率
    /**
     * Stores the raw index; convert it with AccessMode.valueOf(int) to get a mode and its label.
     */
    private int userAccessMode;//用户接入方式 0为有线 1 2.4G 2 5G
    /**
     * Boxed, so null means no reading. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer rssi;//LinkRssi
    private String internetAllowCtrl; //是否允许该设备访问外网 allow/forbid/nonsupport
    private Long receiveBytes;
    private Integer userChannel;//用户当前信道
    private Integer userNegotiation;//用户协商的速率
    private String userAccessPoint;//用户接入的AP
    private String deviceBrand;//设备品牌信息
    private boolean gameAccelerator;//该用户是否正在使用游戏加速
    private boolean videoAccelerator;//该用户是否正在使用视频加速
    /**
     * The explicit 0 equals the int default. gameAccelerator is a separate boolean, and nothing
     * here ties the two together.
     */
    private int gameAcctype = 0;
    /**
     * Integer rather than boolean, so these can be null as well as hold a number; check before
     * unboxing.
     */
    private Integer isWifi6Dev;
    private Integer isWifi7Dev;
    private int onlineTime;
    private int sign;
    private String userSetType;//用户设置的设备类型
    private String userSetBrand;//用户设置的品牌
    private String userSetModel;//用户设置的手机型号
    /**
     * Leaves every field at its default, so both identity fields start null.
     */
    public AccessUserInfo(){
    }
    /**
     * A record built with only a MAC has a null ip, so it equals only records whose ip is also
     * null. Use the two-argument form to match a record that has an address.
     */
    public AccessUserInfo(String mac){
        this.mac = mac;
    }
    public AccessUserInfo(String mac,String ip){
        this.mac = mac;
        this.ip = ip;
    }

    public boolean isGameAccelerator() {
        return gameAccelerator;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isVideoAccelerator() {
        return videoAccelerator;
    }

    public int getGameAcctype() {
        return gameAcctype;
    }

    public String getInternetAllowCtrl() {
        return internetAllowCtrl;
    }

    public String getIp() {
        return ip;
    }

    public Integer getIsWifi6Dev() {
        return isWifi6Dev;
    }

    public Integer getIsWifi7Dev() {
        return isWifi7Dev;
    }

    public String getLastOnLineTime() {
        return lastOnLineTime;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public Long getReceiveBytes() {
        return receiveBytes;
    }

    public Integer getRssi() {
        return rssi;
    }

    public int getRxRate() {
        return rxRate;
    }

    public int getSign() {
        return sign;
    }

    public int getTxRate() {
        return txRate;
    }

    public int getUserAccessMode() {
        return userAccessMode;
    }

    public String getUserAccessPoint() {
        return userAccessPoint;
    }

    public Integer getUserChannel() {
        return userChannel;
    }

    public Integer getUserNegotiation() {
        return userNegotiation;
    }

    public String getWirelessAllowCtrl() {
        return wirelessAllowCtrl;
    }

    public void setGameAccelerator(boolean gameAccelerator) {
        this.gameAccelerator = gameAccelerator;
    }

    public void setGameAcctype(int gameAcctype) {
        this.gameAcctype = gameAcctype;
    }

    public void setInternetAllowCtrl(String internetAllowCtrl) {
        this.internetAllowCtrl = internetAllowCtrl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsWifi6Dev(Integer isWifi6Dev) {
        this.isWifi6Dev = isWifi6Dev;
    }

    public void setIsWifi7Dev(Integer isWifi7Dev) {
        this.isWifi7Dev = isWifi7Dev;
    }

    public void setLastOnLineTime(String lastOnLineTime) {
        this.lastOnLineTime = lastOnLineTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setReceiveBytes(Long receiveBytes) {
        this.receiveBytes = receiveBytes;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setRxRate(int rxRate) {
        this.rxRate = rxRate;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setTxRate(int txRate) {
        this.txRate = txRate;
    }

    public void setUserAccessMode(int userAccessMode) {
        this.userAccessMode = userAccessMode;
    }

    public void setUserAccessPoint(String userAccessPoint) {
        this.userAccessPoint = userAccessPoint;
    }

    public void setUserChannel(Integer userChannel) {
        this.userChannel = userChannel;
    }

    public void setUserNegotiation(Integer userNegotiation) {
        this.userNegotiation = userNegotiation;
    }

    public void setVideoAccelerator(boolean videoAccelerator) {
        this.videoAccelerator = videoAccelerator;
    }

    public void setWirelessAllowCtrl(String wirelessAllowCtrl) {
        this.wirelessAllowCtrl = wirelessAllowCtrl;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getTypeOfflineUrl() {
        return typeOfflineUrl;
    }

    public String getModelOfflineUrl() {
        return modelOfflineUrl;
    }

    public String getBrandOfflineUrl() {
        return brandOfflineUrl;
    }

    public void setTypeOfflineUrl(String typeOfflineUrl) {
        this.typeOfflineUrl = typeOfflineUrl;
    }

    public void setModelOfflineUrl(String modelOfflineUrl) {
        this.modelOfflineUrl = modelOfflineUrl;
    }

    public void setBrandOfflineUrl(String brandOfflineUrl) {
        this.brandOfflineUrl = brandOfflineUrl;
    }

    public String getUserSetType() {
        return userSetType;
    }

    public String getUserSetBrand() {
        return userSetBrand;
    }

    public String getUserSetModel() {
        return userSetModel;
    }

    public void setUserSetType(String userSetType) {
        this.userSetType = userSetType;
    }

    public void setUserSetBrand(String userSetBrand) {
        this.userSetBrand = userSetBrand;
    }

    public void setUserSetModel(String userSetModel) {
        this.userSetModel = userSetModel;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Computes 31 * hash(ip) + hash(mac), with null as 0; e.g. ip null and mac null give 0.
        // Changing ip or mac after the object goes into a hash set or becomes a map key strands
        // the entry.
        hashCode = hashCode * 31 + (ip != null ? ip.hashCode() : 0);
        hashCode = hashCode * 31 + (mac != null ? mac.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass, or an AccessUserBaseInfo with the same address
        // pair, is never equal.
        if (obj == null || obj.getClass() != AccessUserInfo.class) {
            return false;
        }

        AccessUserInfo rhs = (AccessUserInfo) obj;

        // Both null counts as equal; one null does not.
        boolean isIpEqual = this.ip != null ? this.ip.equals(rhs.ip) : rhs.ip == null;
        boolean isMacEqual = this.mac != null ? this.mac.equals(rhs.mac) : rhs.mac == null;
        return isIpEqual && isMacEqual;
    }
}
