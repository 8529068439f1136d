/*
 * Lists the detection items that can be run, each an int id with a description, beside a
 * separately set count.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterDetectionGetTestListResEntity extends CloneObject {
	List<ItemMessage> itemMessage;
	int itemNum;

	public List<ItemMessage> getItemMessage() {
		return itemMessage;
	}

	public int getItemNum() {
		return itemNum;
	}

	public void setItemMessage(List<ItemMessage> itemMessage) {
		this.itemMessage = itemMessage;
	}

	/**
	 * Stores num as given; nothing checks it against itemMessage.size().
	 */
	public void setItemNum(int num) {
		this.itemNum = num;
	}

	@Override
	protected RouterDetectionGetTestListResEntity clone() {
		return (RouterDetectionGetTestListResEntity) super.clone();
	}

	/**
	 * Pairs an int item id with its description text; clone only narrows the return type.
	 */
	public static class ItemMessage extends CloneObject {
		private String describe;
		private int item;

		public String getDescribe() {
			return describe;
		}

		public int getItem() {
			return item;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public void setItem(int item) {
			this.item = item;
		}

		@Override
		protected ItemMessage clone() {
			return (ItemMessage) super.clone();
		}
	}
}
