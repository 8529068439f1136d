/*
 * Holds each interface's link state, duplex and negotiated rate as strings, with one PortStatus
 * per list entry.
 */
package com.h3c.app.sdk.entity.esps.port;

import java.util.List;

public class EspsPortStatusEntity {
    public List<PortStatus> list;

    public static class PortStatus {
        public String intf;
        public String showname;
        public String linkStatus;
        public String duplex;
        public String negrate;
    }
}
