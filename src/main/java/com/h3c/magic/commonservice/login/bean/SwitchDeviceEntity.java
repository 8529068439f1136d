/*
 * A selectable device entry for a switch list.
 */
package com.h3c.magic.commonservice.login.bean;

public class SwitchDeviceEntity {

    /**
     * 设备key
     */
    public String deviceKey;
    /**
     * 设备显示label
     */
    public String deviceLabel;
    /**
     * 是否被选中
     */
    public boolean isChecked;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwitchDeviceEntity)) return false;

        SwitchDeviceEntity that = (SwitchDeviceEntity) o;
        // Only deviceKey decides equality, so deviceLabel and isChecked never affect list or set
        // lookups, and two entries whose keys are both null are equal.
        return deviceKey != null ? deviceKey.equals(that.deviceKey) : that.deviceKey == null;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, consistent with equals treating two null keys as equal.
        return deviceKey != null ? deviceKey.hashCode() : 0;
    }
}
