/*
 * Request that restores one AP's configuration. It holds only the AP's identifier.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP设备恢复配置实体
 **/
public class RouterAPManagerRestoreSettingEntity extends CloneObject {
    String apReboot;//AP序列号

    /**
     * The field shares the name apReboot with the reboot entity, but the two classes are separate
     * types.
     */
    @Override
    protected Object clone() {
        RouterAPManagerRestoreSettingEntity entity = new RouterAPManagerRestoreSettingEntity();
        entity.apReboot = this.apReboot;

        return entity;
    }

    public String getApReboot() {
        return apReboot;
    }

    public void setApReboot(String apReboot) {
        this.apReboot = apReboot;
    }

}
