/*
 * Holds one radio's list of channel numbers paired with int scores, plus a count.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiChannelEntity {
    public String radio;
    public int count;
    public List<ChannelInfo> list;

    public static class ChannelInfo {
        public int channel;
        public int score;
    }
}
