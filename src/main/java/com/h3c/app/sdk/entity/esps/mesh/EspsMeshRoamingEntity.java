/*
 * Holds one roaming setting: a status, an int threshold and a radio string.
 */
package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [智慧网络漫游信息 MT7697平台]</p>
 */
public class EspsMeshRoamingEntity{
    public String status;

    public int threshold;

    public String radio;
}
