/*
 * Holds a list of bandwidth combos, each with default and maximum receive and transmit ints plus
 * an operator name and type. Equality and hashing of the outer object delegate entirely to that
 * list. A null list equals only another null list and hashes to 0.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.List;

public class RouterBandwidthCombListEntity extends CloneObject {
	private List<BandWidthCombo> wanBandWidthInfo;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || RouterBandwidthCombListEntity.class != o.getClass()) return false;

		RouterBandwidthCombListEntity that = (RouterBandwidthCombListEntity) o;

		// List.equals compares elements pairwise with their own equals; BandWidthCombo defines
		// none, so two lists match only when they hold the same instances in the same order.
		return wanBandWidthInfo != null ? wanBandWidthInfo.equals(that.wanBandWidthInfo) : that.wanBandWidthInfo == null;
	}

	public List<BandWidthCombo> getWanBandWidthInfo() {
		return wanBandWidthInfo;
	}

	@Override
	public int hashCode() {
		return wanBandWidthInfo != null ? wanBandWidthInfo.hashCode() : 0;
	}

	public void setWanBandWidthInfo(List<BandWidthCombo> wanBandWidthInfo) {
		this.wanBandWidthInfo = wanBandWidthInfo;
	}

	/**
	 * Implements Serializable directly instead of extending CloneObject, and has neither equals
	 * nor hashCode of its own.
	 */
	public static class BandWidthCombo implements Serializable {
		private int defaultRx;
		private int defaultTx;
		private int maxRx;
		private int maxTx;
		private String operName;
		private int operType;

		public int getDefaultRx() {
			return defaultRx;
		}

		public int getDefaultTx() {
			return defaultTx;
		}

		public int getMaxRx() {
			return maxRx;
		}

		public int getMaxTx() {
			return maxTx;
		}

		public String getOperName() {
			return operName;
		}

		public int getOperType() {
			return operType;
		}

		public void setDefaultRx(int defaultRx) {
			this.defaultRx = defaultRx;
		}

		public void setDefaultTx(int defaultTx) {
			this.defaultTx = defaultTx;
		}

		public void setMaxRx(int maxRx) {
			this.maxRx = maxRx;
		}

		public void setMaxTx(int maxTx) {
			this.maxTx = maxTx;
		}

		public void setOperName(String operName) {
			this.operName = operName;
		}

		public void setOperType(int operType) {
			this.operType = operType;
		}
	}
}
