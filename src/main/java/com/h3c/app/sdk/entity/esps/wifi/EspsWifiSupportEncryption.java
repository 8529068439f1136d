/*
 * Holds per-radio encryption options: a list of protocol strings, an encryptionMode string and a
 * defaultProtocol string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiSupportEncryption {
    public List<EncryptionInfo> encryptionList;

    public static class EncryptionInfo {
        public String radio;
        public List<String> protocol;
        public String encryptionMode;
        public String defaultProtocol;
    }
}
