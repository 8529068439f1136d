/*
 * Adds a second failure path to Callback that carries an EspsRetCodeEnum code and a message.
 */
package com.h3c.magic.commonsdk.callback;

import com.h3c.app.sdk.service.EspsRetCodeEnum;

public interface  EspsErrCallback<T> extends Callback<T> {
    void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String errMsg);
}
