/*
 * Holds the on/off state of the 2.4G and 5G radios as int codes, with WorkStatusEnum naming the
 * two codes in use.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiConfigEntity extends CloneObject {

    int wifi5GStatusCtrl;
    int wifiStatusCtrl;

    public int getWifi5GStatusCtrl() {
        return wifi5GStatusCtrl;
    }

    public int getWifiStatusCtrl() {
        return wifiStatusCtrl;
    }

    public void setWifi5GStatusCtrl(int wifi5GStatusCtrl) {
        this.wifi5GStatusCtrl = wifi5GStatusCtrl;
    }

    public void setWifiStatusCtrl(int wifiStatusCtrl) {
        this.wifiStatusCtrl = wifiStatusCtrl;
    }

    @Override
    public RouterWifiConfigEntity clone() {
        // Builds a new instance and copies both ints instead of delegating to the superclass, so
        // any field added to this class must also be copied here.
        RouterWifiConfigEntity routerWifiConfigEntity = new RouterWifiConfigEntity();
        routerWifiConfigEntity.wifiStatusCtrl = this.wifiStatusCtrl;
        routerWifiConfigEntity.wifi5GStatusCtrl = this.wifi5GStatusCtrl;
        return routerWifiConfigEntity;
    }

    /**
     * A new entity holds 0 in both status fields, which matches neither CLOSE (1) nor OPEN (2)
     * until a value is set.
     */
    public enum WorkStatusEnum {
        CLOSE("关闭", 1),
        OPEN("打开", 2);

        private String name;
        private int index;

        WorkStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

}
