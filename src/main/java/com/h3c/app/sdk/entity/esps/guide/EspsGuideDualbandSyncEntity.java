/*
 * Holds a single dualbandsync value, kept as a string rather than a flag.
 */
package com.h3c.app.sdk.entity.esps.guide;

/**
 * 描述：获取双频合一状态
 */

public class EspsGuideDualbandSyncEntity {

    public String dualbandsync;
}
