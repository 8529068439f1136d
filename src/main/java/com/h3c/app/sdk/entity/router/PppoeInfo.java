package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p> 宽带拨号信息的实体</p>
 * 
 */
public class PppoeInfo {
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
     * This builds a new PppoeInfo instead of calling super.clone(), so cloning a PppoeInfoNew
     * yields a plain PppoeInfo holding only the two base fields.
     */
    @Override
    public PppoeInfo clone(){
        PppoeInfo pppoeInfoTmp=new PppoeInfo();
        pppoeInfoTmp.broadBandId=this.broadBandId;
        pppoeInfoTmp.broadBandPsd=this.broadBandPsd;
        return pppoeInfoTmp;
    }
}
