/*
 * Callback pair for batch requests, delivering either a response list or an error code.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.esps.EspsResponse;

import java.util.List;

public interface EspsBatchCallBack {
	
	void onSuccess(List<EspsResponse> result);
	
	void onFailure(EspsRetCodeEnum errCode, String errMsg);

}
