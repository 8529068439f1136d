/*
 * Carries an exchange-support description and a url string on top of the inherited call result.
 * The four accessors only read and write these two fields.
 */
package com.h3c.app.sdk.entity.repair;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 是否支持闪电换新包邮责任人
 * 
 */
public class ExpressSupportEntity extends CallResultEntity {

	// 是否支持不良包换的说明
	private String exchangeDes;

	// 地址有误的,闪电换新包邮责任人的地址
	private String url;

	public String getExchangeDes() {
		return exchangeDes;
	}

	public String getUrl() {
		return url;
	}

	public void setExchangeDes(String exchangeDes) {
		this.exchangeDes = exchangeDes;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
