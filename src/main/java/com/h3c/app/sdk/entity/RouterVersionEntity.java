/*
 * Describes a gateway's firmware version state. It holds the current and best available version
 * strings, version notes, a versionStatus code described by VersionStatusEnum, a quality level and
 * a child-route flag. The fields are package-private with getters and setters, and clone copies
 * all six into a new object.
 */
package com.h3c.app.sdk.entity;

public class RouterVersionEntity extends CloneObject {
    String curSysVersion;
    /**
     * In VersionStatusEnum, 1 means there is no new version and 2 means there is one; the default
     * 0 matches neither code.
     */
    int versionStatus;
    String bestSysVersion;
    String versionNotes;
    int verQualitvlevel;
    int childRouteIsNew;

    public String getBestSysVersion() {
        return bestSysVersion;
    }

    public int getChildRouteIsNew() {
        return childRouteIsNew;
    }

    public String getCurSysVersion() {
        return curSysVersion;
    }

    public int getVerQualitvlevel() {
        return verQualitvlevel;
    }

    public String getVersionNotes() {
        return versionNotes;
    }

    public int getVersionStatus() {
        return versionStatus;
    }

    public void setBestSysVersion(String bestSysVersion) {
        this.bestSysVersion = bestSysVersion;
    }

    public void setChildRouteIsNew(int childRouteIsNew) {
        this.childRouteIsNew = childRouteIsNew;
    }

    public void setCurSysVersion(String curSysVersion) {
        this.curSysVersion = curSysVersion;
    }

    public void setVerQualitvlevel(int verQualitvlevel) {
        this.verQualitvlevel = verQualitvlevel;
    }

    public void setVersionNotes(String versionNotes) {
        this.versionNotes = versionNotes;
    }

    public void setVersionStatus(int versionStatus) {
        this.versionStatus = versionStatus;
    }

    /**
     * Provides no lookup from a code to a constant, so callers compare versionStatus with
     * getIndex().
     */
    public enum VersionStatusEnum {
        NO_NEW_VERSION("无新版本", 1),
        HAS_NEW_VERSION("有新版本", 2);

        private int index;
        private String name;

        VersionStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Copies each field by hand. The strings are immutable and the rest are ints, so the clone
     * shares no mutable state with the original.
     */
    @Override
    public RouterVersionEntity clone() {
        RouterVersionEntity entity = new RouterVersionEntity();
        entity.curSysVersion = this.curSysVersion;
        entity.versionStatus = this.versionStatus;
        entity.bestSysVersion = this.bestSysVersion;
        entity.versionNotes = this.versionNotes;
        entity.verQualitvlevel = this.verQualitvlevel;
        entity.childRouteIsNew = this.childRouteIsNew;
        return entity;
    }
}
