/*
 * Holds the wireless names and related settings for the main (admin) network and the guest
 * network, plus a dual-band flag, a default name and a mesh status. The two nested holders keep
 * each value in a 2.4G field and a 5G field. Every level has a hand-written clone that builds a
 * fresh object with new rather than relying on the superclass.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;

/**
 * clone deep-copies admin and guest when present and copies dualBandFlag, defaultName and meshStatus.
 */
public class RouterWifiSSIDEntity extends CloneObject {

    private AdminWifiStatus admin;
    /**
     * Starts at 2, the index of DualBandFlagEnum.DUALBAND_OPEN, so a new entity reads as dual band
     * on until set otherwise; 1 means DUALBAND_CLOSE.
     */
    private int dualBandFlag = 2;

    private String defaultName;     // 默认名称

    private GuestWifiStatus guest;

    /**
     * Plain int copied as-is by clone; nothing here defines its codes.
     */
    private int meshStatus;

    public AdminWifiStatus getAdmin() {
        return admin;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public int getDualBandFlag() {
        return dualBandFlag;
    }

    public GuestWifiStatus getGuest() {
        return guest;
    }

    public int getMeshStatus() {
        return meshStatus;
    }

    public void setAdmin(AdminWifiStatus admin) {
        this.admin = admin;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setDualBandFlag(int dualBandFlag) {
        this.dualBandFlag = dualBandFlag;
    }

    public void setGuest(GuestWifiStatus guest) {
        this.guest = guest;
    }

    public void setMeshStatus(int meshStatus) {
        this.meshStatus = meshStatus;
    }

    /**
     * Static nested, so it can be created on its own; its package-private fields are also
     * reachable through the accessors.
     */
    public static class AdminWifiStatus implements Cloneable, Serializable {

        String wifiName;
        String wifiName5G;
        /**
         * The new passwords start as empty strings rather than null, so their getters return null
         * only after a setter stores null.
         */
        String wifiNewPassword = "";
        String wifiNewPassword5G = "";
        int wifiHideStatus;
        int wifiHideStatus5G;

        public int getWifiHideStatus() {
            return wifiHideStatus;
        }

        public int getWifiHideStatus5G() {
            return wifiHideStatus5G;
        }

        public String getWifiName() {
            return wifiName;
        }

        public String getWifiName5G() {
            return wifiName5G;
        }

        public String getWifiNewPassword() {
            return wifiNewPassword;
        }

        public String getWifiNewPassword5G() {
            return wifiNewPassword5G;
        }

        public void setWifiHideStatus(int wifiHideStatus) {
            this.wifiHideStatus = wifiHideStatus;
        }

        public void setWifiHideStatus5G(int wifiHideStatus5G) {
            this.wifiHideStatus5G = wifiHideStatus5G;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public void setWifiName5G(String wifiName5G) {
            this.wifiName5G = wifiName5G;
        }

        public void setWifiNewPassword(String wifiNewPassword) {
            this.wifiNewPassword = wifiNewPassword;
        }

        public void setWifiNewPassword5G(String wifiNewPassword5G) {
            this.wifiNewPassword5G = wifiNewPassword5G;
        }

        /**
         * Copies all six fields into a new instance; the Strings are immutable, so changing the
         * copy leaves the source untouched.
         */
        @Override
        public AdminWifiStatus clone() {
            AdminWifiStatus adminWifiStatus = new AdminWifiStatus();
            adminWifiStatus.wifiName = this.wifiName;
            adminWifiStatus.wifiNewPassword = this.wifiNewPassword;
            adminWifiStatus.wifiName5G = this.wifiName5G;
            adminWifiStatus.wifiNewPassword5G = this.wifiNewPassword5G;
            adminWifiStatus.wifiHideStatus = this.wifiHideStatus;
            adminWifiStatus.wifiHideStatus5G = this.wifiHideStatus5G;
            return adminWifiStatus;
        }
    }

    /**
     * An inner, non-static class, so an instance needs an enclosing RouterWifiSSIDEntity; it
     * offers getters only, and its package-private fields have no setters.
     */
    public class GuestWifiStatus implements Cloneable, Serializable {

        String wifiName;

        String wifiName5G;

        public String getWifiName() {
            return wifiName;
        }

        public String getWifiName5G() {
            return wifiName5G;
        }

        @Override
        public GuestWifiStatus clone() {
            GuestWifiStatus guestWifiStatus = new GuestWifiStatus();
            guestWifiStatus.wifiName = this.wifiName;
            guestWifiStatus.wifiName5G = this.wifiName5G;
            return guestWifiStatus;
        }
    }


    /**
     * Built with new rather than super.clone, so a field added to this class is not copied unless
     * it is also assigned here.
     */
    @Override
    public RouterWifiSSIDEntity clone() {
        RouterWifiSSIDEntity entity = new RouterWifiSSIDEntity();
        entity.dualBandFlag = this.dualBandFlag;
        if (this.admin != null) {
            entity.admin = this.admin.clone();
        }
        if (this.guest != null) {
            entity.guest = this.guest.clone();
        }
        entity.defaultName = this.defaultName;
        entity.meshStatus = this.meshStatus;
        return entity;
    }

    /**
     * DUALBAND_OPEN is declared first with index 2 and DUALBAND_CLOSE second with index 1, so
     * ordinal() and getIndex() differ; dualBandFlag stores getIndex().
     */
    public enum DualBandFlagEnum {
        DUALBAND_OPEN("开启", 2),
        DUALBAND_CLOSE("关闭", 1);

        private String name;
        private int index;

        DualBandFlagEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
