/*
 * Holds the mesh node list, where each node carries its MAC, name, link type, parent MAC, role and
 * uplink and downlink signal strings. Nodes are identified by MAC alone: equals and hashCode look
 * only at routeMac, so HashSet or List.contains treat two entries with the same MAC as the same
 * node even when their names or signals differ. clone builds a new entity with a fresh list and
 * adds a clone of each node, so adding or removing nodes on the copy leaves the source list
 * untouched.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取易商mesh设备列表及拓扑信息 实体类
 *
 */
public class RouterEasyMeshSignalEntity extends CloneObject {

    /**
     * May be null; clone turns a null or empty list into an empty ArrayList in the copy.
     */
    private List<EeasyMeshNodeSignal> meshRouterList; //mesh组网设备列表信息

    /**
     * Non-static inner class, so each instance must be created through an enclosing
     * RouterEasyMeshSignalEntity, as outer.new EeasyMeshNodeSignal().
     */
    public class EeasyMeshNodeSignal extends CloneObject{
        public String routeMac;// mesh设备MAC地址
        public int linkType;//1：wifi接入 2：有线接入
        public String routeName;//路由器名称，对应设备管理中显示的名字
        public String parentMac;//接入上层设备Mac地址，为空则不显示下联信息
        public String uplinkRssi;//上联信号强度，dBm格式，为0则不显示上联信息
        public String downlinkRssi;//下联信号强度，dBm格式，为0则不显示下联信息
        public int role;

        /**
         * A match needs the exact EeasyMeshNodeSignal class, not a subclass, and the same
         * routeMac; every other field is ignored. Two nodes with null MACs compare equal, while
         * one null and one non-null MAC do not.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (null != o) {
                Class<?> nodeSignal = o.getClass();
                if (EeasyMeshNodeSignal.class == nodeSignal) {
                    EeasyMeshNodeSignal nodeObject = (EeasyMeshNodeSignal) o;
                    if(null != routeMac) {
                        return routeMac.equals(nodeObject.routeMac);
                    } else {
                        if (null != nodeObject.routeMac) {
                            return false;
                        }
                    }
                    // both MAC addresses are null
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Must stay in step with equals: it hashes routeMac only and maps null to 0, so equal
            // nodes always share a hash.
            return null != routeMac ? routeMac.hashCode() : 0;
        }

        public String getDownlinkRssi() {
            return downlinkRssi;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getParentMac() {
            return parentMac;
        }

        public int getRole() {
            return role;
        }

        public String getRouteMac() {
            return routeMac;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getUplinkRssi() {
            return uplinkRssi;
        }

        public void setDownlinkRssi(String downlinkRssi) {
            this.downlinkRssi = downlinkRssi;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setParentMac(String parentMac) {
            this.parentMac = parentMac;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRouteMac(String routeMac) {
            this.routeMac = routeMac;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public void setUplinkRssi(String uplinkRssi) {
            this.uplinkRssi = uplinkRssi;
        }

        /**
         * The copy comes from CloneObject.clone; any exception is printed and null is returned,
         * and the entity clone skips such nodes.
         */
        @Override
        public EeasyMeshNodeSignal clone() {
            try {
                EeasyMeshNodeSignal deviceInfo = (EeasyMeshNodeSignal)super.clone();
                return deviceInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public List<EeasyMeshNodeSignal> getMeshRouterList() {
        return meshRouterList;
    }
    public void setMeshRouterList(List<EeasyMeshNodeSignal> meshRouterList) {
        this.meshRouterList = meshRouterList;
    }

    /**
     * Built with new rather than super.clone, so the copy owns its list. A node whose clone
     * returned null is left out, so the copy can be shorter than the source.
     */
    @Override
    public RouterEasyMeshSignalEntity clone() {
        RouterEasyMeshSignalEntity entity = new RouterEasyMeshSignalEntity();
        // Always non-null in the copy, even when the source list is null.
        entity.meshRouterList = new ArrayList<>();
        if(null != this.meshRouterList && this.meshRouterList.size() > 0) {
            for(EeasyMeshNodeSignal d : this.meshRouterList) {
                EeasyMeshNodeSignal attach = d.clone();
                if(null != attach) {
                    entity.meshRouterList.add(attach);
                }
            }
        }
        return entity;
    }
}
