/*
 * Reads and switches a router's MAC filter between blacklist and whitelist. Each public method
 * picks a private path by version: the older path gets or sets the power value of the
 * SWITCH_BALCK_WHITE element, and the newer one gets or sets the status of
 * esps.macfilter.newforbidden, where "enable" means whitelist. On both paths an unrecognized mode
 * reads as true (blacklist). The esps read also answers true when the reply has no status entity,
 * while the device read fails in that case. No state is kept between calls.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterBlackWhite1046Entity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.request.EspsDefaultStatusEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;

/**
 * The boolean across this class means blacklist mode: true is blacklist, false is whitelist. gwCommVersion
 * above 3 uses esps, otherwise the device entity interface.
 */
public class BlackWhiteListBL {

    /**
     * wrdInfoRequestName serves only as the device key for LocalRemoteMgr.getCurrentParam on every
     * path.
     */
    public void getBlackWhiteMode(int gwCommVersion, String wrdInfoRequestName,
            EspsErrCallback<Boolean> callback) {
        if (gwCommVersion > 3) {
            getMacForbiddenMode(wrdInfoRequestName, callback);
        } else {
            getDeviceBlackWhiteMode(wrdInfoRequestName, callback);
        }
    }

    /**
     * isEnable true asks for blacklist mode; each path translates it into its own encoding.
     */
    public void setBlackWhiteMode(int gwCommVersion, String wrdInfoRequestName, boolean isEnable,
            EspsErrCallback<EmptyBean> callback) {
        if (gwCommVersion > 3) {
            setMacForbiddenMode(wrdInfoRequestName, isEnable, callback);
        } else {
            setDeviceBlackWhiteMode(wrdInfoRequestName, isEnable, callback);
        }
    }

    /**
     * Only onSuccess is overridden here; other outcomes are left to SimpleGetCallback, which is
     * given the same callback.
     */
    private void getDeviceBlackWhiteMode(String wrdInfoRequestName,
            final Callback<Boolean> responseCallback) {
        final DeviceEntity<CloneObject> request = new DeviceEntity<>(
                1,
                RouterTypeEnum.SWITCH_BALCK_WHITE.getIndex());
        request.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        request.setAttributeStatus(new CloneObject());
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(wrdInfoRequestName),
                request, new SimpleGetCallback(
                        responseCallback) {
                    @Override
                    public void onSuccess(
                            DeviceEntity<CloneObject> userInfoEntity) {
                        // A null reply or any other attribute type fails with RET_FAILED and an
                        // empty message.
                        if (userInfoEntity != null && userInfoEntity.getAttributeStatus() instanceof RouterBlackWhite1046Entity) {
                            RouterBlackWhite1046Entity data =
                                    (RouterBlackWhite1046Entity) userInfoEntity.getAttributeStatus();
                            if (RouterBlackWhite1046Entity.PowerTypeEnum.WHITEMODE.getValue()
                                    .equals(data.getPower())) {
                                responseCallback.onResponse(new Response<>(false));
                            } else if (RouterBlackWhite1046Entity.PowerTypeEnum.BLACKMODE.getValue()
                                    .equals(data.getPower())) {
                                responseCallback.onResponse(new Response<>(true));
                            } else {
                                // Any power value other than the two known modes falls back to
                                // blacklist (true).
                                responseCallback.onResponse(new Response<>(true));
                            }
                        } else {
                            responseCallback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * One SET carrying only the power value; the reply goes to SimpleSetCallback along with the
     * caller's callback.
     */
    private void setDeviceBlackWhiteMode(String wrdInfoRequestName, boolean isBlackListEnable,
            final Callback<EmptyBean> callback) {
        final DeviceEntity<CloneObject> request = new DeviceEntity<>(
                1,
                RouterTypeEnum.SWITCH_BALCK_WHITE.getIndex());
        request.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterBlackWhite1046Entity entity = new RouterBlackWhite1046Entity();
        if (isBlackListEnable) {
            entity.setPower(RouterBlackWhite1046Entity.PowerTypeEnum.BLACKMODE.getValue());
        } else {
            entity.setPower(RouterBlackWhite1046Entity.PowerTypeEnum.WHITEMODE.getValue());
        }
        request.setAttributeStatus(entity);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(wrdInfoRequestName),
                request, new SimpleSetCallback(callback));
    }


    /**
     * 状态为enable时返回false，否则返回true（黑名单模式）
     */
    private void getMacForbiddenMode(String wrdInfoRequestName,
            final EspsErrCallback<Boolean> callback) {
        // The reply is parsed into EspsDefaultStatusEntity through the TypeToken type. The
        // "enable" match ignores case, so "Enable" also yields false.
        EspsRequest<EmptyBean> request = new EspsRequest<EmptyBean>(1, 0);
        request.setObject("esps.macfilter.newforbidden");
        request.setMethod("get");
        request.setParam(new EmptyBean());

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(wrdInfoRequestName),
                request, 0, new TypeToken<EspsDefaultStatusEntity>(){}.getType(),
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        Object data = response.data;
                        if(data != null && data instanceof EspsDefaultStatusEntity){
                            if("enable".equalsIgnoreCase(((EspsDefaultStatusEntity) data).status)){
                                callback.onResponse(new Response<>(false));
                            }else{
                                callback.onResponse(new Response<>(true));
                            }
                        } else{
                            // A missing or mistyped reply still succeeds with true instead of
                            // failing, unlike the device path.
                            callback.onResponse(new Response<>(true));
                        }
                    }
                });
    }

    /**
     * Inverse of the read mapping: blacklist true sends "disable" and false sends "enable".
     */
    private void setMacForbiddenMode(String wrdInfoRequestName, boolean isBlackListEnable,
            EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EspsDefaultStatusEntity> request = new EspsRequest<>(1, 1);
        request.setObject("esps.macfilter.newforbidden");
        request.setMethod("set");
        request.setParam(EspsDefaultStatusEntity.createRequestEntity(isBlackListEnable ? "disable" : "enable"));

        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(wrdInfoRequestName), request,
                0, null, new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum retCode,
                            String errorMsg) {
                        callback.onEspsFailure(retCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult response) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }
}
