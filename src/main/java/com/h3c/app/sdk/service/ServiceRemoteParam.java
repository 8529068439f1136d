/*
 * Parameters for reaching a gateway through the cloud. The inherited token and userId receive the
 * gateway serial and password, and the class adds user name, access token and address.
 */
package com.h3c.app.sdk.service;

/**
 * 经云端转发访问网关的参数：token 为网关sn，userId 为网关管理密码，address 为云端websocket地址
 */
public class ServiceRemoteParam extends ServiceParamBase {

	public String userName;
	public String accessToken;
	public String address;

	public ServiceRemoteParam(String userName, String gwSn, String password, String accessToken, String address) {
		this.userName = userName;
		this.token = gwSn;
		this.userId = password;
		this.accessToken = accessToken;
		this.address = address;
	}
}
