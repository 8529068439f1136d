/*
 * Turns router Wi-Fi security keywords into localized display text and holds two preset
 * auth/encrypt pairs. getSecurityDisplayName tests auth keywords and encryption keywords in one
 * chain, so callers can pass either kind.
 */
package com.h3c.magic.router.mvp.model.common;

import android.content.Context;

import com.h3c.magic.router.R;

/**
 * <pre>
 *     desc  : wifi加密认证类
 * </pre>
 */
public class WifiEncryptAndAuth {
    /**
     * Preset pairs list the auth type first: share with none, and wpa2psk with aes. The fields are
     * public and mutable, so a caller that edits them changes the shared preset.
     */
    public static final EncryptData OPEN_NONE = new EncryptData("share", "none");
    public static final EncryptData WPA2PSK_AES = new EncryptData("wpa2psk", "aes");

    public static String getSecurityDisplayName(Context context, String security) {
        // Matching ignores case, and unset and share give the same text. A null security fails
        // every test and comes back as null.
        if ("unset".equalsIgnoreCase(security) || "share".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_auth_unset);
        } else if ("wpa2psk".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_auth_wpa2psk);
        } else if ("wpawpa2psk".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_auth_wpawpa2psk);
        } else if ("wpa2wpa3sae".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_auth_wpa2wpa3sae);
        } else if ("wpa2wpa3psk".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_auth_wpa2wpa3psk);
        } else if ("aes".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_encrypt_aes);
        } else if ("aestkip".equalsIgnoreCase(security)) {
            return context.getString(R.string.router_wifi_encrypt_aestkip);
        } else {
            // Unknown keywords come back unchanged, e.g. wpa3sae is shown as is.
            return security;
        }
    }

    public static class EncryptData {
        public String authType;
        public String encryptType;

        public EncryptData(String authType, String encryptType) {
            this.authType = authType;
            this.encryptType = encryptType;
        }
    }
}
