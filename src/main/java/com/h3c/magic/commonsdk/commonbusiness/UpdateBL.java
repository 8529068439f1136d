/*
 * Asks the SDK user service for the newest app version and reports it to a commonsdk Callback. On
 * success the SDK's UpdateEntity fields are copied into an UpdateInfo. Each SDK result leads to
 * exactly one callback call: onResponse for an UpdateEntity, onFailure for anything else.
 */
package com.h3c.magic.commonsdk.commonbusiness;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.UpdateEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.commonentity.UpdateInfo;

public class UpdateBL {

    public UpdateBL() {
    }

    public void checkUpdate(final Callback<UpdateInfo> callback) {
        // The newest app version is the same for every user: no user id, device type 0, app type 0.
        ServiceFactory.getUserService().getNewAppVersion(null, 0, 0, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity callResult) {
                // A null or non-UpdateEntity result counts as failure, reported as RET_FAILED with
                // an empty message.
                if (callResult != null && callResult instanceof UpdateEntity) {
                    UpdateEntity updateEntity = (UpdateEntity) callResult;
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.setAppBestVer(updateEntity.getAppBestVer());
                    updateInfo.setMsgCode(updateEntity.getMsgCode());
                    updateInfo.setReleaseNotes(updateEntity.getReleaseNotes());
                    updateInfo.setVerURL(updateEntity.getVerURL());
                    callback.onResponse(new Response<UpdateInfo>(updateInfo));
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }

            @Override
            public void onFailure(RetCodeEnum resultCode, String errStr) {
                // The SDK's failure code and text are passed on unchanged.
                callback.onFailure(resultCode, errStr);
            }
        });
    }

}
