/*
 * Pairs a return code with a list of device entities whose attribute type must extend CloneObject,
 * on top of the inherited call result. The setter stores the given list as is.
 */
package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;

import java.util.List;

/**
 * 
 *
 * <p>路由器响应实体</p>
 */
public class GuideResponseEntity<T extends CloneObject> extends CallResultEntity{
    private int retCode;
    private List<DeviceEntity<T>> appliances;
    
    public int getRetCode() {
        return retCode;
    }
    public List<DeviceEntity<T>> getAppliances() {
        return appliances;
    }
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
    public void setAppliances(List<DeviceEntity<T>> appliances) {
        this.appliances = appliances;
    }


}
