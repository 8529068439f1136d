/*
 * Carries the token and user id passed as params to service methods.
 */
package com.h3c.app.sdk.service;

/**
 * 服务类用到的参数
 *
 */
public class ServiceParamBase {
	public String token;
	public String userId;
	
}
