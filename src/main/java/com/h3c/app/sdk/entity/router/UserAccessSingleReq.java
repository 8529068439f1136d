/*
 * Identifies a single client by MAC address for access control.
 */
package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 *
 * <p>单个用户及控制信息</p>
 */
public class UserAccessSingleReq extends CloneObject{
    public String userMac;
}
