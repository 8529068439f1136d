/*
 * Holds four int flags for the virtual and wireless repeater switches and their states, exposed as
 * public fields with no accessors.
 */
package com.h3c.app.sdk.entity;

public class RouterCapwapEntity extends CloneObject {
	/**
	 * 虚拟中继开关是否开启 0:开启
	 */
	public int capwapSerConnFlag;

	/**
	 * 虚拟中继开关状态
	 */
	public int repeaterStatus;


	/**无线中继开关是否开启
	 */
	public int capwapCliConnFlag;

	/**
	 * 无线中继开关状态
	 */
	public int wireRepeaterStatus;

	/**
	 * Narrows the return type; being protected, it can be called only from this package and from
	 * subclasses.
	 */
	@Override
	protected RouterCapwapEntity clone() {
		return (RouterCapwapEntity) super.clone();
	}
}
