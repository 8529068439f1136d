/*
 * Tracks the channels of a dimmer switch as a list of name-and-brightness entries, plus a bit mask
 * recording which channel the latest index-based setter touched; clone builds a fresh entity with
 * copied entries.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class DimmerEntity extends CloneObject{

    /**
     * 亮度修改亮度的集合
     */
    private List<LightenessAttributes> dimmerchangers;
    /**
     * 最后一次修改的路的位掩码,为0表示最后一次操作没有对他们修改
     */
    private int dimmerCurSetNum;

    public List<LightenessAttributes> getChangers() {
		return dimmerchangers;
	}

	public int getCurSetNum() {
		return dimmerCurSetNum;
	}

	/**
	 * Returns 0 when no list is set; an index outside the list throws IndexOutOfBoundsException
	 * rather than returning a default.
	 */
	public int getDimmerBrightbyIndex(int index) {
        if(dimmerchangers == null) return 0;
        return dimmerchangers.get(index).getLightness();
    }

    public String getDimmerNamebyIndex(int index) {
        if(dimmerchangers == null) return "";
        return dimmerchangers.get(index).getName();
    }
    
    /**
     * Unlike the other index getters, an index at or past the list size yields null instead of
     * throwing.
     */
    public LightenessAttributes getLightAttributeByIndex(int index) {
        if(dimmerchangers == null) return null;
        if (dimmerchangers.size() > index) {
        	return dimmerchangers.get(index);
        }
        return null;
    }

    public void setChangers(List<LightenessAttributes> dimmerchangers) {
		this.dimmerchangers = dimmerchangers;
	}

	public void setCurSetNum(int dimmerCurSetNum) {
		this.dimmerCurSetNum = dimmerCurSetNum;
	}

	/**
	 * The mask is replaced, not combined: index 2 leaves dimmerCurSetNum at 0x04 whatever it held
	 * before. It is written before the list lookup, so an out-of-range index changes it and then
	 * throws; with no list nothing changes.
	 */
	public void setDimmerBrightbyAppType(int index, int lightness) {
        if(dimmerchangers == null)  return;
        dimmerCurSetNum = 0x01 << index;
        dimmerchangers.get(index).setLightness(lightness);
    }

    public void setDimmerNamebyAppType(int index, String name) {
        if(dimmerchangers == null)  return;
        dimmerCurSetNum = 0x01 << index;
        dimmerchangers.get(index).setName(name);
    }

    /**
     * Does not call super.clone; the copy always gets a new, possibly empty, list of entry copies
     * and the same mask, so edits to the copy never reach the original's entries.
     */
    @Override
    public DimmerEntity clone() {
        DimmerEntity tmpDimmerEntity = new DimmerEntity();

        tmpDimmerEntity.dimmerchangers = new ArrayList<DimmerEntity.LightenessAttributes>();
        if (dimmerchangers != null && dimmerchangers.size() > 0)
        for (LightenessAttributes lightenessAttributes : dimmerchangers) {
        	LightenessAttributes tmpLightenessAttributes = lightenessAttributes.clone();
        	if (tmpLightenessAttributes != null){
        		tmpDimmerEntity.dimmerchangers.add(tmpLightenessAttributes);
        	}
		}
        tmpDimmerEntity.dimmerCurSetNum = dimmerCurSetNum;
        
        return tmpDimmerEntity;
    }

    public class LightenessAttributes {
        /**
		 * 调光开关路名
        */
        private String name;
        /**
         * 调光开关亮度
         */
        private int lightness;

        public String getName() {
            return name;
        }

        public int getLightness() {
            return lightness;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLightness(int lightness) {
            this.lightness = lightness;
        }

		/**
		 * As an inner-class method, this gives the new entry the same enclosing DimmerEntity as
		 * the entry being copied, not the DimmerEntity clone that will hold it.
		 */
		@Override
		protected LightenessAttributes clone() {
			LightenessAttributes tmpLightenessAttributes = new LightenessAttributes();
			tmpLightenessAttributes.name = name;
			tmpLightenessAttributes.lightness = lightness;
			return tmpLightenessAttributes;
		}
		
        
    }

}
