/*
 * Holds the current Wi-Fi channel together with a per-channel list of quality readings: the
 * channel number, a percentage score, and a grade from 1, best, to 4, most congested. Every field
 * is a boxed Integer, so any value may be null when absent, and unboxing such a value into an int
 * throws NullPointerException.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterChannelQualityEntity extends CloneObject {

	/**
	 * Null until setList is called; the setter keeps the caller's list reference, so later edits
	 * to that list show through here.
	 */
	private List<ChannelQualityInfo> list;

	/**
	 * wifi当前的信道
	 */
	private Integer wifiChannel;

	public List<ChannelQualityInfo> getList() {
		return list;
	}

	public Integer getWifiChannel() {
		return wifiChannel;
	}

	public void setList(List<ChannelQualityInfo> list) {
		this.list = list;
	}

	public void setWifiChannel(Integer wifiChannel) {
		this.wifiChannel = wifiChannel;
	}

	/**
	 * Adds no clone override, so copying behaviour comes wholly from CloneObject.
	 */
	public static class ChannelQualityInfo extends CloneObject {
		/**
		 * 信道号
		 */
		private Integer channel;

		/**
		 * 环境质量评分(百分比)
		 */
		private Integer evaluationScore;

		/**
		 * Wifi环境质量,1:极好,2:良好,3:一般(拥堵),4:极拥堵
		 */
		private Integer wifiEnvQuality;

		public Integer getChannel() {
			return channel;
		}

		public Integer getEvaluationScore() {
			return evaluationScore;
		}

		public Integer getWifiEnvQuality() {
			return wifiEnvQuality;
		}

		public void setChannel(Integer channel) {
			this.channel = channel;
		}

		public void setEvaluationScore(Integer evaluationScore) {
			this.evaluationScore = evaluationScore;
		}

		public void setWifiEnvQuality(Integer wifiEnvQuality) {
			this.wifiEnvQuality = wifiEnvQuality;
		}
	}
}
