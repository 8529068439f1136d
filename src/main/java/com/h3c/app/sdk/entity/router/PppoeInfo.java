package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p> 宽带拨号信息的实体</p>
 * 
 */
public class PppoeInfo implements Cloneable {
    private String broadBandId;
    private String broadBandPsd;
    /**
     * 获取 broadBandId
     * 
     * @return the broadBandId
     */
    public String getBroadBandId() {
        return broadBandId;
    }
    /**
     * 获取 broadBandPsd
     * 
     * @return the broadBandPsd
     */
    public String getBroadBandPsd() {
        return broadBandPsd;
    }
    /**
     * 设定 broadBandId 
     * 
     * @param broadBandId the broadBandId to set
     */
    public void setBroadBandId(String broadBandId) {
        this.broadBandId = broadBandId;
    }
    /**
     * 设定 broadBandPsd 
     * 
     * @param broadBandPsd the broadBandPsd to set
     */
    public void setBroadBandPsd(String broadBandPsd) {
        this.broadBandPsd = broadBandPsd;
    }
    
    /**
     * Copies through super.clone(), so cloning a PppoeInfoNew yields a PppoeInfoNew with its
     * PPPoE id and password as well.
     */
    @Override
    public PppoeInfo clone(){
        try {
            return (PppoeInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
