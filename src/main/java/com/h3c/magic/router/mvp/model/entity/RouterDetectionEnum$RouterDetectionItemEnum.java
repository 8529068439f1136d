package com.h3c.magic.router.mvp.model.entity;

/**
 * Index equals ordinal() and matches the item codes 0 to 3 documented on ItemResult.item.
 */
public enum RouterDetectionEnum$RouterDetectionItemEnum {
    //检测项目 0-设备运行状态 1-网络连通 2-ap状态 3-版本状态
    ITEM0("设备运行状态", 0),
    ITEM1("网络连通", 1),
    ITEM2("AP状态", 2),
    ITEM3("版本状态", 3);
    private String label;
    private int index;

    RouterDetectionEnum$RouterDetectionItemEnum(String label, int index) {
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
