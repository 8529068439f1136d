/*
 * Models a multi-way switch as a list of named channels, each with a status code, plus a bit mask
 * recording which channel the latest by-index change touched. Callers read channels by list
 * position. The two by-index setters update the chosen channel and set curSetNum to the single bit
 * for that index. StatusEnum supplies code 1 for off and 2 for on. clone copies the list element
 * by element, so the copy shares no SwitchAttributes with the source.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 灯类
 */
public class ISwitchEntity extends CloneObject {

    // 各个开关状态
    private List<SwitchAttributes> changers;
    // 该次修改了哪些
    private int curSetNum;

    /**
     * 枚举开关状态 ，1-关闭，2-打开
     */
    public enum StatusEnum {
        CLOSE("关闭", 1), OPEN("打开", 2);

        private String name;
        private int index;

        StatusEnum(String name, int index) {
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
     * One channel of the switch; status holds a StatusEnum index as a raw int.
     */
    public static class SwitchAttributes implements Serializable {

        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * 开关属性深拷贝
         */
        @Override
        protected SwitchAttributes clone() {
            // Protected, so only this package or subclasses can call it; the outer clone uses it
            // to copy each channel.
            SwitchAttributes cloneItem = new SwitchAttributes();
            cloneItem.name = name;
            cloneItem.status = status;
            return cloneItem;
        }
    }

    /**
     * 获取各团开关列表
     */
    public List<SwitchAttributes> getChangers() {
        // Returns the stored list itself, not a copy, so edits made through it do not update
        // curSetNum.
        return changers;
    }

    /**
     * 获取该次修改的位，用于请求数据的设置
     */
    public int getCurSetNum() {
        return curSetNum;
    }

    /**
     * 通过index获取某个属性
     *
     * @param appSnTypeIndex 应用的sn，通过sn计算下标
     * @return 获取开关状态属性，如果开关状态属性列表为空返回null，或者下标大于状态列表个数同样处理
     */
    public SwitchAttributes getSwitchAttributeByIndex(int appSnTypeIndex) {
        // Returns null both when no list is set and when the index is not below the list size. For
        // example, with three channels, index 3 gives null.
        SwitchAttributes switchAttributes = null;
        if (changers == null) {
            return null;
        }
        if (changers.size() > appSnTypeIndex) {
            switchAttributes = changers.get(appSnTypeIndex);
        }
        return switchAttributes;
    }

    /**
     * 获取状态名称或属性
     *
     * @param appSnTypeIndex 名称或属性的数组下标
     * @return 获取开关名称，如果开关状态属性列表为空返回空字符串
     */
    public String getSwitchNamebyIndex(int appSnTypeIndex) {
        // Unlike getSwitchAttributeByIndex, this does not check the index: it must be below the
        // list size or List.get throws. With no list, it returns the empty string.
        if (changers == null) {
            return "";
        }
        return changers.get(appSnTypeIndex).getName();
    }

    /**
     * 获取状态
     *
     * @param appSnTypeIndex 数组下标，用于获取各个开关的状态
     * @return 获取开关状态，如果开关状态属性列表为空返回0
     */
    public int getSwitchStatusbyIndex(int appSnTypeIndex) {
        // With no list this returns 0, which matches no StatusEnum index; the index must still be
        // within the list bounds.
        if (changers == null) {
            return 0;
        }
        return changers.get(appSnTypeIndex).getStatus();
    }

    /**
     * 保存列表
     */
    public void setChangers(List<SwitchAttributes> changeritem) {
        // Keeps the caller's list itself, so later edits to that list show through this entity.
        changers = changeritem;
    }

    /**
     * 设置那一位的数据，这样做用于请求设置数据
     */
    public void setCurSetNum(int num) {
        curSetNum = num;
    }

    /**
     * 设置某个名称
     *
     * @param appTypeIndex 数组的下标
     * @param name         名称或属性
     */
    public void setSwitchNamebyAppType(int appTypeIndex, String name) {
        // With no list, this returns before touching curSetNum, so the mask keeps its previous
        // value.
        if (changers == null) {
            return;
        }
        // Replaces the mask with a single bit: for example, index 2 gives 1 << 2 = 4 (binary 100).
        // Any earlier change to another channel is no longer recorded.
        curSetNum = 1 << appTypeIndex;
        changers.get(appTypeIndex).setName(name);
    }

    /**
     * 设置某个数据状态
     *
     * @param appTypeIndex 数组下标
     * @param status       设置状态
     */
    public void setSwitchStatusbyAppType(int appTypeIndex, StatusEnum status) {
        if (changers == null) {
            return;
        }
        // Same single-bit mask as the name setter, so a name change on one channel followed by a
        // status change on another leaves only the second bit.
        curSetNum = 1 << appTypeIndex;
        changers.get(appTypeIndex).setStatus(status.getIndex());
    }

    @Override
    public ISwitchEntity clone() {
        ISwitchEntity cloneItem = new ISwitchEntity();
        // The copy always gets a fresh list, so a source with a null list yields an empty list
        // rather than null.
        cloneItem.changers = new ArrayList<SwitchAttributes>();
        if (changers != null && changers.size() > 0) {
            for (SwitchAttributes switchAttributes : changers) {
                SwitchAttributes cloneSwitchAttributes = switchAttributes
                        .clone();
                if (null != cloneSwitchAttributes) {
                    cloneItem.changers.add(cloneSwitchAttributes);
                }
            }
        }
        cloneItem.curSetNum = curSetNum;
        return cloneItem;
    }
}
