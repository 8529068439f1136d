/*
 * Holds the login details for one device (serial, password and session string) and is Serializable
 * with a fixed serialVersionUID. Equality and hashing use devSn only, so a set keeps one entry per
 * device whatever its password or session.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class DeviceLoginEntity implements Serializable {
    /**
     * A fixed version id keeps serialized copies loadable; changing it makes previously stored
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 10002L;

    private String devSn;
    private String devPwd;
    private String session;

    public DeviceLoginEntity(String devSn) {
        this.devSn = devSn;
    }

    public String getDevPwd() {
        return devPwd;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getSession() {
        return session;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || DeviceLoginEntity.class != obj.getClass())
            return false;
        DeviceLoginEntity entity = (DeviceLoginEntity) obj;
        // devSn must be non-null on this instance; each of the three constructors takes it as its
        // first argument.
        return devSn.equals(entity.devSn);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal entities hash alike.
        return devSn.hashCode();
    }

    public void setDevPwd(String devPwd) {
        this.devPwd = devPwd;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public DeviceLoginEntity(String devSn, String devPwd) {
        this.devSn = devSn;
        this.devPwd = devPwd;
    }

    public DeviceLoginEntity(String devSn, String devPwd, String session) {
        this.devSn = devSn;
        this.devPwd = devPwd;
        this.session = session;
    }
}
