/*
 * Lists the encryption protocols the router supports for each wireless mode. Each EncryptionInfo
 * entry pairs a mode with its comma-separated protocol choices and the protocol used by default.
 * The single config list is returned and replaced by reference, not copied.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 路由器支持加密协议列表
 */
public class RouterWifiEncryptionListEntity extends CloneObject {

    /**
     * 无线频率下的接口列表
     */
    private List<EncryptionInfo> config;

    public List<EncryptionInfo> getConfig() {
        return config;
    }

    public void setConfig(List<EncryptionInfo> config) {
        this.config = config;
    }

    /**
     * Static nested type, so entries can be built on their own. defaultProtocol holds one value,
     * while protocol may hold several separated by commas.
     */
    public static class EncryptionInfo extends CloneObject {
        /**
         * 默认加密协议
         */
        private String defaultProtocol;
        /**
         * 加密的频率模式
         */
        private String mode;
        /**
         * 加密协议列表，可配置的多个安全加密协议，值用逗号分隔，如: “none,wpa”
         */
        private String protocol;

        public String getDefaultProtocol() {
            return defaultProtocol;
        }

        public String getMode() {
            return mode;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setDefaultProtocol(String defaultProtocol) {
            this.defaultProtocol = defaultProtocol;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }
    }

}
