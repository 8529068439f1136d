/*
 * Holds the mesh node list with a node count. Each node carries its MAC, name, model, series id,
 * mesh switch state and a list of neighbours, each with its own MAC, name, model and 2.4G and 5G
 * signal readings. Nodes match by routeMac and neighbours by neighborMac, so collections treat
 * entries with the same MAC as one. clone rebuilds the outer list from per-node clones and copies
 * the count unchanged.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * mesh设备列表及邻居信号信息 实体类
 *
 */
public class RouterMeshSignalEntity extends CloneObject {

    /**
     * May be null; the copy made by clone always has a non-null list.
     */
    private List<MeshNodeSignal> meshRouterList; //mesh组网设备列表信息
    /**
     * Stored apart from meshRouterList, so a caller that changes the list must update it too;
     * clone copies it unchanged even when some nodes are left out of the copy.
     */
    private int meshRouterNum;//mesh组网设备数量

    /**
     * Non-static inner class, so an instance needs an enclosing RouterMeshSignalEntity, as
     * outer.new MeshNodeSignal().
     */
    public class MeshNodeSignal extends CloneObject{

        /**
         * Private, unlike the other node fields, so it is reached only through its accessors.
         * Whether a node's clone shares this list with the source depends on CloneObject.clone.
         */
        private List<NeighborSignal> meshNeighborList;
        public int meshStatus;//mesh打开状态，0：关闭，1：打开
        public String productNum;//型号名称
        public String productSeriesId;//产品系列标识符
        public String routeMac;//mesh组网子母设备mac地址
        public String routeName;//子母设备别名

        /**
         * A match needs the exact MeshNodeSignal class and an equal routeMac. Name, model, status
         * and neighbours are ignored, so a refreshed node with new neighbour data still equals the
         * old one. Two null MACs count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (null != o) {
                Class<?> nodeSignal = o.getClass();
                if (MeshNodeSignal.class == nodeSignal) {
                    MeshNodeSignal nodeObject = (MeshNodeSignal) o;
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
            // Hashes routeMac alone, with 0 for null, to stay consistent with equals.
            return null != routeMac ? routeMac.hashCode() : 0;
        }

        public List<NeighborSignal> getMeshNeighborList() {
            return meshNeighborList;
        }
        public int getMeshStatus() {
            return meshStatus;
        }
        public String getProductNum() {
            return productNum;
        }
        public String getProductSeriesId() {
            return productSeriesId;
        }
        public String getRouteMac() {
            return routeMac;
        }
        public String getRouteName() {
            return routeName;
        }
        public void setMeshNeighborList(List<NeighborSignal> meshNeighborList) {
            this.meshNeighborList = meshNeighborList;
        }
        public void setMeshStatus(int meshStatus) {
            this.meshStatus = meshStatus;
        }
        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }
        public void setProductSeriesId(String productSeriesId) {
            this.productSeriesId = productSeriesId;
        }
        public void setRouteMac(String routeMac) {
            this.routeMac = routeMac;
        }
        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        /**
         * Prints the stack trace and returns null instead of throwing if the copy fails; the
         * entity clone drops such nodes.
         */
        @Override
        public MeshNodeSignal clone() {
            try {
                MeshNodeSignal deviceInfo = (MeshNodeSignal)super.clone();
                return deviceInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Non-static inner class like MeshNodeSignal, so it also needs an enclosing
     * RouterMeshSignalEntity to be constructed.
     */
    public class NeighborSignal extends CloneObject{
        public String neighborMac;//邻居设备mac地址
        public int neighborMeshStatus;//邻居设备Mesh开关状态
        public String neighborName;//邻居设备名称
        public String neighborPdtNum;//邻居设备产品型号
        public String neighborPdtSId;//邻居设备产品系列标识
        /**
         * Signal values are kept as strings; the code does not parse or check them.
         */
        public String neighborRssi;//邻居设备2.4G信号强度
        public String neighborRssi5G;//邻居设备5G信号强度

        /**
         * Same rule as MeshNodeSignal.equals, keyed on neighborMac: the exact class and the same
         * MAC, with every other field ignored. Two null MACs are equal, so neighbours without a
         * MAC count as duplicates of one another.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (null != o) {
                Class<?> nodeSignal = o.getClass();
                if (NeighborSignal.class == nodeSignal) {
                    NeighborSignal nodeObject = (NeighborSignal) o;
                    if(null != neighborMac) {
                        return neighborMac.equals(nodeObject.neighborMac);
                    } else {
                        if (null != nodeObject.neighborMac) {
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
            // Hashes neighborMac alone, with 0 for null, to match equals.
            return null != neighborMac ? neighborMac.hashCode() : 0;
        }

        public String getNeighborMac() {
            return neighborMac;
        }
        public int getNeighborMeshStatus() {
            return neighborMeshStatus;
        }
        public String getNeighborName() {
            return neighborName;
        }
        public String getNeighborPdtNum() {
            return neighborPdtNum;
        }
        public String getNeighborPdtSId() {
            return neighborPdtSId;
        }
        public String getNeighborRssi() {
            return neighborRssi;
        }
        public String getNeighborRssi5G() {
            return neighborRssi5G;
        }
        public void setNeighborMac(String neighborMac) {
            this.neighborMac = neighborMac;
        }
        public void setNeighborMeshStatus(int neighborMeshStatus) {
            this.neighborMeshStatus = neighborMeshStatus;
        }
        public void setNeighborName(String neighborName) {
            this.neighborName = neighborName;
        }
        public void setNeighborPdtNum(String neighborPdtNum) {
            this.neighborPdtNum = neighborPdtNum;
        }
        public void setNeighborPdtSId(String neighborPdtSId) {
            this.neighborPdtSId = neighborPdtSId;
        }
        public void setNeighborRssi(String neighborRssi) {
            this.neighborRssi = neighborRssi;
        }
        public void setNeighborRssi5G(String neighborRssi5G) {
            this.neighborRssi5G = neighborRssi5G;
        }

        /**
         * Prints the stack trace and returns null on failure, so callers need a null check.
         */
        @Override
        public NeighborSignal clone() {
            try {
                NeighborSignal deviceInfo = (NeighborSignal)super.clone();
                return deviceInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public List<MeshNodeSignal> getMeshRouterList() {
        return meshRouterList;
    }
    public int getMeshRouterNum() {
        return meshRouterNum;
    }
    public void setMeshRouterList(List<MeshNodeSignal> meshRouterList) {
        this.meshRouterList = meshRouterList;
    }
    public void setMeshRouterNum(int meshRouterNum) {
        this.meshRouterNum = meshRouterNum;
    }

    /**
     * Built with new, not super.clone, so the copy gets its own outer list. Each node is cloned
     * and added only if its clone is non-null. For example, three nodes where one clone fails give
     * a two-entry list, while meshRouterNum still reads 3 in the copy.
     */
    @Override
    public RouterMeshSignalEntity clone() {
        RouterMeshSignalEntity entity = new RouterMeshSignalEntity();
        entity.meshRouterList = new ArrayList<MeshNodeSignal>();
        entity.meshRouterNum = this.meshRouterNum;
        if(null != this.meshRouterList && this.meshRouterList.size() > 0) {
            for(MeshNodeSignal d : this.meshRouterList) {
                MeshNodeSignal attach = d.clone();
                if(null != attach) {
                    entity.meshRouterList.add(attach);
                }
            }
        }
        return entity;
    }

}
