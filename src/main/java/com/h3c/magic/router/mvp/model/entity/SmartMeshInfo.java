/*
 * Serializable snapshot of a mesh network. It holds whether meshing is on, the main router, its
 * child routers, and various counters and flags, some behind accessors and some as public fields.
 * equals and hashCode look only at meshStatus, autoNetStatus and the child list, so objects that
 * differ only in main router, version flags, counts, role or Wi-Fi state compare equal.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.RouterSmartMeshEntity.SmartMeshRouter;

import java.io.Serializable;
import java.util.List;

public class SmartMeshInfo implements Serializable {

    private int meshStatus;     //是否启用智能组网

    private SmartMeshRouter meshMainRoute;  //主路由

    private List<SmartMeshRouter> childRouteList; //子路由

    /**
     * Marked deprecated but still part of equals and hashCode, so changing it still changes
     * equality.
     */
    @Deprecated
    private int autoNetStatus; //是否自动组网

    private boolean hasNewVersion; //是否有新版本
    public boolean haveAgents;
    public String haveNewVers;
    public int maxChildRouteNum;
    public int autoNetTime;
    public int wpsRestTime;
    public int agentNum;
    public int wifi5GState;
    /**
     * Boxed, so it can be null when no role was set, unlike the int fields, which default to 0.
     * Unboxing a null getMeshRole() result into an int throws NullPointerException.
     */
    public Integer meshRole;
    public String repeaterEnable;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals this type.
        if (o == null || SmartMeshInfo.class != o.getClass()) return false;

        SmartMeshInfo that = (SmartMeshInfo) o;

        if (meshStatus != that.meshStatus) {
            return false;
        }
        if (autoNetStatus != that.autoNetStatus) {
            return false;
        }
        // Compares child routers element by element in order, relying on SmartMeshRouter's equals.
        return childRouteList != null ? childRouteList.equals(that.childRouteList) : that.childRouteList == null;
    }

    @Override
    public int hashCode() {
        // The two ints are added before mixing, so meshStatus 1 with autoNetStatus 0 hashes the
        // same as 0 with 1; equals still tells the two apart.
        int result = meshStatus + autoNetStatus;
        result = 31 * result + (childRouteList != null ? childRouteList.hashCode() : 0);
        return result;
    }

    public int getAutoNetStatus() {
        return autoNetStatus;
    }

    public int getAutoNetTime() {
        return autoNetTime;
    }

    public List<SmartMeshRouter> getChildRouteList() {
        return childRouteList;
    }

    public int getMaxChildRouteNum() {
        return maxChildRouteNum;
    }

    public int getMeshStatus() {
        return meshStatus;
    }

    public SmartMeshRouter getMeshMainRoute() {
        return meshMainRoute;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setAutoNetStatus(int autoNetStatus) {
        this.autoNetStatus = autoNetStatus;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setAutoNetTime(int autoNetTime) {
        this.autoNetTime = autoNetTime;
    }

    public void setChildRouteList(List<SmartMeshRouter> childRouteList) {
        this.childRouteList = childRouteList;
    }

    public void setMaxChildRouteNum(int maxChildRouteNum) {
        this.maxChildRouteNum = maxChildRouteNum;
    }

    public void setMeshMainRoute(SmartMeshRouter meshMainRoute) {
        this.meshMainRoute = meshMainRoute;
    }

    public void setMeshStatus(int meshStatus) {
        this.meshStatus = meshStatus;
    }

    public int getWifi5GState() {
        return wifi5GState;
    }

    public void setWifi5GState(int wifi5GState) {
        this.wifi5GState = wifi5GState;
    }

    public Integer getMeshRole() {
        return meshRole;
    }

    public void setMeshRole(Integer meshRole) {
        this.meshRole = meshRole;
    }

}
