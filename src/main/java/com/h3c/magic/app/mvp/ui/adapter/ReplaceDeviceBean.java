/*
 * Pairs a device with its display name and whether it is supported.
 */
package com.h3c.magic.app.mvp.ui.adapter;

public class ReplaceDeviceBean<T> {
    public Boolean supported;
    public String name;
    public T device;
}
