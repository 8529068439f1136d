/*
 * Maps the three control states to the lowercase strings allow, forbid and nonsupport, which
 * getName returns for the ctrl fields of the device records.
 */
package com.h3c.magic.router.mvp.model.entity;

public enum AccessUserCtrlEnum {
    ALLOW("allow"),
    FORBID("forbid"),
    NONSUPPORT("nonsupport");

    AccessUserCtrlEnum(String ctrlName){
        this.ctrlName = ctrlName;
    }

    String ctrlName;

    public String getName() {
        return ctrlName;
    }
}
