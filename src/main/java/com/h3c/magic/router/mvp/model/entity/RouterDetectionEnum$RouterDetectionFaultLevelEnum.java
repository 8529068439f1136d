package com.h3c.magic.router.mvp.model.entity;

/**
 * Index matches the level codes documented on ItemResult.level and equals ordinal() here.
 */
public enum RouterDetectionEnum$RouterDetectionFaultLevelEnum {
    //0-无故障、1-提示故障、2-严重故障
    NOFAULT("无故障", 0),
    HINTFAULT("提示故障", 1),
    SERIOUSFAULT("严重故障", 2);
    private String label;
    private int index;

    RouterDetectionEnum$RouterDetectionFaultLevelEnum(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return label;
    }
}
