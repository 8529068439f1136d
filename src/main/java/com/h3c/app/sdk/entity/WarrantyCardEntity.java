/*
 * Holds a warranty card lookup result: the expiry date and the remaining days, both kept as
 * strings, a free-service description and a barcode. The upper-case field keeps its name in its
 * accessors, getFREE_SERVICE_DESC and setFREE_SERVICE_DESC, so renaming it changes the method
 * names callers use.
 */
package com.h3c.app.sdk.entity;

/**
 * 保修卡实体类
 */
public class WarrantyCardEntity extends CallResultEntity {

    /**
     * 过保时间
     */
    private String enddate;
    /**
     * 剩余天数
     */
    private String lestday;

    /**
     * 免费服务描述
     */
    private String FREE_SERVICE_DESC;
    /**
     * 条形码
     */
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getFREE_SERVICE_DESC() {
        return FREE_SERVICE_DESC;
    }

    public String getLestday() {
        return lestday;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFREE_SERVICE_DESC(String FREE_SERVICE_DESC) {
        this.FREE_SERVICE_DESC = FREE_SERVICE_DESC;
    }

    public void setLestday(String lestday) {
        this.lestday = lestday;
    }
}
