/*
 * Holds per-radio lists of bandwidth strings together with a mode string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiSupportBand {
    public List<BandInfo> list;

    public static class BandInfo {
        public String radio;
        public List<String> bandwidth;
        public String mode;
    }
}
