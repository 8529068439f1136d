/*
 * Holds the router's wireless repeater mode in a public boxed Integer, so it stays null until
 * assigned and can be read without the getter.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiWirelessRepeaterRspEntity extends CloneObject {

    public Integer repeatingMode; // 无线中继工作模式: 0: 无线中继关闭 1:无线中继模式1 2:无线中继模式2

    public Integer getRepeatingMode() {
        return repeatingMode;
    }

    public void setRepeatingMode(Integer repeatingMode) {
        this.repeatingMode = repeatingMode;
    }

    @Override
    public RouterWifiWirelessRepeaterRspEntity clone() {
        return (RouterWifiWirelessRepeaterRspEntity) super.clone();
    }
}
