/*
 * Identifies one client by MAC and IP for a speed-limit request.
 */
package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * 
 *
 * <p>限速请求实体类 </p>
 */
public class SpeedLimitReq  extends CloneObject{
    public String userMac;
    public String userIp;
}
