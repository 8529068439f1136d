/*
 * Serializable description of one mesh node's signal: name, MAC, downlink and uplink RSSI as
 * strings, link type, role and parent MAC, exposed both as public fields and through getters and
 * setters. Identity rests on routeName and routeMac only, so two readings of the same node with
 * different RSSI values are equal.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

public class EasyMeshSignalBean implements Serializable {
    public String routeName;
    public String routeMac;
    /**
     * RSSI is kept as text, so numeric comparison needs parsing, and a null or non-numeric string
     * must be handled by whoever parses it.
     */
    public String downlinkRssi;
    public String uplinkRssi;
    public int linkType;
    public int role;
    public String parentMac;

    public String getDownlinkRssi() {
        return downlinkRssi;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getParentMac() {
        return parentMac;
    }

    public int getRole() {
        return role;
    }

    public String getRouteMac() {
        return routeMac;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getUplinkRssi() {
        return uplinkRssi;
    }

    public void setDownlinkRssi(String downlinkRssi) {
        this.downlinkRssi = downlinkRssi;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setParentMac(String parentMac) {
        this.parentMac = parentMac;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRouteMac(String routeMac) {
        this.routeMac = routeMac;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setUplinkRssi(String uplinkRssi) {
        this.uplinkRssi = uplinkRssi;
    }
    @Override
    public int hashCode(){
        int hashCode = 0;
        // Computes 31 * hash(routeName) + hash(routeMac), with null as 0. Renaming a node changes
        // its hash, so remove an instance from a hash set before reassigning routeName.
        hashCode = hashCode * 31 + (routeName != null ? routeName.hashCode() : 0);
        hashCode = hashCode * 31 + (routeMac != null ? routeMac.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != EasyMeshSignalBean.class) {
            return false;
        }

        EasyMeshSignalBean rhs = (EasyMeshSignalBean) obj;

        boolean isUserNameEqual = this.routeName != null ? this.routeName.equals(rhs.routeName) : rhs.routeName == null;
        boolean isUserMacEqual = this.routeMac != null ? this.routeMac.equals(rhs.routeMac) : rhs.routeMac == null;
        return isUserNameEqual && isUserMacEqual;
    }
}
