/*
 * Pairs a Wi-Fi network's current encryption state (SSID, type and password) with the list of
 * encryption options it supports, each with a type, a name and a mode array. Both nested classes
 * implement Cloneable and override clone to make a shallow field copy through Object.clone.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.util.List;

public class WifiEncryptionInfo {

    public WifiEncryptionState encryptionState;

    public List<EncryptionInfo> encryptionList;

    /**
     * wifi状态
     */
    public static class WifiEncryptionState implements Cloneable {
        public String ssidName;

        /**
         * wifi加密类型
         */
        public String encryptType;

        /**
         * wifi 密码
         */
        public String password;

        @Override
        public WifiEncryptionState clone() {
            WifiEncryptionState o = null;
            try {
                // Because the class implements Cloneable, Object.clone does not throw here; if it
                // did, the method would print the trace and return null.
                o = (WifiEncryptionState) super.clone();
            } catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    public static class EncryptionInfo implements Cloneable{
        /**
         * 加密方式
         */
        public String encryptType;

        /**
         * 加密名称
         */
        public String encryptName;

        /**
         * 加密模式
         */
        public String[] supportedModes;

        @Override
        public EncryptionInfo clone() {
            EncryptionInfo o = null;
            try {
                // Shallow copy: supportedModes is the same array in both objects, so writing to an
                // element through the clone also changes the original. Assign a new array to keep
                // them apart.
                o = (EncryptionInfo) super.clone();
            } catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }
}
