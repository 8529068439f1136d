/*
 * Request that renames one AP, holding the AP's serial and the new name.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP名称设置模块
 **/
public class RouterAPManagerNameSetEntity  extends CloneObject{
    String apName;//AP名称
    String apSn;//AP序列号
    /**
     * Copies both fields into a new instance by hand; any new field must be added here as well.
     */
    @Override
    protected Object clone() {
        RouterAPManagerNameSetEntity entity = new RouterAPManagerNameSetEntity();
        entity.apSn = this.apSn;
        entity.apName = this.apName;
        return entity;
    }

    public String getApName() {
        return apName;
    }

    public String getApSn() {
        return apSn;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public void setApSn(String apSn) {
        this.apSn = apSn;
    }
}
