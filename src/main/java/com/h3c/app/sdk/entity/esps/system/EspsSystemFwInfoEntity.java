/*
 * Holds the current firmware and boot versions, plus a newer firmware version and its notes.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * 系统基本信息
 */
public class EspsSystemFwInfoEntity {
    public String fwVersion;
    public String bootVersion;
    public String newFwVersion;
    public String newFwVerNotes;
}
