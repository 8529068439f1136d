/*
 * Event carrying only an integer request code, set by its single constructor.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 检查定位服务授权
 *
 */
public class CheckLocationPermissionEvent {
    public int requestCode;

    public CheckLocationPermissionEvent(int requestCode){
        this.requestCode = requestCode;
    }
}
