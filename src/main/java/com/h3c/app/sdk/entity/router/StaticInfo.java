package com.h3c.app.sdk.entity.router;

/**
 * 
 * 
 * <p>静态IP的信息实体</p>
 * 
 */
public class StaticInfo {
    /**
     * All five values are plain strings, and no address or mask format is checked here.
     */
    private String ipAdress;
    private String mask;
    private String gateway;
    private String dns1;
    private String dns2;
    /**
     * 获取 ipAdress
     * 
     * @return the ipAdress
     */
    public String getIpAdress() {
        return ipAdress;
    }
    /**
     * 获取 mask
     * 
     * @return the mask
     */
    public String getMask() {
        return mask;
    }
    /**
     * 获取 gateway
     * 
     * @return the gateway
     */
    public String getGateway() {
        return gateway;
    }
    /**
     * 获取 dns1
     * 
     * @return the dns1
     */
    public String getDns1() {
        return dns1;
    }
    /**
     * 获取 dns2
     * 
     * @return the dns2
     */
    public String getDns2() {
        return dns2;
    }
    /**
     * 设定 ipAdress 
     * 
     * @param ipAdress the ipAdress to set
     */
    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }
    /**
     * 设定 mask 
     * 
     * @param mask the mask to set
     */
    public void setMask(String mask) {
        this.mask = mask;
    }
    /**
     * 设定 gateway 
     * 
     * @param gateway the gateway to set
     */
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
    /**
     * 设定 dns1 
     * 
     * @param dns1 the dns1 to set
     */
    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }
    /**
     * 设定 dns2 
     * 
     * @param dns2 the dns2 to set
     */
    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }
    
    /**
     * The five fields are copied into a new instance; the shared String references are immutable.
     * A subclass would get back a plain StaticInfo.
     */
    @Override
    public StaticInfo clone(){
        StaticInfo staticInfo=new StaticInfo();
        staticInfo.ipAdress=this.ipAdress;
        staticInfo.mask=this.mask;
        staticInfo.gateway=this.gateway;
        staticInfo.dns1=this.dns1;
        staticInfo.dns2=this.dns2;
        return staticInfo;
    }
    
}
