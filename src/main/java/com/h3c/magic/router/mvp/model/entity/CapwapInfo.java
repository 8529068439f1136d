/*
 * Public holder for a pair of integer ports, control and data.
 */
package com.h3c.magic.router.mvp.model.entity;

public class CapwapInfo {
    public int controlPort;
    public int dataPort;
}
