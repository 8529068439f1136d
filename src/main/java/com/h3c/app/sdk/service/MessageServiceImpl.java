/*
 * Wraps the cloud message endpoints: unread counts, system messages, device messages and
 * push-token binding. Each method packs its arguments into request parameters and sends them one
 * of two ways: as a Gson JSON body posted to the cloud HTTPS URL of a SendRequestMsgType, or
 * through httpLikeGet with HttpParams. Every reply comes back through an anonymous CallBack. That
 * CallBack maps the integer error code with RetCodeEnum.valueOf, or hands the raw response to
 * SdkServiceUtil to be parsed into a CallResultEntity or a Gson-typed result before it reaches the
 * caller's ISDKCallBack. The class has no fields, so calls share no state.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.app.sdk.entity.UnreadMsgCount;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpLikeGetRequest;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageServiceImpl implements MessageService {

    /**
     * Posts only the access token; on success the reply goes to SdkServiceUtil with DATA_LIST and
     * the single-object type UnreadMsgCount, and SdkServiceUtil delivers the parsed result to
     * callBack.
     */
    @Override
    public void getUnreadMessageCount(String accessToken, final ISDKCallBack callBack) {
        // A Map<String, String> makes Gson write every value as a JSON string, e.g.
        // {"accessToken":"t"}.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("accessToken", accessToken);
        // The URL is resolved from the message type by HttpLikeGetRequest, while the request
        // itself goes out through HttpPostRequest.
        HttpPostRequest.getInstance().http(HttpLikeGetRequest.getInstance().getCloudHttpsUrl(SendRequestMsgType.GET_UNREAD_MSG_COUNT_NEW),
                GsonUtil.getGson().toJson(paramsMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        // The transport's integer code is mapped to RetCodeEnum and the error text
                        // passed on unchanged; every method in this class forwards failures the
                        // same way.
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        // The anonymous TypeToken subclass keeps the full generic type at run
                        // time, which Gson needs to build the target; the list variants below
                        // depend on this because a class literal would lose their element type.
                        Type type = new TypeToken<UnreadMsgCount>() {
                        }.getType();
                        SdkServiceUtil.dispatchMagicResponseWithCallBack(ret, MagicResponse.DataTypeEnum.DATA_LIST,
                                callBack, type, null);

                    }
                });


    }

    /**
     * Marks one system message read; the caller's messageId goes out under the key uniqueId, and
     * the reply is reduced to a CallResultEntity.
     */
    @Override
    public void setSystemMessageRead(String accessToken, String messageId, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("uniqueId", messageId);
        // This path passes the message type itself to httpLikeGet instead of a resolved URL and a
        // JSON body.
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.SET_SYSMSG_READED,
                httpParams, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);
                    }
                });
    }

    /**
     * Clears the messages of the gateway given by gwSn; both values are sent as JSON strings and
     * the reply becomes a CallResultEntity.
     */
    @Override
    public void clearDeviceMessages(String accessToken, String gwSn, final ISDKCallBack callBack) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("accessToken", accessToken);
        paramsMap.put("gwSn", gwSn);
        HttpPostRequest.getInstance().http(HttpLikeGetRequest.getInstance().getCloudHttpsUrl(SendRequestMsgType.CLEAR_DEVICE_MSG_NEW),
                GsonUtil.getGson().toJson(paramsMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);

                    }
                });

    }

    /**
     * Fetches a page of system messages: msgId goes out as msgId and count goes out as pageSize,
     * and the reply is parsed as a List of SystemMsg.
     */
    @Override
    public void getSystemMessages(String accessToken, int msgId, int count, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("msgId", msgId);
        httpParams.put("pageSize", count);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.GET_SYS_MSG, httpParams, new CallBack() {
            @Override
            public void onFailure(int errCode, String errInfo) {
                callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

            }

            @Override
            public void onSuccess(String ret) {
                Type type = new TypeToken<List<SystemMsg>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(ret, MagicResponse.DataTypeEnum.DATA_LIST,
                        callBack, type, null);
            }
        });

    }

    /**
     * Same parameter shape as setSystemMessageRead, with messageId sent as uniqueId, but aimed at
     * DELETE_SYS_MSG.
     */
    @Override
    public void deleteSystemMessage(String accessToken, String messageId, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("uniqueId", messageId);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.DELETE_SYS_MSG,
                httpParams, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);

                    }
                });
    }

    /**
     * Registers a push token together with the previous one; several keys differ from the
     * parameter names, version is sent as appVersion and domesticUser as powerLevel, so renaming a
     * parameter does not change the wire field.
     */
    @Override
    public void uploadPushClientToken(String accessToken, String oldDeviceToken, String deviceToken,
                              String deviceType, String appType, String version, int domesticUser, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("oldDeviceToken", oldDeviceToken);
        httpParams.put("deviceToken", deviceToken);
        httpParams.put("deviceType", deviceType);
        httpParams.put("appType", appType);
        httpParams.put("appVersion", version);
        httpParams.put("powerLevel", domesticUser);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.UPLOAD_PUSHCLIENT_TOKEN,
                httpParams, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);

                    }
                });
    }

    /**
     * Unbinds deviceToken for the given appType; the reply is reduced to a CallResultEntity.
     */
    @Override
    public void deleteBoundToken(String accessToken, String deviceToken,
                                String appType, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("deviceToken", deviceToken);
        httpParams.put("appType", appType);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.DELETE_BINDED_TOKEN,
                httpParams, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);

                    }
                });
    }

    /**
     * Fetches the message device list. A Map<String, Object> lets Gson write logoFlag as a JSON
     * number, e.g. {"accessToken":"t","logoFlag":1}, where the String maps above give only
     * strings; changing the map type changes the wire format.
     */
    @Override
    public void getMessageDevices(String accessToken, int logoFlag, final ISDKCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", accessToken);
        paramsMap.put("logoFlag", logoFlag);
        HttpPostRequest.getInstance().http(HttpLikeGetRequest.getInstance().getCloudHttpsUrl(SendRequestMsgType.GET_MESSAGE_DEVICE_LIST),
                GsonUtil.getGson().toJson(paramsMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        // Parsed as a List of MessageDeviceEntity, using the same TypeToken
                        // approach as the other list replies.
                        Type type = new TypeToken<List<MessageDeviceEntity>>() {
                        }.getType();
                        SdkServiceUtil.dispatchMagicResponseWithCallBack(ret, MagicResponse.DataTypeEnum.DATA_LIST,
                                callBack, type, null);

                    }
                });
    }

    /**
     * Fetches one gateway's messages of msgType, starting at startId, pageSize at a time; startId
     * stays a JSON string while msgType and pageSize are written as numbers.
     */
    @Override
    public void getDeviceMessages(String accessToken, String gwSN, int msgType,
                            String startId, final int pageSize, final ISDKCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", accessToken);
        paramsMap.put("gwSn", gwSN);
        paramsMap.put("msgType", msgType);
        paramsMap.put("startId", startId);
        paramsMap.put("pageSize", pageSize);
        HttpPostRequest.getInstance().http(HttpLikeGetRequest.getInstance().getCloudHttpsUrl(SendRequestMsgType.GET_DEVICE_MESSAGE_LIST),
                GsonUtil.getGson().toJson(paramsMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        Type type = new TypeToken<List<DeviceMsgNew>>() {
                        }.getType();
                        SdkServiceUtil.dispatchMagicResponseWithCallBack(ret, MagicResponse.DataTypeEnum.DATA_LIST,
                                callBack, type, null);

                    }
                });
    }

    /**
     * The message is identified by gwSn, msgType, msgId, msgSource and businessMsgId together; all
     * of them, plus the token, go in one JSON body and the reply becomes a CallResultEntity.
     */
    @Override
    public void setDeviceMessageRead(String accessToken, String gwSn, int msgType, String msgId,
                                       String msgSource, String businessMsgId, final ISDKCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("accessToken", accessToken);
        paramsMap.put("gwSn", gwSn);
        paramsMap.put("msgType", msgType);
        paramsMap.put("msgId", msgId);
        paramsMap.put("msgSource", msgSource);
        paramsMap.put("businessMsgId", businessMsgId);

        HttpPostRequest.getInstance().http(HttpLikeGetRequest.getInstance().getCloudHttpsUrl(SendRequestMsgType.SET_DEVICE_MSG_READED_NEW),
                GsonUtil.getGson().toJson(paramsMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int errCode, String errInfo) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);

                    }

                    @Override
                    public void onSuccess(String ret) {
                        SdkServiceUtil.dispatchEntityClass(ret, callBack, CallResultEntity.class);

                    }
                });
    }
}
