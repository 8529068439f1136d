/*
 * Describes one network access setup: whether it is on, which access mode it uses, a device name,
 * and the settings for static addressing or PPPoE dialing. clone gives a copy whose two nested
 * setting beans are fresh copies, so the copy can be edited without touching the original.
 * NetTypeEnum numbers the access modes, and LinkStatusEnum maps status codes, matched regardless
 * of case, to constants with a short description.
 */
package com.h3c.magic.router.mvp.model.entity;

public class NetSetInfo implements Cloneable {
    /**
     * 设备是否启用
     */
    public boolean enabled;

    /**
     * 上网模式
     */
    public NetTypeEnum netType;

    /**
     * 设备名称
     */
    public String deviceName;

    /**
     * 静态IP配置信息
     */
    public NetSetStaticBean staticBean;

    /**
     * PPPoE账号密码相关
     */
    public NetSetPppoeBean pppoeBean;

    /**
     * Public and typed as NetSetInfo, so callers need no cast. Object.clone copies field by field,
     * so netType and the strings are shared, which is harmless because enum constants and strings
     * do not change.
     */
    @Override
    public NetSetInfo clone() {
        NetSetInfo bean = null;
        try {
            // This works only because the class declares Cloneable. Without it the call would
            // throw, bean would stay null, and clone would return null.
            bean = (NetSetInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            //不会进入该异常
        }
        // Without these two steps the copy and the original would point at the same nested beans,
        // so editing the copy's static or PPPoE settings would change the original. A null nested
        // bean stays null in the copy. Each nested clone is protected but reachable here because
        // the classes share this package.
        if (null != bean && null != this.staticBean) {
            bean.staticBean = this.staticBean.clone();
        }
        if (null != bean && null != this.pppoeBean) {
            bean.pppoeBean = this.pppoeBean.clone();
        }
        return bean;
    }

    /**
     * 上网类型
     */
    public enum NetTypeEnum {
        /**
         * DHCP方式上网
         */
        DHCP(1, "自动方式（DHCP）"),
        /**
         * PPPoE方式上网
         */
        PPPOE(2, "宽带拨号（PPPoE）"),
        /**
         * 静态IP方式上网
         */
        STATIC_IP(3, "手动方式（静态IP）"),
        /**
         * 无线中继上网（软AP）
         */
        WIRELESS_REPEATER(4, "无线中继"),
        /**
         * 有线中继上网（硬AP）
         **/
        BRIDGE(5, "有线中继（AP）"),
        /**
         * 关闭，未设置
         */
        DISABLE(6, "未设置");

        /**
         * Index runs 1 to 6 in declaration order, so it equals ordinal() plus 1, and name is the
         * display label.
         */
        private int index;
        private String name;

        NetTypeEnum(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 上网状态
     */
    public enum LinkStatusEnum {
        /**
         * Each code equals its constant's name, so getName returns the same text as name(). The
         * pair bridging and repeatering shares one description, and so does the pair bridgeSuccess
         * and repeaterSuccess.
         */
        ifup("ifup", "端口已连接"),
        /**
         *端口已断开
         */
        ifdown("ifdown", "端口已断开"),
        /**
         * 开始连接
         */
        dhcpStart("dhcpStart", "开始连接"),
        /**
         * 连接中
         */
        dhcpConnecting("dhcpConnecting", "连接中"),
        /**
         * 连接失败
         */
        dhcpFailed("dhcpFailed", "连接失败"),
        /**
         * 连接成功
         */
        dhcpSuccess("dhcpSuccess", "连接成功"),
        /**
         * 开始拨号
         */
        pppoeStart("pppoeStart", "开始拨号"),
        /**
         * 拨号中
         */
        pppoeConnecting("pppoeConnecting", "拨号中"),
        /**
         * 宽带账号或密码错误
         */
        pppoeFailed_auth("pppoeFailed_auth", "宽带账号或密码错误"),
        /**
         * PPPoE服务器未响应
         */
        pppoeFailed_response("pppoeFailed_response", "PPPoE服务器未响应"),
        /**
         * 拨号失败
         */
        pppoeFailed_unknown("pppoeFailed_unknown", "拨号失败"),
        /**
         * 拨号成功
         */
        pppoeSuccess("pppoeSuccess", "拨号成功"),
        /**
         * 中继中
         */
        bridging("bridging", "中继中"),
        /**
         * 中继成功
         */
        bridgeSuccess("bridgeSuccess", "中继成功"),
        /**
         * repeater 中继中
         */
        repeatering("repeatering", "中继中"),
        /**
         * repeater 中继成功
         */
        repeaterSuccess("repeaterSuccess", "中继成功");

        private String code;
        private String desc;

        LinkStatusEnum(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Searches every constant in turn, comparing code without regard to case, so
         * "PPPOESUCCESS" yields pppoeSuccess. A string that matches no code, including null
         * (equalsIgnoreCase returns false for null), falls through to dhcpSuccess, so an unknown
         * status reads as a DHCP success.
         */
        public static NetSetInfo.LinkStatusEnum valueOfStatus(String status) {
            for (NetSetInfo.LinkStatusEnum lse : values()) {
                if (lse.code.equalsIgnoreCase(status)) {
                    return lse;
                }
            }
            return dhcpSuccess;
        }

        /**
         * Returns the code, not the human-readable text, which comes from getDesc.
         */
        public String getName() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
