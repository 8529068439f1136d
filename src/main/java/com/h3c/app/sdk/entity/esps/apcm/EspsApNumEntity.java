/*
 * Counts of APs: the total and how many are online.
 */
package com.h3c.app.sdk.entity.esps.apcm;

/**
 * AP数量
 */

public class EspsApNumEntity {
    public int total;
    public int online;
}
