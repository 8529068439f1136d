/*
 * Holds a router's advanced Wi-Fi settings in two parts, radio settings and per-band on/off state,
 * each cloneable on its own. Fields are int codes: transmit power as a RadioCtrlEnum index and
 * band state as a WorkStatusEnum index. RadioCtrlEnum converts between the numeric device code and
 * the text name, falling back to the highest level for anything unknown.
 */
package com.h3c.magic.router.mvp.model.entity;

/**
 * Advanced Wi-Fi settings: the radio settings (channel, transmit power, hidden SSID) and the on/off
 * state of each band.
 */
public class WifiAdvanceInfo {
    public WifiRadioInfo radioInfo;
    public WifiStateInfo wifiStateInfo;

    public static class WifiRadioInfo implements Cloneable {
        public int channel2g;
        public int channel5g;
        public int radioCtrl2g;
        public int radioCtrl5g;
        public int hideStatus2g;
        public int hideStatus5g;
        public int chanWrnMsg;
        public int meshChildRouteOnline;

        @Override
        public WifiRadioInfo clone() {
            try {
                // super.clone copies fields one by one; since every field here is an int, the copy
                // shares nothing with the original.
                return (WifiRadioInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot happen, since the class implements Cloneable.
                throw new AssertionError(e);
            }
        }

        /**
         * Transmit power levels: index as the device API numbers them, name as the ESPS API
         * writes txPower.
         */
        public enum RadioCtrlEnum {
            TADIO_HHIGH(1, "max"),
            TADIO_HIGH(2, "high"),
            TADIO_NOMAL(3, "normal"),
            TADIO_LOWWER(4, "low");

            private final int index;
            private final String name;

            RadioCtrlEnum(int index, String name) {
                this.index = index;
                this.name = name;
            }

            public int getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }

            public static RadioCtrlEnum valueof(int index) {
                for (RadioCtrlEnum e : values()) {
                    if (e.index == index) {
                        return e;
                    }
                }
                // An unknown code, for example 0 or 5, maps to TADIO_HHIGH (1, "max") instead of
                // failing.
                return TADIO_HHIGH;
            }

            public static RadioCtrlEnum valueof(String name) {
                for (RadioCtrlEnum e : values()) {
                    // Case-insensitive, so "MAX" matches "max"; a null name matches nothing and
                    // also ends in the max fallback.
                    if (e.name.equalsIgnoreCase(name)) {
                        return e;
                    }
                }
                return TADIO_HHIGH;
            }
        }
    }

    /**
     * On/off state of each band: WorkStatusEnum indices.
     */
    public static class WifiStateInfo implements Cloneable {
        public int wifiStatus2g;
        public int wifiStatus5g;

        @Override
        public WifiStateInfo clone() {
            try {
                return (WifiStateInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public enum WorkStatusEnum {
            /**
             * Indices start at 1, so 0 matches neither state.
             */
            CLOSE(1),
            OPEN(2);

            private final int index;

            WorkStatusEnum(int index) {
                this.index = index;
            }

            public int getIndex() {
                return index;
            }
        }
    }
}
