/*
 * Carries a request that sets one user's speed limit, naming the user by IP and MAC, with an
 * on/off switch and separate upstream and downstream limits in KB/s, where 0 means no limit.
 */
package com.h3c.app.sdk.entity;

public class RouterAccessUserSpeedLimitSet1042Entity extends CloneObject{
	/**
	 * 用户IP
	 */
	private String userIp;
	/** userMac 用户MAC
	 */
	private String userMac ;
	/** bandStatus 限速开关状态
	 *  取值：可选，1-开启；0-关闭。
	 */
	private int bandStatus ;
	/** txRateLimit 用户上行限速值
	 *  取值：可选，0-不限速，单位：KB/s
	 */
	private int txRateLimit ;
	/** rxRateLimit 用户下行限速值
	 *  取值：可选，0-不限速，单位：KB/s
	 */
	private int rxRateLimit ;

	public int getBandStatus() {
		return bandStatus;
	}

	public int getRxRateLimit() {
		return rxRateLimit;
	}

	public int getTxRateLimit() {
		return txRateLimit;
	}

	public String getUserIp() {
		return userIp;
	}

	public String getUserMac() {
		return userMac;
	}

	public void setBandStatus(int bandStatus) {
		this.bandStatus = bandStatus;
	}

	public void setRxRateLimit(int rxRateLimit) {
		this.rxRateLimit = rxRateLimit;
	}

	public void setTxRateLimit(int txRateLimit) {
		this.txRateLimit = txRateLimit;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public void setUserMac(String userMac) {
		this.userMac = userMac;
	}

	/**
	 * The cast narrows the return type so callers need none; it succeeds only if super.clone
	 * returns an instance of this class.
	 */
	public RouterAccessUserSpeedLimitSet1042Entity clone(){
		return (RouterAccessUserSpeedLimitSet1042Entity) super.clone();
	}
}
