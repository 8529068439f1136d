/*
 * Holds a repeater status, a repeater control value and a list of Wi-Fi entries. Its clone gives
 * the copy a new list of cloned entries rather than this entity's list.
 */
package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * <p>
 * 设置路由器中继的实体
 * </p>
 * 
 */
public class BridgeEntity extends CloneObject {
    public Integer repeaterStatus;
    public List<WifiInfo> wifiList;
    public Integer repeaterCtrl;

    @Override
    public BridgeEntity clone() {
        BridgeEntity entity = (BridgeEntity) super.clone();
        // A null list is left as super.clone() set it. Otherwise each entry is cloned into a fresh
        // list.
        if (null != this.wifiList) {
            List<WifiInfo> list = new ArrayList<WifiInfo>();
            try {
                for (int i = 0; i < this.wifiList.size(); i++) {
                    list.add((WifiInfo) this.wifiList.get(i).clone());
                }
            } catch (CloneNotSupportedException e) {
                // If any clone fails, the stack trace is printed and the copy keeps only the
                // entries cloned before the failure.
                e.printStackTrace();
            }
            entity.wifiList = list;
        }
        return entity;
    }

    public static class WifiInfo implements Cloneable, Serializable {
        public int wifiSignal;
        public String wifiName;
        public int encryptMode;
        public String wifiPwd;
        public String wifiEncodeFmt;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

    }
}
