/*
 * Generic callback delivering a typed EspsResult on success, or an error code.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.esps.EspsResult;

/**
 * Esps接口回调
 */
public interface EspsCallBack<T> {

	void onSuccess(EspsResult<T> result);
	
	void onFailure(EspsRetCodeEnum errCode, String errMsg);
}
