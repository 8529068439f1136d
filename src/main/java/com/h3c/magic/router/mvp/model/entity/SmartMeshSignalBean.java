/*
 * Serializable record of one mesh router's signal view: its name, its MAC, a mesh status and a map
 * of neighbor signal values keyed by string. equals and hashCode use the name, the MAC and the map
 * but leave out meshStatus, so beans that differ only in status are equal.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;
import java.util.Map;

public class SmartMeshSignalBean implements Serializable {
    public String routeName;
    public String routeMac;
    public int meshStatus; //运行模式

    /**
     * Keys and values are both strings, so any numeric reading must be parsed by the caller; the
     * map is null until set.
     */
    public Map<String ,String> neighborSignalMap;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never compares equal to this type.
        if (o == null || SmartMeshSignalBean.class != o.getClass()) return false;

        SmartMeshSignalBean that = (SmartMeshSignalBean) o;

        if (routeName != null ? !routeName.equals(that.routeName) : that.routeName != null) {
            return false;
        }
        if (routeMac != null ? !routeMac.equals(that.routeMac) : that.routeMac != null) {
            return false;
        }
        // Follows the Map equality contract: the same entries match regardless of insertion order
        // or map implementation, for example a HashMap against a TreeMap.
        return neighborSignalMap != null ? neighborSignalMap.equals(that.neighborSignalMap) : that.neighborSignalMap == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and meshStatus is left out to stay consistent with equals.
        int result = routeName != null ? routeName.hashCode() : 0;
        result = 31 * result + (routeMac != null ? routeMac.hashCode() : 0);
        result = 31 * result + (neighborSignalMap != null ? neighborSignalMap.hashCode() : 0);
        return result;
    }

    public int getMeshStatus() {
        return meshStatus;
    }

    public Map<String, String> getNeighborSignalMap() {
        return neighborSignalMap;
    }

    public String getRouteMac() {
        return routeMac;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setMeshStatus(int meshStatus) {
        this.meshStatus = meshStatus;
    }

    public void setNeighborSignalMap(Map<String, String> neighborSignalMap) {
        this.neighborSignalMap = neighborSignalMap;
    }

    public void setRouteMac(String routeMac) {
        this.routeMac = routeMac;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

}
