/*
 * Holds a list of Wi-Fi settings entries and copies it deeply. clone builds a new list and clones
 * each WifiInfo, whose fields are all strings and ints, so editing the copy's entries leaves the
 * original untouched.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class BridgeBean implements Cloneable{
    public List<WifiInfo> wifiInfos;
    @Override
    public BridgeBean clone() throws CloneNotSupportedException {
        BridgeBean cloneBean = (BridgeBean) super.clone();
        // A null list stays null in the copy. If an element's clone throws, the trace is printed
        // and the copy keeps the entries cloned before it.
        if (wifiInfos != null) {
            List<WifiInfo> wifiInfos = new ArrayList<>();
            try {
                for (int i = 0; i < this.wifiInfos.size(); i++) {
                    WifiInfo wifiInfo = (WifiInfo) this.wifiInfos.get(i).clone();
                    wifiInfos.add(wifiInfo);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            cloneBean.wifiInfos = wifiInfos;
        }
        return cloneBean;
    }

    public static class WifiInfo implements Cloneable{
        public String ssid;
        public String password;
        public int channel;
        public int bandwidth;
        public String authType;
        public String encryptType;
        public String mac;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
