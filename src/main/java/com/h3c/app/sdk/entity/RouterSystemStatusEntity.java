/*
 * Snapshot of router status: serial, firmware string, running time and one LAN and two WAN address
 * blocks. clone copies the object and then gives the copy its own nested LAN and WAN objects.
 */
package com.h3c.app.sdk.entity;

public class RouterSystemStatusEntity extends CloneObject {
    public String deviceSN;
    public LanInfo lanInfo;
    public String romVersion;
    /**
     * Boxed, so it is null when not set.
     */
    public Integer runningTime;
    public WanInfo wan2Info;
    public WanInfo wanInfo;

    public static class LanInfo extends CloneObject {
        public String ip;
        public String macAddr;
    }

    public static class WanInfo extends CloneObject {
        public String Getway;
        public String backupDNS;
        public String ip;
        public String mask;
        public String masterDNS;
    }

    /**
     * Java does not allow an override to narrow visibility, so since this is protected, the
     * inherited clone is at most protected too. Calling it on the nested objects works because
     * they are in the same package.
     */
    protected RouterSystemStatusEntity clone() {
        RouterSystemStatusEntity systemStatus = (RouterSystemStatusEntity) super.clone();
        if (this.wanInfo != null) {
            // The cast is needed because WanInfo inherits clone without a narrowed return type. A
            // null wanInfo is not touched here, so the copy's value comes from the base clone.
            systemStatus.wanInfo = (WanInfo) this.wanInfo.clone();
        }
        if (this.wan2Info != null) {
            systemStatus.wan2Info = (WanInfo) this.wan2Info.clone();
        }
        if (this.lanInfo != null) {
            // After this step the copy shares none of the three non-null nested objects with the
            // source.
            systemStatus.lanInfo = (LanInfo) this.lanInfo.clone();
        }
        return systemStatus;
    }
}
