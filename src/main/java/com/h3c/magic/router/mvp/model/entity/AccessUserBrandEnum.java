/*
 * Pairs each device brand constant with a display name and an integer: getName returns the name
 * and getResId the integer, which runs 0 through 8 in declaration order with UNKNOW at 0.
 */
package com.h3c.magic.router.mvp.model.entity;

public enum AccessUserBrandEnum {
    UNKNOW("unknow",0),
    APPLE("APPLE",1),
    H3C("H3C",2),
    HUAWEI("HUAWEI",3),
    MEIZU("MEIZU",4),
    XIAOMI("XIAOMI",5),
    OPPO("OPPO",6),
    SAMSUNG("SAMSUNG",7),
    VIVO("VIVO",8);

    AccessUserBrandEnum(String brandName, int resId){
        this.brandName = brandName;
        this.resId = resId;
    }

    String brandName;
    int resId;

    public String getName() {
        return brandName;
    }
    public int getResId() {
        return resId;
    }
}
