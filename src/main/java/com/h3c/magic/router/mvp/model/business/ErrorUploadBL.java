/*
 * Starts an error-log upload on a router and reads back the upload state, using one of two device
 * protocols picked by the device version. Each public method sends versions above 3 through ESPS
 * requests to the "esps.system.diagnose" object and older versions through the device service's
 * UPLOAD_ERR_MSG element type. Every path is asynchronous: the SDK callback later turns the
 * device's answer into a Response or a failure on the caller's callback. No state is kept between
 * calls; the device is looked up from its id with LocalRemoteMgr.getCurrentParam on every request.
 */
package com.h3c.magic.router.mvp.model.business;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.RouterGetErrMsgRspEntity;
import com.h3c.app.sdk.entity.RouterSetErrMsgReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.esps.EspsRequest;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.system.EspsSystemUploadsStateEntity;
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
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;

/**
 * Stateless, so one instance can serve any number of devices and concurrent calls.
 */
public class ErrorUploadBL {

    public ErrorUploadBL() {
    }

    /**
     * 上传错误日志
     */
    public void uploadErrorLog(int deviceVersion, String deviceId, String userId, EspsErrCallback<EmptyBean> callback) {
        // sdk 接口
        if (deviceVersion > 3){
            // Version 4 and above take the ESPS path, whose failures arrive through onEspsFailure
            // with an EspsRetCodeEnum; userId is not sent on this path.
            uploadDiagnoseViaEsps(deviceId, callback);
        } else {
            // Version 3 and below take the legacy path; the same callback is passed as a plain
            // Callback, so failures there arrive through onFailure with a RetCodeEnum instead.
            startUpload(deviceId, userId, callback);
        }
    }

    /**
     * 检测上传状态
     * @param deviceId
     */
    public void getUploadStatus(int deviceVersion, String deviceId, EspsErrCallback<RouterErrorUploadInfo> callback) {
        // sdk 接口
        if (deviceVersion > 3){
            // Same version split as uploadErrorLog: 4 or more goes to ESPS, anything lower to the
            // legacy query.
            getUploadStatusViaEsps(deviceId, callback);
        } else {
            getUploadStatusFromRouter(deviceId, callback);
        }
    }

    /**
     * Queries the legacy UPLOAD_ERR_MSG element and converts the reply into a
     * RouterErrorUploadInfo.
     */
    private void getUploadStatusFromRouter(String deviceId, Callback<RouterErrorUploadInfo> callback) {
        ServiceFactory.getDeviceService().queryRouterByType(LocalRemoteMgr.getCurrentParam(deviceId),
                RouterTypeEnum.UPLOAD_ERR_MSG,
                new ISDKCallBack<DeviceEntity<CloneObject>>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String retMsg) {
                        // SDK failures are forwarded unchanged, code and message included.
                        callback.onFailure(retCodeEnum, retMsg);
                    }

                    @Override
                    public void onSuccess(DeviceEntity<CloneObject> deviceEntity) {
                        // A null entity, a null attribute status or an attribute of any other type
                        // all fail the instanceof test and are reported as RET_FAILED with an
                        // empty message.
                        if (deviceEntity != null && deviceEntity.getAttributeStatus() instanceof RouterGetErrMsgRspEntity) {
                            RouterErrorUploadInfo result = new RouterErrorUploadInfo();

                            RouterGetErrMsgRspEntity entity = (RouterGetErrMsgRspEntity)deviceEntity.getAttributeStatus();
                            // On this path errMsg holds the last upload time reported by the
                            // router, not an error text.
                            result.errMsg = entity.getUpLoadLastTime();
                            // errCode carries the router's upload status value as is, without
                            // mapping.
                            result.errCode = entity.getUpLoadStatus();
                            callback.onResponse(new Response<>(result));
                        } else {
                            callback.onFailure(RetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }

    /**
     * Asks a legacy router to begin uploading its error log on behalf of the given user.
     */
    private void startUpload(String deviceId, String userId, Callback<EmptyBean> callback) {
        DeviceEntity<RouterSetErrMsgReqEntity> entity = new DeviceEntity<RouterSetErrMsgReqEntity>(
                1,
                RouterTypeEnum.UPLOAD_ERR_MSG.getIndex());
        RouterSetErrMsgReqEntity status = new RouterSetErrMsgReqEntity();
        // The start flag and the user id travel together in one attribute-status object on the
        // UPLOAD_ERR_MSG element.
        status.setUpLoadStart(1);
        status.setUserId(userId);
        entity.setAttributeStatus(status);
        // The request goes through updateDevice, whereas the status query uses queryRouterByType
        // on the same element type.
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceId),
                entity,
                new ISDKCallBack<CallResultEntity>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String retMsg) {
                        callback.onFailure(retCodeEnum, retMsg);
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // The contents of the CallResultEntity are not inspected; any success from
                        // the SDK is reported as an EmptyBean response.
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Triggers the diagnose upload on an ESPS device by calling method "upload" with an empty
     * parameter object.
     */
    private void uploadDiagnoseViaEsps(String deviceId, EspsErrCallback<EmptyBean> callback) {
        EspsRequest<EmptyBean> espsRequest = new EspsRequest(1, 2);
        espsRequest.setObject("esps.system.diagnose");
        espsRequest.setMethod("upload");
        espsRequest.setParam(new EmptyBean());
        // No result type is given (null) because success carries no data here; this call passes
        // 20000 where the status query passes 0.
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequest, 20000, null,
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String retMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, retMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        callback.onResponse(new Response<>(new EmptyBean()));
                    }
                });
    }

    /**
     * Reads the diagnose upload state from an ESPS device through method "uploadstatus".
     */
    private void getUploadStatusViaEsps(String deviceId, EspsErrCallback<RouterErrorUploadInfo> callback) {
        EspsRequest<EmptyBean> espsRequest = new EspsRequest(1, 2);
        espsRequest.setObject("esps.system.diagnose");
        espsRequest.setMethod("uploadstatus");
        espsRequest.setParam(new EmptyBean());
        ServiceFactory.getDeviceServiceEsp().sendEspsRequest(LocalRemoteMgr.getCurrentParam(deviceId),
                espsRequest, 0,
                new TypeToken<EspsSystemUploadsStateEntity>() {}.getType(),
                new EspsCallBack() {
                    @Override
                    public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String retMsg) {
                        callback.onEspsFailure(espsRetCodeEnum, retMsg);
                    }

                    @Override
                    public void onSuccess(EspsResult espsResult) {
                        // A success with missing data or data of another type is turned into an
                        // ESPS RET_FAILED failure with an empty message.
                        if (espsResult.data != null && espsResult.data instanceof EspsSystemUploadsStateEntity) {
                            EspsSystemUploadsStateEntity entity = (EspsSystemUploadsStateEntity) espsResult.data;
                            RouterErrorUploadInfo result = new RouterErrorUploadInfo();
                            // The status string is converted through UploadStatusEnum.valueofState
                            // and its index becomes errCode; errMsg stays unset on this path,
                            // unlike the legacy one.
                            result.errCode =
                                    EspsSystemUploadsStateEntity.UploadStatusEnum.valueofState(entity.status).getIndex();
                            callback.onResponse(new Response<>(result));
                        } else {
                            callback.onEspsFailure(EspsRetCodeEnum.RET_FAILED, "");
                        }
                    }
                });
    }
}
