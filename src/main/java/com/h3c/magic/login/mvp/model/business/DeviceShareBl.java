/*
 * Turns the user service's device-sharing calls into the app's Callback and Response form. Each
 * public method builds an ISDKCallBack and hands it to a single user-service call. The callback
 * forwards SDK failures as the numeric code plus message. On success it returns either an empty
 * NullResponseEntity or app entities built from the SDK result. List results are rebuilt field by
 * field into new app entities, and the two device lists keep only primary-route entries with a
 * supported device code. No state is kept between calls; unshareDevice alone reads the logged-in
 * user from LoginCacheMem.
 */
package com.h3c.magic.login.mvp.model.business;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.InviteRecordInfo;
import com.h3c.app.sdk.entity.InviteUserEntity;
import com.h3c.app.sdk.entity.ShareDeviceInfo;
import com.h3c.app.sdk.entity.SharedRecordEntity;
import com.h3c.app.sdk.entity.UnReadInvireNumEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.InviteDevRecordntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceShareBl {

    /**
     * Loads the accounts a device is shared with and delivers them as a List of
     * SharedAccountEntity.
     */
    public void listSharedAccounts(String token, String userId, String deviceSn, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                List<SharedAccountEntity> result = new ArrayList<>();
                // A null or non-list result is not an error here: success is still reported with
                // an empty list, as it is when the SDK list is null or empty.
                if (res != null && res instanceof CommonListEntity) {
                    CommonListEntity cles = (CommonListEntity) res;
                    if (cles.getList() != null && !cles.getList().isEmpty()) {
                        for (Object object : cles.getList()) {
                            if (object != null) {
                                // Null elements are skipped; every other element is cast to
                                // SharedRecordEntity, so the SDK list must hold only that type.
                                SharedRecordEntity record = (SharedRecordEntity) object;
                                SharedAccountEntity account = new SharedAccountEntity();
                                // The id is copied only when present, so a record without one
                                // leaves the new entity's default id in place.
                                if (record.getId() != null) {
                                    account.setId(record.getId());
                                }
                                account.setImgName(record.getImgName());
                                account.setBindId(record.getBindId());
                                account.setName(record.getName());
                                account.setUserName(record.getUserName());
                                account.setUserSystemId(record.getUserSystemId());
                                result.add(account);
                            }
                        }
                    }
                }
                Response<List<SharedAccountEntity>> response = new Response<>(result);
                callback.onSuccess(response);
            }
        };

        // The caller passes the token, the user system id and the serial, in this order.
        ServiceFactory.getUserService().getSharedUsers(token, userId, deviceSn, sdkCallBack);
    }

    /**
     * Lists the devices returned by getShareManageDevices for the token's user, as
     * ShareMamageDevEntity items.
     */
    public void listManagedDevices(String token, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                List<ShareMamageDevEntity> result = new ArrayList<>();
                if (res != null && res instanceof CommonListEntity) {
                    CommonListEntity cles = (CommonListEntity) res;
                    if (cles.getList() != null && !cles.getList().isEmpty()) {
                        for (Object object : cles.getList()) {
                            if (object != null) {
                                // keep only primary routes
                                ShareDeviceInfo shareDeviceInfo = (ShareDeviceInfo) object;
                                // An entry passes when its primary route SN is empty or equals its
                                // own gwSn, and gwSn is a supported device code. For example
                                // primaryRouteSn "A" with gwSn "A" is kept, while primaryRouteSn
                                // "A" with gwSn "B" is dropped.
                                if ((TextUtils.isEmpty(shareDeviceInfo.getPrimaryRouteSn()) || shareDeviceInfo.getPrimaryRouteSn().equals(shareDeviceInfo.getGwSn()))
                                        && DeviceUtils.isSupportedDeviceCode(shareDeviceInfo.getGwSn())) {
                                    ShareMamageDevEntity shareMamageDevEntity = new ShareMamageDevEntity();
                                    shareMamageDevEntity.setGwName(shareDeviceInfo.getGwName());
                                    shareMamageDevEntity.setGwSn(shareDeviceInfo.getGwSn());
                                    shareMamageDevEntity.setGwPdtNumber(shareDeviceInfo.getGwPdtNumber());
                                    shareMamageDevEntity.setGwPdtSeriesNumber(shareDeviceInfo.getGwPdtSeriesNumber());
                                    shareMamageDevEntity.setOnlineStatus(shareDeviceInfo.getOnlineStatus());
                                    shareMamageDevEntity.setPrimaryRouteSn(shareDeviceInfo.getPrimaryRouteSn());
                                    shareMamageDevEntity.setPicUrl(shareDeviceInfo.getPicUrl());
                                    shareMamageDevEntity.setProductUrl(shareDeviceInfo.getProductUrl());
                                    // Product number and series number are turned into strings by
                                    // concatenation with "" before the icon lookup; e.g. the
                                    // values 5 and 2 become "5" and "2", and a null value becomes
                                    // the text "null".
                                    shareMamageDevEntity.setIconRsid(ProductUtil.getRouterIconRes("" + shareDeviceInfo.getGwPdtNumber(), shareDeviceInfo.getGwPdtSeriesNumber() + ""));
                                    shareMamageDevEntity.setBindCount(shareDeviceInfo.getBindCount());
                                    result.add(shareMamageDevEntity);
                                }
                            }
                        }
                    }
                }
                // Success always carries a list, possibly empty when every entry was filtered out.
                Response<List<ShareMamageDevEntity>> response = new Response<>(result);
                callback.onSuccess(response);
            }
        };

        ServiceFactory.getUserService().getShareManageDevices(token, sdkCallBack);
    }


    /**
     * Fetches how many invitations are unread; success carries the count as a Response of Integer.
     */
    public void getUnreadInviteCount(String token, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                // A result of any other type, or null, is reported as a failure with RET_FAILED
                // and an empty message, not as a zero count.
                if (res != null && res instanceof UnReadInvireNumEntity) {
                    UnReadInvireNumEntity inviteInfo = (UnReadInvireNumEntity) res;
                    Response<Integer> response = new Response<>(inviteInfo.getNumber());
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
                }
            }
        };

        ServiceFactory.getUserService().getUnreadInviteNewsCount(token, sdkCallBack);
    }

    /**
     * Marks the token user's invitation news as read; the SDK result is discarded.
     */
    public void markInvitesRead(String authToken, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        ServiceFactory.getUserService().readInviteDeviceNews(authToken, sdkCallBack);
    }

    /**
     * Asks the cloud to make the current user the device's administrator.
     */
    public void upgradeToAdmin(String authToken, String deviceSn, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        // Only the token and serial are sent; on success the caller receives an empty
        // NullResponseEntity.
        ServiceFactory.getUserService().upgradeDeviceRole(authToken, deviceSn, sdkCallBack);
    }

    /**
     * Lists the devices returned by getShareAcceptDevices as ShareAcceptDevEntity items.
     */
    public void listAcceptedDevices(String authToken, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                List<ShareAcceptDevEntity> result = new ArrayList<>();
                if (res != null && res instanceof CommonListEntity) {
                    CommonListEntity cles = (CommonListEntity) res;
                    if (cles.getList() != null && !cles.getList().isEmpty()) {
                        for (Object object : cles.getList()) {
                            if (object != null) {
                                // keep only primary routes
                                ShareDeviceInfo shareDeviceInfo = (ShareDeviceInfo) object;
                                // Same primary-route and supported-code filter as in
                                // listManagedDevices, so both lists judge a device entry alike.
                                if ((TextUtils.isEmpty(shareDeviceInfo.getPrimaryRouteSn()) || shareDeviceInfo.getPrimaryRouteSn().equals(shareDeviceInfo.getGwSn()))
                                        && DeviceUtils.isSupportedDeviceCode(shareDeviceInfo.getGwSn())) {
                                    ShareAcceptDevEntity shareMamageDevEntity = new ShareAcceptDevEntity();
                                    shareMamageDevEntity.setGwName(shareDeviceInfo.getGwName());
                                    shareMamageDevEntity.setGwSn(shareDeviceInfo.getGwSn());
                                    shareMamageDevEntity.setGwPdtNumber(shareDeviceInfo.getGwPdtNumber());
                                    shareMamageDevEntity.setGwPdtSeriesNumber(shareDeviceInfo.getGwPdtSeriesNumber());
                                    shareMamageDevEntity.setOnlineStatus(shareDeviceInfo.getOnlineStatus());
                                    shareMamageDevEntity.setPrimaryRouteSn(shareDeviceInfo.getPrimaryRouteSn());
                                    shareMamageDevEntity.setPicUrl(shareDeviceInfo.getPicUrl());
                                    shareMamageDevEntity.setProductUrl(shareDeviceInfo.getProductUrl());
                                    // Besides the common fields, this entity gets the inviter's
                                    // name and phone, while the bind count copied in
                                    // listManagedDevices is not set here.
                                    shareMamageDevEntity.setInviterName(shareDeviceInfo.getInviterName());
                                    shareMamageDevEntity.setInviterPhone(shareDeviceInfo.getInviterPhone());
                                    shareMamageDevEntity.setIconRsid(ProductUtil.getRouterIconRes("" + shareDeviceInfo.getGwPdtNumber(), shareDeviceInfo.getGwPdtSeriesNumber() + ""));
                                    result.add(shareMamageDevEntity);
                                }
                            }
                        }
                    }
                }
                Response<List<ShareAcceptDevEntity>> response = new Response<>(result);
                callback.onSuccess(response);
            }
        };

        ServiceFactory.getUserService().getShareAcceptDevices(authToken, sdkCallBack);
    }

    /**
     * Removes one user's binding to a device. The parameter order differs from the SDK call's:
     * there the token comes first, followed by the logged-in user's system id, the serial and
     * unbindUserSystemId.
     */
    public void unshareDevice(String deviceSn, String unbindUserSystemId, String token, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        // The acting user's system id comes from LoginCacheMem, so a user login must be cached
        // before this runs.
        ServiceFactory.getUserService().unbindGatewayUser(token, LoginCacheMem.getInstance().getUserLogin().getUserSystemId(), deviceSn, unbindUserSystemId, sdkCallBack);

    }

    /**
     * Invites the user of a phone number to one device. The SDK result is discarded on success.
     */
    public void shareDevice(String token, String deviceSn, String phone, final Callback callback) {
        // The callback is created inline; apart from that, this is the same inviteDeviceUser call
        // that BindedUserBl.inviteUser makes.
        ServiceFactory.getUserService().inviteDeviceUser(token, deviceSn, phone, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                callback.onSuccess(new Response<>(new NullResponseEntity()));
            }
        });
    }


    /**
     * Loads one page of invitation records, passing pageNum to the SDK unchanged, and maps each
     * record into an InviteDevRecordntity.
     */
    public void listInviteRecords(String token, int pageNum, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                List<InviteDevRecordntity> result = new ArrayList<>();
                if (res != null && res instanceof CommonListEntity) {
                    CommonListEntity cles = (CommonListEntity) res;
                    if (cles.getList() != null && !cles.getList().isEmpty()) {
                        for (Object object : cles.getList()) {
                            if (object != null) {
                                InviteRecordInfo inviteRecordInfo = (InviteRecordInfo) object;
                                InviteDevRecordntity invitedDev = new InviteDevRecordntity();
                                // As in listSharedAccounts, a missing id leaves the entity's
                                // default in place; the remaining fields, including state and read
                                // state, are copied as given.
                                if (inviteRecordInfo.getId() != null) {
                                    invitedDev.setId(inviteRecordInfo.getId());
                                }
                                invitedDev.setGwName(inviteRecordInfo.getGwName());
                                invitedDev.setGwSn(inviteRecordInfo.getGwSn());
                                invitedDev.setGwPdtNumber(inviteRecordInfo.getGwPdtNumber());
                                invitedDev.setGwPdtSeriesNumber(inviteRecordInfo.getGwPdtSeriesNumber());
                                invitedDev.setPicUrl(inviteRecordInfo.getPicUrl());
                                invitedDev.setInviterName(inviteRecordInfo.getInviterName());
                                invitedDev.setInviterPhone(inviteRecordInfo.getInviterPhone());
                                invitedDev.setState(inviteRecordInfo.getState());
                                invitedDev.setReadState(inviteRecordInfo.getReadState());
                                result.add(invitedDev);
                            }
                        }
                    }
                }
                Response<List<InviteDevRecordntity>> response = new Response<>(result);
                callback.onSuccess(response);
            }
        };

        ServiceFactory.getUserService().getInviteRecords(token, pageNum, sdkCallBack);

    }

    /**
     * Deletes one invitation record; the id is wrapped into a one-element list because the SDK
     * call takes a list of ids.
     */
    public void deleteInviteRecord(String authToken, Integer id, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        ServiceFactory.getUserService().deleteInviteDeviceNews(authToken, ids, sdkCallBack);
    }

    /**
     * Looks up share-user details for a phone number; success hands the SDK's InviteUserEntity
     * object to the caller as it is.
     */
    public void getInviteUser(String authToken, String phone, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                // Any other result type, or null, becomes a RET_FAILED failure with an empty
                // message.
                if (res != null && res instanceof InviteUserEntity) {
                    InviteUserEntity inviteInfo = (InviteUserEntity) res;
                    Response<InviteUserEntity> response = new Response<>(inviteInfo);
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
                }

            }
        };

        ServiceFactory.getUserService().queryShareUserInfo(authToken, phone, sdkCallBack);
    }

    /**
     * Sends acceptance of one invitation to the user service through acceptInviteDevice.
     */
    public void handleInvite(String authToken, Integer inviteId, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        // inviteId must be non-null, since it is unboxed with intValue() before the call.
        ServiceFactory.getUserService().acceptInviteDevice(authToken, inviteId.intValue(), sdkCallBack);
    }

    /**
     * Removes the bindings of several devices in one SDK call. Unlike the other methods here, the
     * callback is typed Callback of NullResponseEntity.
     */
    public void deleteSharedDevices(String authToken, List<String> devSns, final Callback<NullResponseEntity> callback) {
        // A null or empty list fails at once with RET_FAILED and an empty message, on the calling
        // thread, and the SDK is never called.
        if (devSns == null || devSns.isEmpty()) {
            callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
            return;
        }

        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        // The caller's list is passed on to the SDK as it is.
        ServiceFactory.getUserService().deleteBoundDevices(authToken, devSns, sdkCallBack);
    }

    /**
     * Removes the binding of one shared device (the receiving user unbinds it). Success returns an
     * empty NullResponseEntity.
     */
    public void deleteSharedDevice(String authToken, String devSn, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> response = new Response<>(new NullResponseEntity());
                callback.onSuccess(response);
            }
        };

        // The single serial goes through the same deleteBoundDevices call as in
        // deleteSharedDevices, wrapped in an immutable one-element list.
        ServiceFactory.getUserService().deleteBoundDevices(authToken, Collections.singletonList(devSn), sdkCallBack);
    }
}
