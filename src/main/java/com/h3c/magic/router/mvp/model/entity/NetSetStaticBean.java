/*
 * Holds static addressing fields and copies itself through Object.clone. Every field is an
 * immutable String, so this field-by-field copy already shares nothing that can change.
 */
package com.h3c.magic.router.mvp.model.entity;

public class NetSetStaticBean implements Cloneable {
    public String ipAddress;
    public String subnetMask;
    public String gateway;
    public String primaryDns;
    public String secondaryDns;

    @Override
    protected NetSetStaticBean clone() {
        NetSetStaticBean bean = null;
        try {
            bean = (NetSetStaticBean) super.clone();
        } catch (CloneNotSupportedException e) {
            //不会进入该异常
        }
        return bean;
    }
}
