/*
 * Variant callback delivering the bare typed result on success, or an error code.
 */
package com.h3c.app.sdk.service;

/**
 * Esps接口回调
 */
public interface EspsCallBack2<T> {
	
	void onFailure(EspsRetCodeEnum errCode, String errMsg);

	void onSuccess(T result);
}
