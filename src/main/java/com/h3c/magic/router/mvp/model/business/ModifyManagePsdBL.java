/*
 * Reads and writes of the admin password go either through ESPS requests or through the local
 * attribute service, chosen on each call by gwCommVersion. On the ESPS side, a read is one batch
 * of two requests matched back by response id. A write either only switches the passwordfit
 * setting, or first switches it off and then sends the password change. ESPS errors reach the
 * caller through onEspsFailure, while local errors and malformed batch replies go through
 * onFailure.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterModPasswordReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResponse;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.entity.esps.request.EspsWifiComRequest;
import com.h3c.app.sdk.entity.esps.system.EspsSystemChangePwdEntity;
import com.h3c.app.sdk.entity.esps.wifi.EspsWifiSSIDEntity;
import com.h3c.app.sdk.service.EspsBatchCallBack;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterModPasswordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes the device admin password. A gwCommVersion above 3 uses ESPS requests, and 3
 * or below uses the local device attribute service; for example, 4 goes to ESPS and 3 to the local
 * path.
 */
public class ModifyManagePsdBL {
    /**
     * The local read receives errCallback as a plain Callback, so on that path failures arrive
     * only through onFailure.
     */
    public void getPasswordInfo(int gwCommVersion, String deviceId, EspsErrCallback<RouterModPasswordInfo> errCallback) {
        if (gwCommVersion > 3) {
            getPasswordInfoEsps(deviceId, errCallback);
        } else {
            getPasswordInfoLocal(deviceId, errCallback);
        }
    }

    public void modifyPassword(int gwCommVersion, String deviceId, RouterModPasswordInfo info, EspsErrCallback<EmptyBean> errCallback) {
        if (gwCommVersion > 3) {
            // When syncFlag equals ASYNC's index, only passwordfit is enabled and no password is
            // sent, so info's passwords are unused on that path. Any other flag disables
            // passwordfit and then changes the password.
            if (info.syncFlag == RouterModPasswordInfo.SyncFlagEnum.ASYNC.getIndex()) {
                setPasswordFit(deviceId, true, errCallback);
            } else {
                changePasswordAfterFitOff(deviceId, info, errCallback);
            }

        } else {
            setPasswordLocal(deviceId, info, errCallback);
        }
    }

    /**
     * Order matters here: changepasswd is sent only after the passwordfit disable succeeds. A
     * failure of that first step goes straight to the caller, and no password change is attempted.
     */
    private void changePasswordAfterFitOff(String deviceId, RouterModPasswordInfo info, EspsErrCallback<EmptyBean> errCallback) {
        setPasswordFit(deviceId, false, new EspsErrCallback<EmptyBean>() {
            @Override
            public void onEspsFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);
            }

            @Override
            public void onFailure(RetCodeEnum retcode, String errorinfo) {
                errCallback.onFailure(retcode, errorinfo);
            }

            @Override
            public void onResponse(Response<EmptyBean> response) {
                changePasswordEsps(deviceId, info, errCallback);
            }
        });


    }

    private void getPasswordInfoLocal(String deviceId, Callback<RouterModPasswordInfo> errCallback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId),
                RouterTypeEnum.ROUTER_PWD, new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String errorInfo) {
                        errCallback.onFailure(retCode, errorInfo);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> object) {
                        // The attribute status must be a RouterModPasswordReqEntity; a null entity
                        // or any other type is reported as RET_FAILED with empty text.
                        if (object != null && (object.getAttributeStatus() instanceof RouterModPasswordReqEntity)) {
                            RouterModPasswordReqEntity pswEntity = (RouterModPasswordReqEntity) object.getAttributeStatus();
                            RouterModPasswordInfo pwdInfo = new RouterModPasswordInfo();
                            pwdInfo.syncFlag = pswEntity.getPasswordSyncFlag();
                            pwdInfo.newPassword = pswEntity.getRouterAdminPasswordNew();
                            pwdInfo.oldPassword = pswEntity.getRouterAdminPasswordOld();
                            errCallback.onResponse(new Response<RouterModPasswordInfo>(pwdInfo));
                        } else {
                            errCallback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }

                    }

                });


    }

    private void getPasswordInfoEsps(String deviceId, EspsErrCallback<RouterModPasswordInfo> errCallback) {
        // Both reads go in one batch, so a single reply carries the passwordfit status and the
        // SSID list.
        List<EspsRequest> espsRequests = new ArrayList<>();
        EspsRequest<EmptyBean> espsRequest = new EspsRequest<>(1, 0);
        espsRequest.setObject("esps.system.passwordfit");
        espsRequest.setMethod("get");
        espsRequest.setParam(new EmptyBean());
        espsRequests.add(espsRequest);

        EspsRequest<EspsWifiComRequest> espsRequest2 = new EspsRequest<>(2, 0);
        espsRequest2.setObject("esps.wifi");
        espsRequest2.setMethod("getssid");
        espsRequest2.setParam(EspsWifiComRequest.createEmptyRequestEntity());
        espsRequests.add(espsRequest2);

        ServiceFactory.getDeviceServiceEsp().sendEspsBatchRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequests, 0, new EspsBatchCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                errCallback.onEspsFailure(retCode, errorInfo);

            }

            @Override
            public void onSuccess(List<EspsResponse> object) {
                // A null list or fewer than two responses fails with RetCodeEnum.valueOf(-1) and
                // "response error", sent through onFailure rather than onEspsFailure.
                if (object != null && object.size() >= 2) {
                    RouterModPasswordInfo pwdInfo = new RouterModPasswordInfo();
                    // Responses are told apart by id, so their order in the list does not matter;
                    // ids other than 1 and 2 are ignored.
                    for (EspsResponse espsResponse : object) {
                        if (espsResponse.id == 1) {
                            // result.data arrives untyped, so it is serialised back to JSON and
                            // parsed into the target entity type.
                            EspsDefaultStatusEntity passwordFit = (EspsDefaultStatusEntity) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data),
                                    new TypeToken<EspsDefaultStatusEntity>() {
                                    }.getType());
                            // syncFlag becomes 2 when the passwordfit status is "enable" in any
                            // case, and 1 for any other status.
                            pwdInfo.syncFlag = passwordFit.status.equalsIgnoreCase("enable") ? 2 : 1;


                        } else if (espsResponse.id == 2) {
                            EspsWifiSSIDEntity ssidEntity = (EspsWifiSSIDEntity) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(espsResponse.result.data),
                                    new TypeToken<EspsWifiSSIDEntity>() {
                                    }.getType());
                            if (ssidEntity != null && ssidEntity.list != null && ssidEntity.list.size() > 0) {
                                for (EspsWifiSSIDEntity.SSIDInfo ssidInfo : ssidEntity.list) {
                                    // username takes the key of the first SSID1 entry on radio
                                    // 2.4G, and stays unset if nothing matches. Putting "2.4G"
                                    // first tolerates a null radio, but index must be non-null.
                                    if (ssidInfo.index.equalsIgnoreCase("SSID1") && "2.4G".equalsIgnoreCase(ssidInfo.radio)) {
                                        pwdInfo.username = ssidInfo.key;
                                        break;
                                    }
                                }
                            }

                        }

                    }

                    errCallback.onResponse(new Response<>(pwdInfo));
                } else {
                    errCallback.onFailure(RetCodeEnum.valueOf(-1), "response error");
                }


            }
        });

    }

    private void setPasswordLocal(String deviceId, RouterModPasswordInfo info, Callback<EmptyBean> errCallback) {
        // The sync flag and both passwords are copied onto the ROUTER_PWD attribute and sent in
        // one updateDevice call; any success becomes an EmptyBean.
        DeviceEntity<RouterModPasswordReqEntity> deviceEntity = new DeviceEntity<>(1, RouterTypeEnum.ROUTER_PWD.getIndex());

        RouterModPasswordReqEntity pwdEntity = new RouterModPasswordReqEntity();
        pwdEntity.setPasswordSyncFlag(info.syncFlag);
        pwdEntity.setRouterAdminPasswordNew(info.newPassword);
        pwdEntity.setRouterAdminPasswordOld(info.oldPassword);
        deviceEntity.setAttributeStatus(pwdEntity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId),
                deviceEntity, new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String errorInfo) {
                        errCallback.onFailure(retCode, errorInfo);
                    }

                    @Override
                    public void onSuccess(CallResultEntity object) {
                        errCallback.onResponse(new Response<>(new EmptyBean()));

                    }
                });


    }

    private void changePasswordEsps(String deviceId, RouterModPasswordInfo info, EspsErrCallback<EmptyBean> errCallback) {
        // The reply body is ignored, and any success maps to an EmptyBean response.
        EspsRequest<EspsSystemChangePwdEntity> espsRequest = new EspsRequest<>(1, 2);
        espsRequest.setObject("esps.system");
        espsRequest.setMethod("changepasswd");
        EspsSystemChangePwdEntity systemChangePwdEntity = new EspsSystemChangePwdEntity();
        systemChangePwdEntity.newPass = info.newPassword;
        systemChangePwdEntity.oldPass = info.oldPassword;
        espsRequest.setParam(systemChangePwdEntity);

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 0, null,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                        errCallback.onEspsFailure(retCode, errorInfo);
                    }

                    @Override
                    public void onSuccess(EspsResult object) {
                        errCallback.onResponse(new Response<>(new EmptyBean()));

                    }
                });


    }

    private void setPasswordFit(String deviceId, boolean isOpen, EspsErrCallback<EmptyBean> errCallback) {
        EspsRequest<EspsDefaultStatusEntity> espsRequest = new EspsRequest<>(1, 1);
        espsRequest.setObject("esps.system.passwordfit");
        espsRequest.setMethod("set");
        // isOpen true sends "enable" and false sends "disable". modifyPassword passes true on the
        // async path and false before a password change.
        espsRequest.setParam(EspsDefaultStatusEntity.createRequestEntity(isOpen?"enable":"disable"));
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId), espsRequest, 0,null,
                new EspsCallBack(){

                    @Override
                    public void onFailure(EspsRetCodeEnum retCode, String errorInfo) {
                        errCallback.onEspsFailure(retCode,errorInfo);
                    }

                    @Override
                    public void onSuccess(EspsResult object) {
                        errCallback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
