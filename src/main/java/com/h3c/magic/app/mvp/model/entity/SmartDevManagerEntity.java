/*
 * Public-field row for one smart device. Equality and hashing use productNumber alone, so two
 * devices with the same product number compare equal even when their serials differ.
 */
package com.h3c.magic.app.mvp.model.entity;

public class SmartDevManagerEntity {
    public String name;
    public String sn;
    public String ipAddress;
    public int productNumber;
    public int onlineStatus;
    public boolean online;
    public boolean binded;
    public int roomCount;

    public SmartDevManagerEntity() {

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartDevManagerEntity)) {
            return false;
        }
        SmartDevManagerEntity module = (SmartDevManagerEntity) obj;
        // Same as a plain comparison: 3 and 3 are equal, and 0 and 0 are equal.
        return productNumber != 0 ? productNumber == module.productNumber : module.productNumber == 0;
    }

    @Override
    public int hashCode() {
        return productNumber == 0 ? 0 : productNumber;
    }
}
