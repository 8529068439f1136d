/*
 * Request carrying one router MAC string; unlike most neighbouring entities it adds no clone
 * override.
 */
package com.h3c.app.sdk.entity;

public class RouterChildSetReqEntity extends CloneObject{
	private String routerMac;

	public String getRouterMac() {
		return routerMac;
	}

	public void setRouterMac(String routerMac) {
		this.routerMac = routerMac;
	}
}
