/*
 * Holds only a public static LOCK object and declares no methods of its own.
 */
package com.h3c.app.sdk.service;

/**
 * 红外模块的接口实现类。
 */
public class InfraredDeviceServiceImpl implements InfraredDeviceService {

    public static Object LOCK = new Object();

}
