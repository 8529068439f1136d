/*
 * Builds a request that changes the wireless mode and bandwidth on the 2.4G band, the 5G band or
 * both, with type telling which band's fields are meant.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiBandWidthReqEntity extends CloneObject {
    /**
     * 2.4G带宽
     */
    private Integer bandWidth;
    /**
     * 5G带宽
     */
    private Integer bandWidth5G;
    /**
     * 2.4G频段无线模式
     */
    private String mode;
    /**
     * 5G counterpart of mode. The bandwidths here are single boxed Integer values, unlike the
     * comma-separated strings in the info and list entities, and they stay null until set.
     */
    private String mode5G;

    /**
     * A new instance holds 0, which matches no BandWidthTypeEnum index, so type has to be set,
     * e.g. setType(BandWidthTypeEnum.ALL.getIndex()) stores 3.
     */
    private int type; // 见 BandWidthTypeEnum：1：仅修改2.4G配置 2：仅修改5G配置 3：2.4G 5G一起配置

    public Integer getBandWidth() {
        return bandWidth;
    }

    public Integer getBandWidth5G() {
        return bandWidth5G;
    }

    public String getMode() {
        return mode;
    }

    public String getMode5G() {
        return mode5G;
    }

    public int getType() {
        return type;
    }

    public void setBandWidth(Integer bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setBandWidth5G(Integer bandWidth5G) {
        this.bandWidth5G = bandWidth5G;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMode5G(String mode5G) {
        this.mode5G = mode5G;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RouterWifiBandWidthReqEntity clone() {
        return (RouterWifiBandWidthReqEntity) super.clone();
    }

    /**
     * Pairs each type code with a display label; getIndex() yields the int that setType expects.
     */
    public enum BandWidthTypeEnum {
        ONLY_24("仅修改2.4G配置", 1),
        ONLY_5("仅修改5G配置", 2),
        ALL("2.4G 5G一起配置", 3);

        private String name;
        private int index;

        BandWidthTypeEnum(String name, int index) {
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

}
