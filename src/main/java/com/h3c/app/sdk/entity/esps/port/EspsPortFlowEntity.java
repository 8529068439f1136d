/*
 * Holds per-interface traffic counters. The list has one FlowData per interface, each with
 * transmit and receive totals of packets, bytes, errors and drops.
 */
package com.h3c.app.sdk.entity.esps.port;

import java.util.List;

public class EspsPortFlowEntity {

    public List<FlowData> list;

    public static class FlowData {
        /**
         * intf : ge0/0
         * showname : ge0/0
         * txDrops : 0
         * txPackets : 2123
         * txBytes : 286054
         * txErrors : 0
         * rxDrops : 0
         * rxPackets : 5112
         * rxBytes : 482949
         * rxErrors : 4
         */

        public String intf;
        public String showname;
        /**
         * The counters are long, so a byte total beyond the int range, such as several gigabytes,
         * still fits.
         */
        public long txDrops;
        public long txPackets;
        public long txBytes;
        public long txErrors;
        public long rxDrops;
        public long rxPackets;
        public long rxBytes;
        public long rxErrors;
    }
}
