/*
 * Builds a record of eleven boolean capability flags from a parsed key-value map. fromJson starts
 * from a new object whose flags all default to false, then copies each key that is present and
 * non-null. The map key "static" fills the staticIP field; every other key matches its field name.
 * Any failure is printed and makes the whole result null.
 */
package com.h3c.app.sdk.entity.esps.guide;

import java.util.Map;

public class EspsGuideCapbilityEntity {
    // dhcp是否支持
    public boolean dhcp;

    // pppoe是否支持
    public boolean pppoe;

    // static是否支持
    public boolean staticIP;

    // 有线中继是否支持
    public boolean wireRepeater;

    // 桥接是否支持
    public boolean bridge;

    // 无线中继是否支持
    public boolean wirelessRepeater;

    // 双频同步是否支持
    public boolean dualBandSync;

    // 无线设置是否支持
    public boolean wireless;

    // 双频SSID
    public boolean ssid5g;

    // 是否支持自适应模式PPPoE账号密码同步
    public boolean syncPPPoECfg;

    // 是否支持多WAN设置
    public boolean moreWan;

    /**
     * Returns null rather than a partial object when response is null or any present value is not
     * a Boolean; e.g. {"dhcp": "true"} fails the cast and yields null.
     */
    public static EspsGuideCapbilityEntity fromJson(Map<?,?> response){
        try {
            EspsGuideCapbilityEntity entity = new EspsGuideCapbilityEntity();
            // Checking for null first keeps absent keys at false, since unboxing a null Boolean
            // would throw.
            if (response.get("dhcp") != null) {
                entity.dhcp = (Boolean) response.get("dhcp");
            }
            if (response.get("pppoe") != null) {
                entity.pppoe = (Boolean) response.get("pppoe");
            }
            // The map key is "static", a Java keyword, so it is stored in staticIP.
            if (response.get("static") != null) {
                entity.staticIP = (Boolean) response.get("static");
            }
            if (response.get("wireRepeater") != null) {
                entity.wireRepeater = (Boolean) response.get("wireRepeater");
            }
            if (response.get("bridge") != null) {
                entity.bridge = (Boolean) response.get("bridge");
            }
            if (response.get("wirelessRepeater") != null) {
                entity.wirelessRepeater = (Boolean) response.get("wirelessRepeater");
            }
            if (response.get("dualBandSync") != null) {
                entity.dualBandSync = (Boolean) response.get("dualBandSync");
            }
            if (response.get("wireless") != null) {
                entity.wireless = (Boolean) response.get("wireless");
            }
            if (response.get("ssid5g") != null) {
                entity.ssid5g = (Boolean) response.get("ssid5g");
            }
            if (response.get("syncPPPoECfg") != null) {
                entity.syncPPPoECfg = (Boolean) response.get("syncPPPoECfg");
            }
            if (response.get("moreWan") != null) {
                entity.moreWan = (Boolean) response.get("moreWan");
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
