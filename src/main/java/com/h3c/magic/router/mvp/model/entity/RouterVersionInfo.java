/*
 * Carries the result of a check for new router firmware: a description, a status of 1 (no new
 * version) or 2 (new version) matching VersionStatusEnum's indices, a nullable version string, a
 * nullable download URL, and a size.
 */
package com.h3c.magic.router.mvp.model.entity;

import androidx.annotation.Nullable;

/**
 *
 * 路由器最新版本信息
 */
public class RouterVersionInfo {


    public String description;

    /**
     * 	1-无新版本
     * 	2-有新版本
     */
    public int status;
    @Nullable
    public String version;
    @Nullable
    public String downloadUrl;
    public int size;

    public enum VersionStatusEnum {

        NO_NEW_VERSION("无新版本", 1), HAS_NEW_VERSION("有新版本", 2);

        private String displayName;
        private int index;

        VersionStatusEnum(String displayName, int index) {
            this.displayName = displayName;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return displayName;
        }

    }
}
