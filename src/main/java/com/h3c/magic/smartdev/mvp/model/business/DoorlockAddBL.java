/*
 * Wraps two door-lock SDK calls used while adding a lock and converts their ISDKCallBack results
 * into Callback responses. getJoinToken forwards the SDK's token object. findBindedDevice fetches
 * every device bound to the login token and reports only the one whose gateway serial matches
 * gwSn; if none matches, it reports a failure.
 */
package com.h3c.magic.smartdev.mvp.model.business;

import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;

import java.util.List;

import timber.log.Timber;

public class DoorlockAddBL {
    public void getJoinToken(String token, final Callback<DoorlockJointoken> callback) {
        ServiceFactory.getDoorlockService().getDoorlockJoinToken(token, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity response) {
                // The SDK result is cast directly, so it must be a DoorlockJointoken. This method
                // does not check callback for null.
                callback.onResponse(new Response<>((DoorlockJointoken) response));
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                callback.onFailure(retCodeEnum, s);
            }
        });
    }

    public void findBindedDevice(final String token, final String gwSn, final Callback<BindedDeviceInfo> callback) {
        // The SDK returns the whole bound-device list for the token; the gwSn filter is applied on
        // the client, inside onSuccess.
        ServiceFactory.getUserService().getBoundDevices(token, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                // A null callback makes both branches do nothing, so callers may pass null.
                if (callback != null) {
                    // A result of any other type falls through to the RET_FAILED report below
                    // instead of throwing.
                    if (result != null && result instanceof CommonListEntity<?>) {
                        CommonListEntity<BindedDeviceInfo> deviceInfoList = (CommonListEntity<BindedDeviceInfo>) result;
                        if (deviceInfoList != null && deviceInfoList.getList() != null && !deviceInfoList.getList().isEmpty()) {
                            // Stops at the first match. For entries with serials "A" and "B" and a
                            // gwSn of "B", the second entry is returned; duplicates after it are
                            // ignored.
                            for (BindedDeviceInfo bindeDeviceInfo : deviceInfoList.getList()) {
                                Timber.i("  has bind gwsn " + bindeDeviceInfo.getGwSn());
                                // Entries that are null or have a null or empty serial are
                                // skipped. Their serial has already been logged on the line above.
                                if (bindeDeviceInfo != null && bindeDeviceInfo.getGwSn() != null && !"".equals(bindeDeviceInfo.getGwSn()) && bindeDeviceInfo.getGwSn().equals(gwSn)) {
                                    callback.onResponse(new Response(bindeDeviceInfo));
                                    // The return prevents the failure report below, so a success
                                    // gets exactly one callback.
                                    return;
                                }
                            }
                        }
                    }
                    // Reached for a null result, a non-list result, an empty list, or no matching
                    // serial. All four give RET_FAILED with an empty message, so the caller cannot
                    // tell them apart.
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                if (callback != null) {
                    callback.onFailure(retCodeEnum, s);
                }
            }
        });
    }
}
