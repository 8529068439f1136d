/*
 * Carries a password-change request made up of the user name, the old and new passwords, and a
 * sync flag whose values come from SyncFlagEnum's indices.
 */
package com.h3c.magic.router.mvp.model.entity;

public class RouterModPasswordInfo {
    public String username;
    public String oldPassword;
    public String newPassword;
    /**
     * Expected to hold a SyncFlagEnum index, either 1 or 2; the default 0 matches neither
     * constant.
     */
    public int syncFlag;

    public enum SyncFlagEnum {

        SYNC("不同步", 1), ASYNC("同步", 2);

        private String displayName;
        private int index;

        SyncFlagEnum(String displayName, int index) {
            this.displayName = displayName;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return displayName;
        }

    }
}
