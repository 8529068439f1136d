/*
 * Reports detection progress: an overall checkStatus, an item count, and one ItemStatus per item
 * with its id, level, result text and status. itemNum and the list have separate setters, so the
 * count need not equal the list size.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterDetectionGetStateResEntity extends CloneObject {

	int checkStatus;
	int itemNum;
	List<ItemStatus> itemStatus;

	public int getCheckStatus() {
		return checkStatus;
	}

	public int getItemNum() {
		return itemNum;
	}

	public List<ItemStatus> getItemStatus() {
		return itemStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list are visible here.
	 */
	public void setItemStatus(List<ItemStatus> itemStatus) {
		this.itemStatus = itemStatus;
	}



	@Override
	protected RouterDetectionGetStateResEntity clone() {
		return (RouterDetectionGetStateResEntity) super.clone();
	}

	/**
	 * One progress row per item; clone only narrows the return type and defers to CloneObject.
	 */
	public static class ItemStatus extends CloneObject{
		private int item;
		private int level;
		private String result;
		private int status;
		public int getItem() {
			return item;
		}
		public int getLevel() {
			return level;
		}
		public String getResult() {
			return result;
		}
		public int getStatus() {
			return status;
		}
		public void setItem(int item) {
			this.item = item;
		}
		public void setLevel(int level) {
			this.level = level;
		}
		public void setResult(String result) {
			this.result = result;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		@Override
		protected ItemStatus clone() {
			return (ItemStatus) super.clone();
		}
	}
}
