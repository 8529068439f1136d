/*
 * Maps uplink type strings to three constants with indexes 1 to 3. valueofState compares
 * case-insensitively, so "5g" gives LINK_TYPE_5G with index 3. Null or any unknown string falls
 * back to LINK_TYPE_ETHERNET.
 */
package com.h3c.app.sdk.entity.esps.mesh;

public enum EspsMeshUplinkTypeEnum {
    LINK_TYPE_ETHERNET("eth", 1),
    LINK_TYPE_2P4G("2.4G", 2),
    LINK_TYPE_5G("5G", 3);

    private String name;
    private int index;

    EspsMeshUplinkTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static EspsMeshUplinkTypeEnum valueofState(String linktype) {
        for (EspsMeshUplinkTypeEnum rt : values()) {
            if (rt.name.equalsIgnoreCase(linktype)) {
                return rt;
            }
        }
        return LINK_TYPE_ETHERNET;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
