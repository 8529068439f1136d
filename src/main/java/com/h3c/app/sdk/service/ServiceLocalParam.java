/*
 * Parameters for a direct LAN connection. The constructor reuses the inherited token and userId
 * fields for the gateway serial and password.
 */
package com.h3c.app.sdk.service;

/**
 * 局域网直连网关的参数：token 为网关sn，userId 为网关管理密码，address 为网关IP
 */
public class ServiceLocalParam extends ServiceParamBase {

	public String address;
	/**
	 * 0 或负数时使用默认端口
	 */
	public int port;

	public ServiceLocalParam(String gwSn, String password, String address, int port) {
		this.token = gwSn;
		this.userId = password;
		this.address = address;
		this.port = port;
	}
}
