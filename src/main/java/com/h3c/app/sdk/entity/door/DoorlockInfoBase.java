package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * Holds identity and version details for one lock. Setters store values as given with no
 * validation. Strings stay null and the int stays 0 until set.
 */
public class DoorlockInfoBase extends CallResultEntity {

    private String ssid;
    private String mac;
    private String ver;
    private String mcuVer;
    private String sn;
    private String productName;
    private int dPsOpen;

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getMac() {
        return mac;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getMcuVer() {
        return mcuVer;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getSn() {
        return sn;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getVer() {
        return ver;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getdPsOpen() {
        // The accessor keeps the lowercase d, as getdPsOpen and setdPsOpen. JavaBeans naming maps
        // these to the property dPsOpen. Renaming them to getDPsOpen would map to DPsOpen instead.
        return dPsOpen;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param mac
     *            void
     * 
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param mcuVer
     *            void
     * 
     */
    public void setMcuVer(String mcuVer) {
        this.mcuVer = mcuVer;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param productName
     *            void
     * 
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param sn
     *            void
     * 
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param ssid
     *            void
     * 
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param ver
     *            void
     * 
     */
    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param dPsOpen
     *            void
     * 
     */
    public void setdPsOpen(int dPsOpen) {
        this.dPsOpen = dPsOpen;
    }

}
