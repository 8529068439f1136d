/*
 * Carries one public boolean per tool entry, which callers fill either by writing the fields
 * directly or through the setters, and which readers then test to decide what the tools page
 * offers. Nothing here computes or checks a flag: each starts false, as Java boolean fields do,
 * and keeps whatever value was last assigned. The class declares no constructor, so a new instance
 * reports every tool as unsupported until something sets it.
 */
package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 工具页UI能力点; one flag per tool entry of a router.
 */
public class ToolsUiCapability {

    /**
     * Every flag is public and mutable, so any code holding this instance can change what another
     * reader sees; there is no copy, snapshot or lock.
     */
    public boolean supportDeviceInfo;
    public boolean supportDeviceManage;
    public boolean supportNet;
    public boolean supportWifi;
    public boolean supportStatus;
    /**
     * supportLedTiming and supportTiming are independent of TimingUiCapability, and nothing in
     * this class keeps them consistent with that class's flags.
     */
    public boolean supportLedTiming;
    public boolean supportSpeed;
    public boolean supportTiming;
    public boolean supportGboost;
    /**
     * supportGbootUU and supportGbootUUSwitch are separate flags; setting one leaves the other
     * untouched, so a reader that needs both must test both.
     */
    public boolean supportGbootUU;
    public boolean supportGbootUUSwitch;
    public boolean supportGbootChina;
    /**
     * supportSmartBandWidth and supportBandwidthNotice are separate fields with no link between
     * them.
     */
    public boolean supportSmartBandWidth;
    public boolean supportRouteMesh;
    public boolean supportBlackWhiteMode;
    public boolean supportDevicePortInfo;
    public boolean supportDeviceLog;
    /**
     * Like the pair above, supportMothProof and supportMothProofSwitch are set independently of
     * each other.
     */
    public boolean supportMothProof;
    public boolean supportMothProofSwitch;
    public boolean supportLanSet;
    public boolean supportChannelQuality;
    public boolean supportWifiGuest;
    public boolean supportMeshBridge;
    /**
     * supportSpareWifi5 is distinct from WifiSetUiCapability.spareWifi5; no code here ties the two
     * together.
     */
    public boolean supportSpareWifi5;
    public boolean supportWifiMode;
    public boolean supportManagerAp;
    public boolean supportDetection;
    public boolean supportRepeaterMode;
    public boolean supportSyncPsw;
    public boolean supportBrandTypeSet;
    public boolean supportGbootList;
    public boolean supportBandwidthNotice;

    /**
     * Each setter below only assigns its argument to the field of the same name, with no
     * validation, notification or return value. Calling one twice with different values keeps the
     * last value.
     */
    public void setSupportDeviceInfo(boolean supportDeviceInfo) {
        this.supportDeviceInfo = supportDeviceInfo;
    }

    public void setSupportDeviceManage(boolean supportDeviceManage) {
        this.supportDeviceManage = supportDeviceManage;
    }

    public void setSupportNet(boolean supportNet) {
        this.supportNet = supportNet;
    }

    public void setSupportWifi(boolean supportWifi) {
        this.supportWifi = supportWifi;
    }

    public void setSupportStatus(boolean supportStatus) {
        this.supportStatus = supportStatus;
    }

    public void setSupportLedTiming(boolean supportLedTiming) {
        this.supportLedTiming = supportLedTiming;
    }

    public void setSupportSpeed(boolean supportSpeed) {
        this.supportSpeed = supportSpeed;
    }

    public void setSupportTiming(boolean supportTiming) {
        this.supportTiming = supportTiming;
    }

    public void setSupportGboost(boolean supportGboost) {
        this.supportGboost = supportGboost;
    }

    public void setSupportGbootUU(boolean supportGbootUU) {
        this.supportGbootUU = supportGbootUU;
    }

    public void setSupportGbootUUSwitch(boolean supportGbootUUSwitch) {
        this.supportGbootUUSwitch = supportGbootUUSwitch;
    }

    public void setSupportGbootChina(boolean supportGbootChina) {
        this.supportGbootChina = supportGbootChina;
    }

    public void setSupportSmartBandWidth(boolean supportSmartBandWidth) {
        this.supportSmartBandWidth = supportSmartBandWidth;
    }

    public void setSupportRouteMesh(boolean supportRouteMesh) {
        this.supportRouteMesh = supportRouteMesh;
    }

    public void setSupportBlackWhiteMode(boolean supportBlackWhiteMode) {
        this.supportBlackWhiteMode = supportBlackWhiteMode;
    }

    public void setSupportDevicePortInfo(boolean supportDevicePortInfo) {
        this.supportDevicePortInfo = supportDevicePortInfo;
    }

    public void setSupportDeviceLog(boolean supportDeviceLog) {
        this.supportDeviceLog = supportDeviceLog;
    }

    public void setSupportMothProof(boolean supportMothProof) {
        this.supportMothProof = supportMothProof;
    }

    public void setSupportMothProofSwitch(boolean supportMothProofSwitch) {
        this.supportMothProofSwitch = supportMothProofSwitch;
    }

    public void setSupportLanSet(boolean supportLanSet) {
        this.supportLanSet = supportLanSet;
    }

    public void setSupportChannelQuality(boolean supportChannelQuality) {
        this.supportChannelQuality = supportChannelQuality;
    }

    public void setSupportWifiGuest(boolean supportWifiGuest) {
        this.supportWifiGuest = supportWifiGuest;
    }

    public void setSupportMeshBridge(boolean supportMeshBridge) {
        this.supportMeshBridge = supportMeshBridge;
    }

    public void setSupportSpareWifi5(boolean supportSpareWifi5) {
        this.supportSpareWifi5 = supportSpareWifi5;
    }

    public void setSupportWifiMode(boolean supportWifiMode) {
        this.supportWifiMode = supportWifiMode;
    }

    public void setSupportManagerAp(boolean supportManagerAp) {
        this.supportManagerAp = supportManagerAp;
    }

    public void setSupportDetection(boolean supportDetection) {
        this.supportDetection = supportDetection;
    }

    public void setSupportRepeaterMode(boolean supportRepeaterMode) {
        this.supportRepeaterMode = supportRepeaterMode;
    }

    public void setSupportSyncPsw(boolean supportSyncPsw) {
        this.supportSyncPsw = supportSyncPsw;
    }

    public void setSupportBrandTypeSet(boolean supportBrandTypeSet) {
        this.supportBrandTypeSet = supportBrandTypeSet;
    }

    public void setSupportGbootList(boolean supportGbootList) {
        this.supportGbootList = supportGbootList;
    }
}
