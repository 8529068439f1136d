/*
 * Holds the list of bound gateways (name, SN, version and online flag) and a gwSum count, with a
 * clone that copies each gateway record. gwSum is set apart from the list, and nothing in this
 * class recomputes it.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 该对象对应绑定的网关列表
 */
public class BindGwListEntity extends CallResultEntity {
	/**网关列表 */
	private List<GateInfoFromCloud> gwList;
	/** 网关个数 */
	private int gwSum;

	public List<GateInfoFromCloud> getGwList() {
		return gwList;
	}

	public int getGwSum() {
		return gwSum;
	}

	public void setGwList(List<GateInfoFromCloud> gwList) {
		this.gwList = gwList;
	}

	public void setGwSum(int gwSum) {
		this.gwSum = gwSum;
	}

	public BindGwListEntity clone() {
		BindGwListEntity newEntity = null;
		try {
			newEntity = (BindGwListEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			SDKKJLoger.log(BindGwListEntity.class + " clone exception!");
			// On failure the caller gets null, not an exception.
			return null;
		}

		// A fresh list is always set on the copy, so a null source list becomes empty and the two
		// entities never share one list.
		List<GateInfoFromCloud> gwList = new ArrayList<>();
		if (this.gwList != null && this.gwList.size() > 0) {
			GateInfoFromCloud gateInfo = null;
			for (GateInfoFromCloud gwFC : this.gwList) {
				// Gateways whose clone returns null are dropped, so the copy may hold fewer
				// gateways than gwSum says.
				if ((gateInfo = (GateInfoFromCloud) gwFC.clone()) != null) {
					gwList.add(gateInfo);
				}
			}
		}

		newEntity.setGwList(gwList);
		return newEntity;
	}

	/**
	 * 网关信息对象
	 */
	public class GateInfoFromCloud implements Cloneable {
		/** 网关名称 */
		private String gwName;
		/** GW的SN号 */
		private String gwSn;
		/** 网关版本 */
		private String gwVersion;
		/** 网关是否在线 : true 在线; false 离线 */
		private boolean onLine;

		/**
		 * This is a shallow copy; because this is a non-static inner class, the copy keeps the
		 * original's reference to its enclosing BindGwListEntity.
		 */
		public Object clone() {
			Object obj = null;
			try {
				obj = super.clone();
			} catch (CloneNotSupportedException e) {
				SDKKJLoger.log(GateInfoFromCloud.class + " clone exception!");
				return null;
			}

			return obj;
		}

		public String getGwName() {
			return gwName;
		}

		public String getGwSn() {
			return gwSn;
		}

		public String getGwVersion() {
			return gwVersion;
		}

		public boolean isOnLine() {
			return onLine;
		}

		public void setGwName(String gwName) {
			this.gwName = gwName;
		}

		public void setGwSn(String gwSn) {
			this.gwSn = gwSn;
		}

		public void setGwVersion(String gwVersion) {
			this.gwVersion = gwVersion;
		}

		public void setOnLine(boolean onLine) {
			this.onLine = onLine;
		}

	}
}
