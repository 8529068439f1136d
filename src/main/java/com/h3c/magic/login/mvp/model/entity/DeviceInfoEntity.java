/*
 * Describes one gateway device as reported through the SDK: its serial, name, LAN IP and version,
 * three capability objects, product identifiers, picture URLs and several int flags. Identity is
 * the serial alone. equals and hashCode both use only gwSn and treat two null serials as equal, so
 * instances can key a set or map of devices. clone delegates to the superclass and returns null
 * after logging a failure. toString prints a subset of the fields for logging.
 */
package com.h3c.magic.login.mvp.model.entity;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.h3c.app.sdk.entity.GwStorageCapability;
import com.h3c.app.sdk.util.SDKKJLoger;

public class DeviceInfoEntity extends CallResultEntity {
    /**
     * The annotation applies to gwSn, yet the no-argument constructor leaves it null, and equals
     * and hashCode handle that null explicitly.
     */
    @NonNull
    // 网关SN码
    private String gwSn;
    // 网关名称
    private String gwName;
    // 网关LAN口IP
    private String gwLanIp;
    // 网关版本号
    private String gwVersion;
    /**
     * None of the constructors set the capability objects, and they take no part in equality or
     * toString.
     */
    private GwInterfaceCapability gwInterfaceCapability;
    private GwStorageCapability gwStorageCapability;
    private GwRouteCapability gwRouteCapability;
    /**
     * This int field, like gwCommVersion and gwSupportWifi6, reads 0 until its setter runs.
     */
    private int gwFactoryCfg;
    private String gwPdtNumber;
    private String gwPdtSeriesId;
    private String gwSupportAndroidVer;
    private int gwCommVersion;
    private String gwPrimaryRouteSn;
    private String gwDevicePicUrl;
    private String gwDeviceWhitePicUrl;
    private int gwSupportWifi6;

    public DeviceInfoEntity() {

    }

    /**
     * Fills only the four basic fields; every other field stays null or 0.
     */
    public DeviceInfoEntity(String gwSn, String gwName, String gwLanIp, String gwVersion) {
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.gwLanIp = gwLanIp;
        this.gwVersion = gwVersion;
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the failure is logged through
     * SDKKJLoger and null is returned instead of an exception.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(DeviceInfoEntity.class + " clone exception!");
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class comparison means a subclass instance never equals a DeviceInfoEntity.
        if (DeviceInfoEntity.class != obj.getClass()) {
            return false;
        }
        DeviceInfoEntity other = (DeviceInfoEntity) obj;
        // A null serial equals only another null serial; otherwise String.equals decides. For
        // example, two entities with the same gwSn but different names or IPs are equal.
        if (gwSn == null) {
            if (other.gwSn != null) {
                return false;
            }
        } else if (!gwSn.equals(other.gwSn)) {
            return false;
        }

        return true;
    }

    public int getGwCommVersion() {
        return gwCommVersion;
    }

    public String getGwDevicePicUrl() {
        return gwDevicePicUrl;
    }

    public String getGwDeviceWhitePicUrl() {
        return gwDeviceWhitePicUrl;
    }

    public int getGwFactoryCfg() {
        return gwFactoryCfg;
    }

    public GwInterfaceCapability getGwInterfaceCapability() {
        return gwInterfaceCapability;
    }

    public String getGwLanIp() {
        return gwLanIp;
    }

    public String getGwName() {
        return gwName;
    }

    public String getGwPdtNumber() {
        return gwPdtNumber;
    }

    public String getGwPdtSeriesId() {
        return gwPdtSeriesId;
    }

    public String getGwPrimaryRouteSn() {
        return gwPrimaryRouteSn;
    }

    public GwRouteCapability getGwRouteCapability() {
        return gwRouteCapability;
    }

    public String getGwSn() {
        return gwSn;
    }

    public GwStorageCapability getGwStorageCapability() {
        return gwStorageCapability;
    }

    public String getGwSupportAndroidVer() {
        return gwSupportAndroidVer;
    }

    public int getGwSupportWifi6() {
        return gwSupportWifi6;
    }

    public String getGwVersion() {
        return gwVersion;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Follows the 31-based pattern with one field: the result is 31*1 + h(gwSn), or 31 when
        // gwSn is null. This matches equals, where null equals null.
        result = prime * result + ((gwSn == null) ? 0 : gwSn.hashCode());

        return result;
    }

    public void setGwCommVersion(int gwCommVersion) {
        this.gwCommVersion = gwCommVersion;
    }

    public void setGwDevicePicUrl(String gwDevicePicUrl) {
        this.gwDevicePicUrl = gwDevicePicUrl;
    }

    public void setGwDeviceWhitePicUrl(String gwDeviceWhitePicUrl) {
        this.gwDeviceWhitePicUrl = gwDeviceWhitePicUrl;
    }

    public void setGwFactoryCfg(int gwFactoryCfg) {
        this.gwFactoryCfg = gwFactoryCfg;
    }

    public void setGwInterfaceCapability(GwInterfaceCapability gwInterfaceCapability) {
        this.gwInterfaceCapability = gwInterfaceCapability;
    }

    public void setGwLanIp(String gwLanIp) {
        this.gwLanIp = gwLanIp;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public void setGwPdtNumber(String gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
    }

    public void setGwPdtSeriesId(String gwPdtSeriesId) {
        this.gwPdtSeriesId = gwPdtSeriesId;
    }

    public void setGwPrimaryRouteSn(String gwPrimaryRouteSn) {
        this.gwPrimaryRouteSn = gwPrimaryRouteSn;
    }

    public void setGwRouteCapability(GwRouteCapability gwRouteCapability) {
        this.gwRouteCapability = gwRouteCapability;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public void setGwStorageCapability(GwStorageCapability gwStorageCapability) {
        this.gwStorageCapability = gwStorageCapability;
    }

    public void setGwSupportAndroidVer(String gwSupportAndroidVer) {
        this.gwSupportAndroidVer = gwSupportAndroidVer;
    }

    public void setGwSupportWifi6(int gwSupportWifi6) {
        this.gwSupportWifi6 = gwSupportWifi6;
    }

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    @Override
    public String toString() {
        // The output is labelled GatewayEntity. The capability objects, both picture URLs and
        // gwSupportWifi6 are not printed.
        return "GatewayEntity{" +
                "gwSn='" + gwSn + '\'' +
                ", gwName='" + gwName + '\'' +
                ", gwLanIp='" + gwLanIp + '\'' +
                ", gwVersion='" + gwVersion + '\'' +
                ", gwFactoryCfg=" + gwFactoryCfg +
                ", gwPdtNumber='" + gwPdtNumber + '\'' +
                ", gwPdtSeriesId='" + gwPdtSeriesId + '\'' +
                ", gwSupportAndroidVer='" + gwSupportAndroidVer + '\'' +
                ", gwCommVersion=" + gwCommVersion +
                ", gwPrimaryRouteSn='" + gwPrimaryRouteSn + '\'' +
                '}';
    }

}
