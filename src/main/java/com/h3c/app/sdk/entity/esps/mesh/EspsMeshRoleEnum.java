/*
 * Maps mesh role strings to three constants with indexes 1 to 3. valueofState matches names
 * case-insensitively, so "Controller" gives CONTROLLER, and null or any unmatched input falls back
 * to AUTO.
 */
package com.h3c.app.sdk.entity.esps.mesh;

public enum EspsMeshRoleEnum {
    AUTO("auto", 1),
    CONTROLLER("controller", 2),
    AGENT("agent", 3);

    private String name;
    private int index;

    EspsMeshRoleEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static EspsMeshRoleEnum valueofState(String linktype) {
        for (EspsMeshRoleEnum rt : values()) {
            if (rt.name.equalsIgnoreCase(linktype)) {
                return rt;
            }
        }
        return AUTO;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
