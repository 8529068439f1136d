/*
 * Wraps one boxed online-state code, which stays null until set, so unboxing it needs a null
 * check.
 */
package com.h3c.app.sdk.entity;

public class RouterCheckNetEntity extends CloneObject {
	/**
	 * 上下线状态
	 */
	Integer uiOnlineType;

	public Integer getUiOnlineType() {
		return uiOnlineType;
	}

	public void setUiOnlineType(Integer uiOnlineType) {
		this.uiOnlineType = uiOnlineType;
	}

	@Override
	public RouterCheckNetEntity clone() {
		return (RouterCheckNetEntity) super.clone();
	}
}
