/*
 * Base for device-service GET callbacks: subclasses supply onSuccess for the returned
 * DeviceEntity, while failures are passed to the wrapped Callback and skipped when that callback
 * is null.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;

public abstract class SimpleGetCallback implements ISDKCallBack<DeviceEntity<CloneObject>> {

    private Callback callback;

    public SimpleGetCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(RetCodeEnum retCode, String errMsg) {
        if (callback != null) {
            callback.onFailure(retCode, errMsg);
        }
    }
}
