/*
 * Turns a bytes-per-second rate into a display number and a unit, scaling by 1000 to KB/s and then
 * MB/s. getNetRate lazily creates one shared instance with double-checked locking. rate and
 * rateUnit are static and result and rateInteger are instance fields, so concurrent callers share
 * this state.
 */
package com.eldetec.android.h3cmagic.utils;

import java.math.BigDecimal;

public class NetRate {
    private static NetRate netRate = null;
    private int rateInteger;
    private String[] result;
    private static double rate;
    private static String rateUnit;

    private NetRate() {
    }

    public static NetRate getNetRate() {
        if (netRate == null) {
            synchronized (NetRate.class) {
                if (netRate == null)
                    netRate = new NetRate();
            }
        }
        return netRate;
    }

    /**
     * For 1234567 B/s: divided by 1000 it is 1234.567, rounded to 1234.57 KB. That is above 999,
     * so it becomes 1.23 MB and the result is {"1.23", "MB/s"}.
     */
    public String[] getMB(double rate_B) {
        rate = rate_B;
        rateUnit = "B/s";
        if (rate > 999) {
            rate = rate / 1000;
            BigDecimal bg = new BigDecimal(rate);
            rate = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (rate > 10 && rate < 100) {
                // Between 10 and 100 the value is rounded again to one decimal from the unrounded
                // BigDecimal.
                rate = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            if (rate > 100 && rate < 1000) {
                rateInteger = (int) rate;
            }
            rateUnit = "KB/s";
            if (rate > 999) {
                rate = rate / 1000;
                BigDecimal bg1 = new BigDecimal(rate);
                rate = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (rate > 10 && rate < 100) {
                    rate = bg1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                if (rate > 100 && rate < 1000) {
                    rateInteger = (int) rate;
                }
                rateUnit = "MB/s";
            }
        }

        // Above 100 the decimals are cut off: 250000 B/s gives {"250", "KB/s"}.
        if (rate > 100) {
            rateInteger = (int) rate;
            result = new String[]{rateInteger + "", rateUnit};
        } else {
            result = new String[]{rate + "", rateUnit};
        }
        return result;
    }


}
