/*
 * Implements the access-user icon and brand calls by building request parameters, sending them to
 * the cloud over HTTP and passing the outcome to the caller's ISDKCallBack. Each call wraps the
 * caller's callback in an anonymous CallBack. On failure, the integer code is mapped through
 * RetCodeEnum.valueOf before being forwarded. On success, the raw response string goes to
 * SdkServiceUtil together with the data shape expected. Querying and clearing icons use POST with
 * a Gson-built JSON body, while listing icons and brands use GET with HttpParams. The class holds
 * no state, so calls need no particular order.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.AccessUserIconEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpGetRequest;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessUserServiceImpl implements AccessUserService {

    @Override
    public void queryAccessUserIcon(String accessToken, String brandName, String accessUserOs, String accessUserId,
                                    String gwSn, final ISDKCallBack callBack) {
        // The keys are the server's field names rather than the parameter names: the brand name is
        // sent as "brand", the OS as "type" and the access user ID as "mac".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("accessToken", accessToken);
        paramMap.put("brand", brandName);
        paramMap.put("type", accessUserOs);
        paramMap.put("mac", accessUserId);
        paramMap.put("gwSn", gwSn);

        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_ACCESS_USER_ICON),
                GsonUtil.getGson().toJson(paramMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // RetCodeEnum.valueOf here takes the int code from the HTTP layer, so the
                        // caller sees an enum rather than a raw number.
                        callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                    }

                    @Override
                    public void onSuccess(String retDesc) {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<AccessUserIconEntity> at runtime, which a class literal cannot do
                        // because of erasure, so the data list is decoded into typed entities.
                        Type type = new TypeToken<List<AccessUserIconEntity>>() {
                        }.getType();
                        SdkServiceUtil.dispatchMagicResponseWithCallBack(retDesc, MagicResponse.DataTypeEnum.DATA_LIST, callBack, type, null);
                    }
                });
    }

    @Override
    public void getAccessUserIcons(String accessToken, String gwSn, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("gwSn", gwSn);

        // This targets the same message type as the POST in queryAccessUserIcon, but sends only
        // the token and gateway SN as query parameters, so it asks for the whole gateway's icons
        // instead of one device's.
        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.MAGIC_ACCESS_USER_ICON, httpParams, new CallBack() {
            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(RetCodeEnum.valueOf(code), msg);
            }

            @Override
            public void onSuccess(String retDesc) {
                Type type = new TypeToken<List<AccessUserIconEntity>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(retDesc, MagicResponse.DataTypeEnum.DATA_LIST, callBack, type, null);
            }
        });
    }

    @Override
    public void clearAccessUserIcons(String accessToken, String gwSn, List<String> accessUserIds,
                                     final ISDKCallBack callBack) {
        // The values are Object because macList holds a List, which Gson writes as a JSON array
        // inside the body.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("accessToken", accessToken);
        paramMap.put("gwSn", gwSn);
        paramMap.put("macList", accessUserIds);

        HttpPostRequest.getInstance().http(AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.CLEAR_ACCESS_USER_ICON),
                GsonUtil.getGson().toJson(paramMap), 0, new CallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        callBack.onFailure(RetCodeEnum.valueOf(code), msg);
                    }

                    @Override
                    public void onSuccess(String retDesc) {
                        // Clearing returns a single CallResultEntity instead of a data list, so
                        // the plain entity dispatcher is used here.
                        SdkServiceUtil.dispatchEntityClass(retDesc, callBack, CallResultEntity.class);
                    }
                });
    }

    @Override
    public void getBrandTypes(String accessToken, int queryType, final ISDKCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accessToken", accessToken);
        httpParams.put("queryType", queryType);

        HttpGetRequest.getInstance().httpGet(SendRequestMsgType.GET_ALL_BRAND_TYPE, httpParams, new CallBack() {
            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(RetCodeEnum.valueOf(code), msg);
            }

            @Override
            public void onSuccess(String retDesc) {
                // Brands come back as a bare list of strings, with no entity wrapper.
                Type type = new TypeToken<List<String>>() {
                }.getType();
                SdkServiceUtil.dispatchMagicResponseWithCallBack(retDesc, MagicResponse.DataTypeEnum.DATA_LIST, callBack, type, null);
            }
        });
    }

}
