package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 * 
 * <p>引导设置路由器的上网方式和wifi(1049)的请求信息实体</p>
 * 
 */
public class GuideSetUnitive1049ReqEntity extends CloneObject{
    // 网络模式
    private int netMode;
    // 宽带拨号信息
    private PppoeInfo pppoeInfo;
    /**
     * The static IP, PPPoE and relay settings are held by reference and stay null until set.
     */
    private StaticInfo staticInfo;
    // 无线中继配置信息
    private WirelessReInfo wirelessReInfo;
    /**
     * The WiFi name and password are stored as given, with no length or character checks here.
     */
    private String wifiName;
    private String wifiPassword;
    //是否双频合一
    private int dualBandFlag;
    // 升级标志
    private int forceUpgrade;
    // 管理密码
    private  String adminPassword;
    //管理员密码同步标识,0:不同步，1：同步 2:不同步，3：同步
    private int adminPswSyncFlag;
    
    
    
    
    
    
    /**
     * 获取 netMode
     * 
     * @return the netMode
     */
    public int getNetMode() {
        return netMode;
    }
    /**
     * 获取 pppoeInfo
     * 
     * @return the pppoeInfo
     */
    public PppoeInfo getPppoeInfo() {
        return pppoeInfo;
    }
    /**
     * 获取 staticInfo
     * 
     * @return the staticInfo
     */
    public StaticInfo getStaticInfo() {
        return staticInfo;
    }
    /**
     * 获取 wirelessReInfo
     * 
     * @return the wirelessReInfo
     */
    public WirelessReInfo getWirelessReInfo() {
        return wirelessReInfo;
    }
    /**
     * 获取 wifiName
     * 
     * @return the wifiName
     */
    public String getWifiName() {
        return wifiName;
    }
    /**
     * 获取 wifiPassword
     * 
     * @return the wifiPassword
     */
    public String getWifiPassword() {
        return wifiPassword;
    }
    /**
     * 获取 dualBandFlag
     * 
     * @return the dualBandFlag
     */
    public int getDualBandFlag() {
        return dualBandFlag;
    }
    /**
     * 获取 forceUpgrade
     * 
     * @return the forceUpgrade
     */
    public int getForceUpgrade() {
        return forceUpgrade;
    }
    /**
     * 设定 netMode 
     * 
     * @param netMode the netMode to set
     */
    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }
    /**
     * 设定 pppoeInfo 
     * 
     * @param pppoeInfo the pppoeInfo to set
     */
    public void setPppoeInfo(PppoeInfo pppoeInfo) {
        this.pppoeInfo = pppoeInfo;
    }
    /**
     * 设定 staticInfo 
     * 
     * @param staticInfo the staticInfo to set
     */
    public void setStaticInfo(StaticInfo staticInfo) {
        this.staticInfo = staticInfo;
    }
    /**
     * 设定 wirelessReInfo 
     * 
     * @param wirelessReInfo the wirelessReInfo to set
     */
    public void setWirelessReInfo(WirelessReInfo wirelessReInfo) {
        this.wirelessReInfo = wirelessReInfo;
    }
    /**
     * 设定 wifiName 
     * 
     * @param wifiName the wifiName to set
     */
    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
    /**
     * 设定 wifiPassword 
     * 
     * @param wifiPassword the wifiPassword to set
     */
    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
    /**
     * 设定 dualBandFlag 
     * 
     * @param dualBandFlag the dualBandFlag to set
     */
    public void setDualBandFlag(int dualBandFlag) {
        this.dualBandFlag = dualBandFlag;
    }
    /**
     * 设定 forceUpgrade 
     * 
     * @param forceUpgrade the forceUpgrade to set
     */
    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }
    
    /**
     * 获取 adminPassword
     * 
     * @return the adminPassword
     */
    public String getAdminPassword() {
        return adminPassword;
    }
    /**
     * 获取 adminPswSyncFlag
     * 
     * @return the adminPswSyncFlag
     */
    public int getAdminPswSyncFlag() {
        return adminPswSyncFlag;
    }
    /**
     * 设定 adminPassword 
     * 
     * @param adminPassword the adminPassword to set
     */
    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }
    /**
     * 设定 adminPswSyncFlag 
     * 
     * @param adminPswSyncFlag the adminPswSyncFlag to set
     */
    public void setAdminPswSyncFlag(int adminPswSyncFlag) {
        this.adminPswSyncFlag = adminPswSyncFlag;
    }
    /**
     * Each mode pairs a display label with an index from 1 to 5. The indices must stay unique, or
     * switchIndex returns only the first match.
     */
    public enum NetModeEnum {
        DHCP("DHCP",1),
        PPPOE("PPPOE",2),
        STATICIP("静态IP",3),
        REPEATER("无线中继",4),
        BRIDGE("有线中继",5);
        /**
         * getName() returns this label, which differs from Enum.name(). STATICIP.getName() is
         * 静态IP, while STATICIP.name() is "STATICIP".
         */
        private String name;
        private int index; 
        
        private NetModeEnum(String name,int index){
            this.name=name;
            this.index=index;
        }
        
        /**
         * switchIndex scans values() in order and returns null for any index outside 1 to 5. For
         * example, 3 gives STATICIP and 0 gives null, so callers must check for null.
         */
        public static NetModeEnum switchIndex(int index) {
            for (NetModeEnum nme : NetModeEnum.values())
            {
                if (nme.getIndex() == index)
                { 
                    return nme;
                }
            }
            return null;
        }
        
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
    }
}
