/*
 * Holds a PPPoE account and password and copies itself through clone, which NetSetInfo.clone calls
 * for its nested copy.
 */
package com.h3c.magic.router.mvp.model.entity;

public class NetSetPppoeBean implements Cloneable {

    public String account;
    public String password;

    @Override
    protected NetSetPppoeBean clone() {
        NetSetPppoeBean bean = null;
        try {
            bean = (NetSetPppoeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            //不会进入该异常
        }
        return bean;
    }
}
