/*
 * String constants for port link states and duplex modes. Link state has two pairs of values: up
 * and down, and ifup and ifdown for WAN ports.
 */
package com.h3c.app.sdk.entity.esps.port;

public class EspsPortCommonState {
    public static final String LINK_STATE_UP = "up";
    public static final String LINK_STATE_DOWN = "down";
    public static final String LINK_STATE_WAN_UP = "ifup";
    public static final String LINK_STATE_WAN_DOWN = "ifdown";
    public static final String DUPLEX_MODE_AUTO = "auto";
    public static final String DUPLEX_MODE_FULL = "full";
    public static final String DUPLEX_MODE_HALF = "half";
}
