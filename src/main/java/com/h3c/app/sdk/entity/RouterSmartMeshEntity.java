/*
 * Mesh network state: status flags, a role, a child-router limit and a list of SmartMeshRouter
 * entries. Each router is identified by its serial number for equality and hashing, so list
 * lookups such as contains or remove match on routeSn. clone builds a new entity by hand, copying
 * the scalar fields and cloning each router into a fresh list. Some fields are public and can be
 * changed without the setters.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class RouterSmartMeshEntity extends CloneObject {
    private int autoNetStatus;
    private int autoNetTime;
    public int maxChildRouteNum;
    /**
     * Boxed, so it is null until set and unboxing it unset throws NullPointerException.
     */
    public Integer meshRole;
    private int meshStatus;
    private List<SmartMeshRouter> routeGroupList;
    public int wifi5GState;

    /**
     * A single router in the mesh group. Most fields are public and change freely, but equality
     * depends only on routeSn.
     */
    public static class SmartMeshRouter extends CloneObject {
        public int childRouteStatus;
        public String currentVersion;
        public String devMac;
        public String deviceType;
        public int networkMode;
        public int primaryOrChild;
        public String productNum;
        public String productSeriesId;
        public String routeIp;
        public String routeMac;
        public String routeName;
        public String routeSn;
        public int updateProcess;
        public int updateStatus;
        public int wifi5GPower;
        public int wifi5GStatus;
        public int wifiPower;
        public int wifiStatus;

        // Routers are identified by serial number only
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || SmartMeshRouter.class != obj.getClass()) {
                return false;
            }
            SmartMeshRouter smr = (SmartMeshRouter) obj;
            // Two routers that both have a null serial compare equal.
            if (this.routeSn != null) {
                if (!this.routeSn.equals(smr.routeSn)) {
                    return false;
                }
            } else if (smr.routeSn != null) {
                return false;
            }
            return true;
        }

        public int getChildRouteStatus() {
            return this.childRouteStatus;
        }

        public String getCurrentVersion() {
            return this.currentVersion;
        }

        public String getDevMac() {
            return this.devMac;
        }

        public String getDeviceType() {
            return this.deviceType;
        }

        /**
         * This getter and setNetWorkMode spell the name differently from the networkMode field
         * they read and write.
         */
        public int getNetWorkMode() {
            return this.networkMode;
        }

        public int getPrimaryOrChild() {
            return this.primaryOrChild;
        }

        public String getProductNum() {
            return this.productNum;
        }

        public String getProductSeriesId() {
            return this.productSeriesId;
        }

        public String getRouteIp() {
            return this.routeIp;
        }

        public String getRouteMac() {
            return this.routeMac;
        }

        public String getRouteName() {
            return this.routeName;
        }

        public String getRouteSn() {
            return this.routeSn;
        }

        public int getUpdateProcess() {
            return this.updateProcess;
        }

        public int getUpdateStatus() {
            return this.updateStatus;
        }

        public int getWifi5GPower() {
            return this.wifi5GPower;
        }

        public int getWifi5GStatus() {
            return this.wifi5GStatus;
        }

        public int getWifiPower() {
            return this.wifiPower;
        }

        public int getWifiStatus() {
            return this.wifiStatus;
        }

        /**
         * Uses the same single field as equals, so equal routers always hash alike; a null serial
         * gives 0.
         */
        public int hashCode() {
            if (this.routeSn != null) {
                return this.routeSn.hashCode();
            }
            return 0;
        }

        public void setChildRouteStatus(int childRouteStatus) {
            this.childRouteStatus = childRouteStatus;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setDevMac(String devMac) {
            this.devMac = devMac;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setNetWorkMode(int networkMode) {
            this.networkMode = networkMode;
        }

        public void setPrimaryOrChild(int primaryOrChild) {
            this.primaryOrChild = primaryOrChild;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setProductSeriesId(String productSeriesId) {
            this.productSeriesId = productSeriesId;
        }

        public void setRouteIp(String routeIp) {
            this.routeIp = routeIp;
        }

        public void setRouteMac(String routeMac) {
            this.routeMac = routeMac;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setRouteSn(String routeSn) {
            this.routeSn = routeSn;
        }

        public void setUpdateProcess(int updateProcess) {
            this.updateProcess = updateProcess;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setWifi5GPower(int power) {
            this.wifi5GPower = power;
        }

        public void setWifi5GStatus(int wifi5GStatus) {
            this.wifi5GStatus = wifi5GStatus;
        }

        public void setWifiPower(int power) {
            this.wifiPower = power;
        }

        public void setWifiStatus(int wifiStatus) {
            this.wifiStatus = wifiStatus;
        }

        /**
         * Returns null if the base clone throws, and the outer clone relies on that by skipping
         * null results.
         */
        public SmartMeshRouter clone() {
            try {
                return (SmartMeshRouter) super.clone();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public int getAutoNetStatus() {
        return this.autoNetStatus;
    }

    public int getAutoNetTime() {
        return this.autoNetTime;
    }

    public int getMaxChildRouteNum() {
        return this.maxChildRouteNum;
    }

    public Integer getMeshRole() {
        return this.meshRole;
    }

    public int getMeshStatus() {
        return this.meshStatus;
    }

    /**
     * Returns the stored list itself, so callers can change the entity's routers through it.
     */
    public List<SmartMeshRouter> getRouterList() {
        return this.routeGroupList;
    }

    public int getWifi5GState() {
        return this.wifi5GState;
    }

    public void setAutoNetStatus(int autoNetStatus) {
        this.autoNetStatus = autoNetStatus;
    }

    public void setAutoNetTime(int autoNetTime) {
        this.autoNetTime = autoNetTime;
    }

    public void setMaxChildRouteNum(int maxChildRouteNum) {
        this.maxChildRouteNum = maxChildRouteNum;
    }

    public void setMeshRole(Integer meshRole) {
        this.meshRole = meshRole;
    }

    public void setMeshStatus(int meshStatus) {
        this.meshStatus = meshStatus;
    }

    public void setRouterList(List<SmartMeshRouter> routeGroupList) {
        this.routeGroupList = routeGroupList;
    }

    public void setWifi5GState(int wifi5GState) {
        this.wifi5GState = wifi5GState;
    }

    /**
     * Scalar fields are copied one by one, so a field added later must be added here too or the
     * copy gets its default. meshRole is an Integer, so the copy points to the same immutable
     * value.
     */
    public RouterSmartMeshEntity clone() {
        RouterSmartMeshEntity ssme = new RouterSmartMeshEntity();
        // The copy always gets a non-null list; a null source list becomes an empty one.
        ssme.routeGroupList = new ArrayList<>();
        ssme.meshStatus = this.meshStatus;
        ssme.autoNetStatus = this.autoNetStatus;
        ssme.autoNetTime = this.autoNetTime;
        ssme.wifi5GState = this.wifi5GState;
        ssme.maxChildRouteNum = this.maxChildRouteNum;
        ssme.meshRole = this.meshRole;
        if (this.routeGroupList != null && this.routeGroupList.size() > 0) {
            for (SmartMeshRouter smr : this.routeGroupList) {
                SmartMeshRouter smrClone = smr.clone();
                // Routers whose clone failed are left out, so a group of four with one failure
                // copies three. Duplicate serials are all kept, because nothing here deduplicates.
                if (smrClone != null) {
                    ssme.routeGroupList.add(smrClone);
                }
            }
        }
        return ssme;
    }
}
