/*
 * Carries the Wi-Fi sleep switch as one int code, with TypeEnum naming the codes.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiSleepReqEntity extends CloneObject {

    int wifiDormancyEnable; // wifi休眠：1-关闭，2-打开

    public int getWifiDormancyEnable() {
        return wifiDormancyEnable;
    }

    public void setWifiDormancyEnable(int wifiDormancyEnable) {
        this.wifiDormancyEnable = wifiDormancyEnable;
    }


    @Override
    public RouterWifiSleepReqEntity clone() {
        return (RouterWifiSleepReqEntity) super.clone();
    }

    /**
     * A new request holds 0, which matches no TypeEnum index, so the field needs setting, e.g.
     * setWifiDormancyEnable(TypeEnum.OPEN.getIndex()) stores 2.
     */
    public enum TypeEnum {
        CLOSE("关闭", 1),
        OPEN("打开", 2);

        private String name;
        private int index;

        TypeEnum(String name, int index) {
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
