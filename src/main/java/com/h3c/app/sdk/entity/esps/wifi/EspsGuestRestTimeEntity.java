/*
 * Holds a list pairing each radio string with an int restTime value.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsGuestRestTimeEntity {
    public List<RestTimeData> list;

    public static class RestTimeData {
        public String radio;
        public int restTime;
    }
}
