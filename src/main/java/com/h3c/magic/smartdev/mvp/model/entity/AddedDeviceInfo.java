/*
 * Serializable holder of a gateway's serial number and name, filled either through the
 * two-argument constructor or through the setters after the no-argument constructor, and written
 * with Java serialization.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

import java.io.Serializable;

public class AddedDeviceInfo implements Serializable{
    private String gwSn;

    private String gwName;

    public AddedDeviceInfo(String gwSn, String gwName) {
        this.gwSn = gwSn;
        this.gwName = gwName;
    }

    public String getGwName() {
        return gwName;
    }

    public String getGwSn() {
        return gwSn;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public AddedDeviceInfo() {
        super();
    }

}
