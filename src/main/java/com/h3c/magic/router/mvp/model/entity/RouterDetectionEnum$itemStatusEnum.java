package com.h3c.magic.router.mvp.model.entity;

/**
 * Index equals ordinal() here, unlike the 1-based enums in RouterAPInfo, so both run 0 to 3.
 */
public enum RouterDetectionEnum$itemStatusEnum {
    //检测项的状态 0-空闲，1-检测中，2-检测结束，3-检测失败

    NONDETECT("空闲", 0),
    DETECTING("检测中", 1),
    DETECTED("检测结束", 2),
    DETECTFAILED("检测失败", 3);
    private String label;
    private int index;

    RouterDetectionEnum$itemStatusEnum(String label, int index) {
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
