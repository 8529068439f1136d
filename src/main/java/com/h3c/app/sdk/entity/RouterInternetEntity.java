/*
 * Describes WAN internet settings: a multi-WAN flag held as a string, the connection mode and the
 * connection result as int codes, and PPPoE or static-IP detail objects. The two nested enums turn
 * those codes into named constants through switchIndex. clone copies the scalar fields and asks
 * each non-null detail object for its own clone.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.entity.router.PppoeInfo;
import com.h3c.app.sdk.entity.router.StaticInfo;

/**
 * 设置外网的路由实体类
 */
public class RouterInternetEntity extends CloneObject {

    /**
     * A String, not a boolean; the code attaches no check to its value.
     */
    private String isMulWanMode; // 是否是多WAN模式模式
    /**
     * Read it back through NetPlayModeEnum.switchIndex, e.g. 3 gives STATICIP and 4 gives null.
     */
    private int netPlayMode; // 上网方式
    /**
     * Read it through NetPlayLinkEnum.switchIndex; code 3 means a wrong account or password rather
     * than a general failure.
     */
    private int netPlayLink; // 上网方式连接

    private PppoeInfo pppoeInfo; // PPPOE上网方式
    private StaticInfo staticInfo; // STATICIP连接方式

    public enum NetPlayLinkEnum {// NET_PLAY_LINK
        SUCCESS("连接成功", 1), FAIL("连接失败", 2), OTHER("账号或者密码错误", 3);

        private String name;
        private int index;

        private NetPlayLinkEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan over values(); a code with no constant, such as 0, returns null instead of
         * throwing, so callers must check the result before use.
         */
        public static NetPlayLinkEnum switchIndex(int index) {
            for (NetPlayLinkEnum item : NetPlayLinkEnum.values()) {
                if (item.getIndex() == index) {
                    return item;
                }
            }
            return null;
        }
    }

    public enum NetPlayModeEnum {// NET_PLAY_MODE
        PPPOE("PPPOE", 1), DHCP("DHCP", 2), STATICIP("静态IP", 3);

        private String name;
        private int index;

        private NetPlayModeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Same scan as NetPlayLinkEnum.switchIndex: 2 returns DHCP, and any code outside 1 to 3
         * returns null.
         */
        public static NetPlayModeEnum switchIndex(int index) {
            for (NetPlayModeEnum item : NetPlayModeEnum.values()) {
                if (item.getIndex() == index) {
                    return item;
                }
            }
            return null;
        }
    }

    public String getIsMulWanMode() {
        return isMulWanMode;
    }

    public int getNetPlayLink() {
        return netPlayLink;
    }

    public int getNetPlayMode() {
        return netPlayMode;
    }

    public PppoeInfo getPppoeInfo() {
        return pppoeInfo;
    }

    public StaticInfo getStaticInfo() {
        return staticInfo;
    }

    public void setIsMulWanMode(String isMulWanMode) {
        this.isMulWanMode = isMulWanMode;
    }

    public void setNetPlayLink(int netPlayLink) {
        this.netPlayLink = netPlayLink;
    }

    public void setNetPlayMode(int netPlayMode) {
        this.netPlayMode = netPlayMode;
    }

    public void setPppoeInfo(PppoeInfo pppoeInfo) {
        this.pppoeInfo = pppoeInfo;
    }

    public void setStaticInfo(StaticInfo staticInfo) {
        this.staticInfo = staticInfo;
    }

    /**
     * An absent staticInfo or pppoeInfo (DHCP, or the mode that does not use it) stays null in the
     * copy.
     */
    @Override
    public RouterInternetEntity clone() {
        // Built with new rather than super.clone, so each field has to be copied below; any new
        // field is lost in the copy unless it is copied here too.
        RouterInternetEntity model = new RouterInternetEntity();

        model.isMulWanMode = this.isMulWanMode;
        model.netPlayMode = this.netPlayMode;
        model.netPlayLink = this.netPlayLink;
        model.staticInfo = this.staticInfo == null ? null : this.staticInfo.clone();
        model.pppoeInfo = this.pppoeInfo == null ? null : this.pppoeInfo.clone();

        return model;
    }
}
