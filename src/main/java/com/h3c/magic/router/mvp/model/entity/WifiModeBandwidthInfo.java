/*
 * Describes a Wi-Fi radio's current mode, bandwidth, channel and country, together with lists of
 * available modes and bandwidth choices. Each ModeBandwidthInfo names a mode and the bandwidths it
 * allows. Both nested classes make a shallow copy through Object.clone.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.util.List;

public class WifiModeBandwidthInfo {


    public WifiModeBandwidthState modeBandwidthState;

    /**
     * 无线模式列表
     */
    public List<ModeBandwidthInfo> modeList;

    /**
     * 支持的无线频宽
     */
    public List<ModeBandwidthInfo> bandwidthList;

    public static class WifiModeBandwidthState implements Cloneable {
        /**
         * 无线模式
         */
        public String wifiMode;

        /**
         * 支持的无线频宽
         */
        public String bandwidth;

        /**
         * 无线信道
         */
        public String channel;


        /**
         * 无线国家
         */
        public String country;

        @Override
        public WifiModeBandwidthState clone() {
            WifiModeBandwidthState o = null;
            try {
                // The fields are all immutable strings, so this shallow copy fully separates the
                // two states.
                o = (WifiModeBandwidthState) super.clone();
            } catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    public static class ModeBandwidthInfo implements Cloneable{
        /**
         * 无线模式
         */
        public String mode;

        /**
         * 支持的频宽
         */
        public String [] bandwidths;


        @Override
        public ModeBandwidthInfo clone() {
            ModeBandwidthInfo o = null;
            try {
                // Shallow copy: the bandwidths array is shared between the copy and the original,
                // so assign a new array rather than editing its elements when the two must differ.
                o = (ModeBandwidthInfo) super.clone();
            } catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

}
