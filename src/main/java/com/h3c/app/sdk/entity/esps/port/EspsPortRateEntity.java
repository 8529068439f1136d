/*
 * Holds per-interface rates in list, with one RateData per interface giving byte and packet rates
 * for each direction.
 */
package com.h3c.app.sdk.entity.esps.port;

import java.util.List;

public class EspsPortRateEntity {

    public List<RateData> list;

    public static class RateData {
        public String intf;
        public String showname;
        public long txRate;
        public long txPackageRate;
        public long rxRate;
        public long rxPackageRate;
    }
}
