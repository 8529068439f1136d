/*
 * Holds one gateway's identity, login and capability data as a mutable bean that also carries a
 * call result through CallResultEntity. Callers build it with one of three constructors, each
 * filling more of SN, name, LAN IP, version, password hash and sync flag, then set the rest
 * through setters. Equality and hashing rest on the SN alone. getPassword substitutes a built-in
 * default hash when no password is stored, so code reading the password through it gets that hash
 * rather than null or an empty string.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 网关实体
 */
public class GatewayEntity extends CallResultEntity{

    /**
     * 网关的SN
     */
    private String gwSn;
    /**
     * 网关的名称
     */
    private String gwName;
    /**
     * 网关的LanIP
     */
    private String gwLanIp;
    /**
     * 网关的系统的版本号
     */
    private String gwVersion;
    /**
     * 网关的密码MD5
     */
    private String password;
    /**
     * 网关的密码和云端是否同步
     * 0 不同步 1 同步
     */
    private int gwPasswdSyncFlag;
    /**
     * 网关是否是默认密码
     */
    private int gwDefaultPasswd;
    /**
     * 网关是否已经恢复出场配置
     */
    private int gwFactoryCfg;
    /**
     * 网关的型号
     */
    private String gwPdtNumber;
    /**
     *  产品线
     */
    private String gwPdtSeriesId;

    /**
     * 设备目前支持的安卓手机最低版本
     */
    private String gwSupportAndroidVer;
    /**
     * 网关的通用版本号
     */
    private int gwCommVersion;

    /**
     * 网关的主路由sn码
     */
    private String gwPrimaryRouteSn;

    /**
     *  网关的路由能力
     */
    private GwRouteCapability gwRouteCapability;

    /**
     *  网关的存储能力
     */
    private GwStorageCapability gwStorageCapability;

     /**
     * 网关的接口能力
     */
    private GwInterfaceCapability gwInterfaceCapability;
    /**
     * 控制密码
     */
    private String ctrlPassword;

    /**
     * 智联路由器标志
     */
    private String smartwareVersion;

    /**
     * 设备图片
     */
    private String gwDevicePicUrl;
    /**
     * 设备图片(白色)
     */
    private String gwDeviceWhitePicUrl;
    /**
     * 网关是否支持wifi6
     */
    private int gwSupportWifi6;

    /**
     * 构造函数(简单)
     *
     * @param gwSn      网关的SN
     * @param gwName    网关的名称
     * @param gwLanIp   网关的lanIP
     * @param gwVersion 网关的版本号
     */
    public GatewayEntity(String gwSn, String gwName, String gwLanIp,
                         String gwVersion) {
        // Fields not passed here stay at Java defaults: null for strings and capability objects,
        // and 0 for every int flag such as gwPasswdSyncFlag or gwSupportWifi6.
        super();
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.gwLanIp = gwLanIp;
        this.gwVersion = gwVersion;
    }

    /**
     * 构造函数（带密码）
     *
     * @param gwSn      网关的SN
     * @param gwName    网关的名称
     * @param gwLanIp   网关的lanIP
     * @param gwVersion 网关的版本号
     * @param password  网关的密码
     */
    public GatewayEntity(String gwSn, String gwName, String gwLanIp,
                         String gwVersion, String password) {
        // Passing a null or empty password here is allowed; getPassword will still return the
        // built-in default hash for it.
        super();
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.gwLanIp = gwLanIp;
        this.gwVersion = gwVersion;
        this.password = password;
    }

    /**
     * 构造函数(全部)
     *
     * @param gwSn             网关的SN
     * @param gwName           网关的名称
     * @param gwLanIp          网关的lanIP
     * @param gwVersion        网关的版本号
     * @param password         网关的密码
     * @param gwPasswdSyncFlag 网关的密码是否和云端同步
     */
    public GatewayEntity(String gwSn, String gwName, String gwLanIp,
                         String gwVersion, String password, int gwPasswdSyncFlag) {
        // Only this constructor sets gwPasswdSyncFlag; the other two leave it at 0.
        super();
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.gwLanIp = gwLanIp;
        this.gwVersion = gwVersion;
        this.password = password;
        this.gwPasswdSyncFlag = gwPasswdSyncFlag;
    }

    public String getGwSn() {
        return gwSn;
    }

    /**
     * Changing the SN changes both equals and hashCode, so an entity must not be given a new SN
     * while it sits in a hash-based set or map.
     */
    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public String getGwName() {
        return gwName;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public String getGwLanIp() {
        return gwLanIp;
    }

    public void setGwLanIp(String gwLanIp) {
        this.gwLanIp = gwLanIp;
    }

    public String getGwVersion() {
        return gwVersion;
    }

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    /**
     * Returns the stored hash unless CommonUtils.isEmpty reports it empty. In that case it returns
     * an MD5 computed on the spot from a fixed built-in string. That result is not written back to
     * the field, so each such call recomputes it.
     */
    public String getPassword() {
        // 获取密码时，若密码为空则为默认密码
        if (CommonUtils.isEmpty(password)) {
            return CommonUtils.getMd5("cljjii#d>(x");
        }
        return password;
    }

    /**
     * Storing null or an empty string makes getPassword fall back to the default hash again.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public int getGwPasswdSyncFlag() {
        return gwPasswdSyncFlag;
    }

    public void setGwPasswdSyncFlag(int gwPasswdSyncFlag) {
        this.gwPasswdSyncFlag = gwPasswdSyncFlag;
    }

    public int getGwDefaultPasswd() {
        return gwDefaultPasswd;
    }

    public void setGwDefaultPasswd(int gwDefaultPasswd) {
        this.gwDefaultPasswd = gwDefaultPasswd;
    }

    public int getGwFactoryCfg() {
        return gwFactoryCfg;
    }

    public void setGwFactoryCfg(int gwFactoryCfg) {
        this.gwFactoryCfg = gwFactoryCfg;
    }

    public String getGwPdtNumber() {
        return gwPdtNumber;
    }

    public void setGwPdtNumber(String gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
    }

    public String getGwPdtSeriesId() {
        return gwPdtSeriesId;
    }

    public void setGwPdtSeriesId(String gwPdtSeriesId) {
        this.gwPdtSeriesId = gwPdtSeriesId;
    }

    public String getGwSupportAndroidVer() {
        return gwSupportAndroidVer;
    }

    public void setGwSupportAndroidVer(String gwSupportAndroidVer) {
        this.gwSupportAndroidVer = gwSupportAndroidVer;
    }

    public int getGwCommVersion() {
        return gwCommVersion;
    }

    public void setGwCommVersion(int gwCommVersion) {
        this.gwCommVersion = gwCommVersion;
    }

    public String getGwPrimaryRouteSn() {
        return gwPrimaryRouteSn;
    }

    public void setGwPrimaryRouteSn(String gwPrimaryRouteSn) {
        this.gwPrimaryRouteSn = gwPrimaryRouteSn;
    }

    public GwRouteCapability getGwRouteCapability() {
        return gwRouteCapability;
    }

    public void setGwRouteCapability(GwRouteCapability gwRouteCapability) {
        this.gwRouteCapability = gwRouteCapability;
    }

    public GwStorageCapability getGwStorageCapability() {
        return gwStorageCapability;
    }
    public void setGwStorageCapability(GwStorageCapability gwStorageCapability) {
        this.gwStorageCapability = gwStorageCapability;
    }

    public GwInterfaceCapability getGwInterfaceCapability() {
        return gwInterfaceCapability;
    }

    public void setGwInterfaceCapability(GwInterfaceCapability gwInterfaceCapability) {
        this.gwInterfaceCapability = gwInterfaceCapability;
    }

    public String getCtrlPassword() {
        return ctrlPassword;
    }

    public void setCtrlPassword(String ctrlPassword) {
        this.ctrlPassword = ctrlPassword;
    }

    public String getSmartwareVersion() {
        return smartwareVersion;
    }

    public void setSmartwareVersion(String smartwareVersion) {
        this.smartwareVersion = smartwareVersion;
    }

    public String getGwDevicePicUrl() {
        return gwDevicePicUrl;
    }

    public void setGwDevicePicUrl(String gwDevicePicUrl) {
        this.gwDevicePicUrl = gwDevicePicUrl;
    }

    public String getGwDeviceWhitePicUrl() {
        return gwDeviceWhitePicUrl;
    }

    public void setGwDeviceWhitePicUrl(String gwDeviceWhitePicUrl) {
        this.gwDeviceWhitePicUrl = gwDeviceWhitePicUrl;
    }

    public int getGwSupportWifi6() {
        return gwSupportWifi6;
    }

    public void setGwSupportWifi6(int gwSupportWifi6) {
        this.gwSupportWifi6 = gwSupportWifi6;
    }

    @Override
    public String toString() {
        // The password is printed as stored, so an empty one shows empty here rather than as the
        // default hash. The capability objects appear in their default Object.toString form, since
        // their classes define none. ctrlPassword, smartwareVersion, both picture URLs and
        // gwSupportWifi6 are left out.
        return "GatewayEntity{" +
                "gwSn='" + gwSn + '\'' +
                ", gwName='" + gwName + '\'' +
                ", gwLanIp='" + gwLanIp + '\'' +
                ", gwVersion='" + gwVersion + '\'' +
                ", password='" + password + '\'' +
                ", gwPasswdSyncFlag=" + gwPasswdSyncFlag +
                ", gwDefaultPasswd=" + gwDefaultPasswd +
                ", gwFactoryCfg=" + gwFactoryCfg +
                ", gwPdtNumber='" + gwPdtNumber + '\'' +
                ", gwPdtSeriesId='" + gwPdtSeriesId + '\'' +
                ", gwSupportAndroidVer='" + gwSupportAndroidVer + '\'' +
                ", gwCommVersion=" + gwCommVersion +
                ", gwPrimaryRouteSn='" + gwPrimaryRouteSn + '\'' +
                ", gwRouteCapability='" + gwRouteCapability + '\'' +
                ", gwStorageCapability='" + gwStorageCapability + '\'' +
                ", gwInterfaceCapability='" + gwInterfaceCapability + '\'' +
                '}';
    }

    /**
     * Leaves every field at its default; the entity must then be filled through setters.
     */
    public GatewayEntity() {
        super();
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone. If that throws CloneNotSupportedException, the
        // failure is only logged through SDKKJLoger and null is returned, so callers must check
        // the result for null. Nothing here copies the capability objects separately.
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            SDKKJLoger.log(GatewayEntity.class + " clone exception!");
        }
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal exactly when both SNs are null or both SNs are equal strings.
        // Name, IP, password and every other field are ignored, so a refreshed entity for the same
        // SN matches the older one in collections.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals a GatewayEntity,
        // even with the same SN.
        if (GatewayEntity.class != obj.getClass()) {
            return false;
        }
        GatewayEntity other = (GatewayEntity) obj;
        if (gwSn == null) {
            if (other.gwSn != null) {
                return false;
            }
        } else if (!gwSn.equals(other.gwSn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 + gwSn.hashCode(), or 31 when the SN is null. For example, SN "A" (hash
        // 65) gives 96. Only the SN is used, so this agrees with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((gwSn == null) ? 0 : gwSn.hashCode());
        return result;
    }
}
