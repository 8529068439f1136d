/*
 * Request body for changing the router admin password, carrying the old and new passwords and an
 * int sync flag. SyncFlagEnum pairs each label with the int code such a flag would carry, and
 * clone relies on the CloneObject base class.
 */
package com.h3c.app.sdk.entity;

public class RouterModPasswordReqEntity extends CloneObject {
    /**
     * Kept as a plain int, so nothing here limits it to the codes in SyncFlagEnum and any int
     * value is accepted.
     */
    private int passwordSyncFlag;
    private String routerAdminPasswordNew;
    private String routerAdminPasswordOld;

    public int getPasswordSyncFlag() {
        return this.passwordSyncFlag;
    }

    public String getRouterAdminPasswordNew() {
        return this.routerAdminPasswordNew;
    }

    public String getRouterAdminPasswordOld() {
        return this.routerAdminPasswordOld;
    }

    public void setPasswordSyncFlag(int passwordSyncFlag) {
        this.passwordSyncFlag = passwordSyncFlag;
    }

    public void setRouterAdminPasswordNew(String routerAdminPasswordNew) {
        this.routerAdminPasswordNew = routerAdminPasswordNew;
    }

    public void setRouterAdminPasswordOld(String routerAdminPasswordOld) {
        this.routerAdminPasswordOld = routerAdminPasswordOld;
    }

    /**
     * The cast holds only if the base clone returns an object of this runtime class; otherwise it
     * throws ClassCastException.
     */
    public RouterModPasswordReqEntity clone() {
        return (RouterModPasswordReqEntity) super.clone();
    }

    public enum SyncFlagEnum {
        SYNC("不同步", 1),
        ASYNC("同步", 2);
        
        private int index;
        private String name;

        /**
         * Each constant is built from a label and an index, and getIndex returns that index, 1 or
         * 2, for use as the int flag.
         */
        private SyncFlagEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }
    }
}
