package com.h3c.magic.router.mvp.model.entity.uientity;

import java.io.Serializable;

/**
 * One connected device's row in the device lists, filled from an AccessUserInfo. Rows are told
 * apart by mac and ip.
 */
public class DeviceItemBean implements Serializable {
    public String mac;
    public String ip;
    public String name;
    /** 0 wired, 1 2.4G, 2 5G */
    public int accessMode;
    public boolean online;
    /** signal level 1..3, -1 when unknown */
    public int sign;
    public int txRate;
    public int rxRate;
    public Integer userChannel;
    /** last time online, in seconds */
    public String lastOnlineTime;
    public Integer wifi6Dev;
    public Integer wifi7Dev;
    public String deviceBrand;
    public String typeUrl;
    public String brandUrl;
    public String modelUrl;

    /** wireless: shows the band and the signal */
    public boolean showAccessMode;
    /** online: shows the rates */
    public boolean showOnline;
    public boolean showGameAccelerator;
    /** game boost kinds: 2 UU, 4 domestic, 8 other */
    public boolean showGameAccType2;
    public boolean showGameAccType4;
    public boolean showGameAccType8;
    public boolean showVideoAccelerator;
    public boolean showWirelessForbidden;
    public boolean showInternetForbidden;
    public boolean showInternetAllowed;

    /** place in its group: 0 first, 1 middle, 2 last, 3 single */
    public int positionType;
    /** a row with only its name in the middle (the "none" row) */
    public boolean showCenterText;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceItemBean)) {
            return false;
        }
        DeviceItemBean that = (DeviceItemBean) o;
        return (mac != null ? mac.equals(that.mac) : that.mac == null)
                && (ip != null ? ip.equals(that.ip) : that.ip == null);
    }

    @Override
    public int hashCode() {
        return 31 * (mac != null ? mac.hashCode() : 0) + (ip != null ? ip.hashCode() : 0);
    }

    /** Compares what the row shows. */
    public boolean areContentsTheSame(DeviceItemBean n) {
        return n != null && equals(n) && eq(name, n.name) && accessMode == n.accessMode
                && online == n.online && sign == n.sign && txRate == n.txRate && rxRate == n.rxRate
                && eq(userChannel, n.userChannel) && eq(lastOnlineTime, n.lastOnlineTime)
                && eq(wifi6Dev, n.wifi6Dev) && eq(wifi7Dev, n.wifi7Dev) && eq(deviceBrand, n.deviceBrand)
                && eq(typeUrl, n.typeUrl) && eq(brandUrl, n.brandUrl) && eq(modelUrl, n.modelUrl)
                && showAccessMode == n.showAccessMode && showOnline == n.showOnline
                && showGameAccelerator == n.showGameAccelerator && showGameAccType2 == n.showGameAccType2
                && showGameAccType4 == n.showGameAccType4 && showGameAccType8 == n.showGameAccType8
                && showVideoAccelerator == n.showVideoAccelerator
                && showWirelessForbidden == n.showWirelessForbidden
                && showInternetForbidden == n.showInternetForbidden
                && showInternetAllowed == n.showInternetAllowed
                && positionType == n.positionType && showCenterText == n.showCenterText;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
