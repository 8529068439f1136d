/*
 * Turns a byte count or a byte rate into a display number and a unit, returned as {number, unit}.
 * Each 1024 step is taken once a value passes about 1000 (999 at the first step). Precision then
 * shrinks as the number grows, down to a whole number above 100. Both methods work through the
 * shared static value and unit fields and the instance's result field, so calls from different
 * threads must not overlap.
 */
package com.h3c.magic.commonsdk.utils;

import java.math.BigDecimal;

public class NetRate {

    private static double value;
    private static String unit;
    private String[] result;

    private static NetRate instance;

    private NetRate() {
    }

    /**
     * Created lazily under a class lock with a double check, and all callers share the one
     * instance.
     */
    public static NetRate getInstance() {
        if (instance == null) {
            synchronized (NetRate.class) {
                if (instance == null) instance = new NetRate();
            }
        }
        return instance;
    }

    public String[] formatSize(double size) {
        double kiloByte = size;
        int miao = 0;

        // Zero returns early as {"0", "B"}.
        if (size == (double) 0) {
            return new String[]{"0", "B"};
        }

        value = size;
        unit = "B";

        // The first step is taken above 999, so 1000 bytes already shows as 0.98 KB, i.e. 1000 /
        // 1024 rounded to two places.
        if (kiloByte > 999) {
            kiloByte = kiloByte / 1024;
            value = kiloByte;
            unit = "KB";

            if (kiloByte >= 1000) {
                kiloByte = kiloByte / 1024;
                value = kiloByte;
                unit = "MB";
                if (kiloByte > 1000) {
                    kiloByte = kiloByte / 1024;
                    value = kiloByte;
                    unit = "GB";
                    if (kiloByte >= 100) {
                        // At 100 GB or more only the whole part is kept, e.g. 150.7 GB shows as
                        // "150".
                        miao = (int) kiloByte;
                    } else if (kiloByte > 10 && kiloByte < 100) {
                        BigDecimal b = new BigDecimal(value);
                        value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        BigDecimal b = new BigDecimal(value);
                        value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }

                // This block runs for both MB and GB values, so a GB value already rounded above
                // is rounded again by the same bands.
                if (value > (double) 10 && value < (double) 100) {
                    BigDecimal b = new BigDecimal(value);
                    value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else if (value >= (double) 100) {
                    miao = (int) value;
                } else {
                    BigDecimal b = new BigDecimal(value);
                    value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            } else {
                // KB examples: 1536 bytes gives "1.5", 20480 gives "20.0" and 512000 gives "500",
                // each with unit KB.
                if (kiloByte > (double) 10 && kiloByte < (double) 100) {
                    BigDecimal b = new BigDecimal(value);
                    value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else if (kiloByte >= (double) 100 && kiloByte < (double) 1000) {
                    miao = (int) kiloByte;
                } else {
                    BigDecimal b = new BigDecimal(value);
                    value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        } else {
            // Up to 999 bytes: above 100 the whole part is kept, otherwise one decimal, e.g. 42.37
            // gives "42.4".
            if (size > (double) 100) {
                miao = (int) size;
            } else {
                BigDecimal b = new BigDecimal(value / 1);
                value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }

        // miao holds the truncated whole number for large values. The test is strict, so a value
        // of exactly 100 prints from value, e.g. 100 bytes gives "100.0".
        if (value > (double) 100) {
            result = new String[]{miao + "", unit};
        } else {
            result = new String[]{value + "", unit};
        }

        return result;
    }

    /**
     * Same banding for rates with /s units, but with no GB step, so anything from 1000 KB/s up
     * stays in MB/s.
     */
    public String[] formatSpeed(double size) {
        value = size;
        int miao = 0;
        unit = "B/s";

        if (value > (double) 999) {
            value = value / 1024;
            unit = "KB/s";

            // b keeps the unrounded KB figure, so the one-decimal case rounds from the original
            // value rather than from the two-place result.
            BigDecimal b = new BigDecimal(value);
            value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (value > (double) 10 && value < (double) 100) {
                value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else if (value >= (double) 100 && value < (double) 1000) {
                miao = (int) value;
            } else {
                // This branch is reached for values of 10 or less, which keep two decimals, and
                // for 1000 or more, which move to MB/s. For example, 2048000 B/s is 2000 KB/s and
                // then "1.95" MB/s.
                if (value >= (double) 1000) {
                    value = value / 1024;
                    unit = "MB/s";
                    b = new BigDecimal(value);
                    value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (value > (double) 10 && value < (double) 100) {

                        value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else if (value >= (double) 100) {
                        miao = (int) value;
                    }
                }
            }
        } else if (size > (double) 100) {
            miao = (int) size;
        } else {
            BigDecimal b = new BigDecimal(value / 1);
            value = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        if (value > (double) 100) {
            result = new String[]{miao + "", unit};
        } else {
            result = new String[]{value + "", unit};
        }

        return result;
    }

}
