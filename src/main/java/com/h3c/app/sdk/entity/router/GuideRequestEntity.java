package com.h3c.app.sdk.entity.router;

/**
 * 
 *
 * <p>向路由器请求实体</p>
 */
public class GuideRequestEntity<T> {
    /**
     * gwSn and eleType default to null and 0 until their setters run.
     */
    private String gwSn;
    private int eleType;
    /**
     * The generic payload is stored and returned as the same reference, and nothing here copies or
     * checks it.
     */
    private T attributeStatus;
    /**
     * 获取 gwSn
     * 
     * @return the gwSn
     */
    public String getGwSn() {
        return gwSn;
    }
    /**
     * 获取 eleType
     * 
     * @return the eleType
     */
    public int getEleType() {
        return eleType;
    }
    /**
     * 获取 attributeStatus
     * 
     * @return the attributeStatus
     */
    public T getAttributeStatus() {
        return attributeStatus;
    }
    /**
     * 设定 gwSn 
     * 
     * @param gwSn the gwSn to set
     */
    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }
    /**
     * 设定 eleType 
     * 
     * @param eleType the eleType to set
     */
    public void setEleType(int eleType) {
        this.eleType = eleType;
    }
    /**
     * 设定 attributeStatus 
     * 
     * @param attributeStatus the attributeStatus to set
     */
    public void setAttributeStatus(T attributeStatus) {
        this.attributeStatus = attributeStatus;
    }
    
    
    
}
