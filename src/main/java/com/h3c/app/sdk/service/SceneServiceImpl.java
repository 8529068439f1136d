/*
 * Runs scene requests against a gateway through RequestDispatch under
 * SendRequestMsgType.SCENE_SET. Both methods first validate the callback and base parameters with
 * SdkServiceUtil.checkParams, then build HttpParams with the gateway serial, a hashed control
 * password, a control type and a command string. Reading a work list fixes the control type,
 * builds the command JSON itself and parses devices from the reply. Sending a command passes the
 * caller's control type and command through and returns the raw reply text to a Flutter callback.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.scene.DeviceWorkListEntity;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.RequestDispatch;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package-private, so callers outside com.h3c.app.sdk.service reach it only through SceneService.
 */
class SceneServiceImpl implements SceneService {


    @Override
    public void getSceneDeviceWorkList(final ServiceParamBase baseParam, final int sceneId, final int startIndex,
                                       final int endIndex, final ISDKCallBack calllback) {
        // Example: startIndex 0 and endIndex 19 give 19 and pass; endIndex 20 gives 20 and is
        // rejected, as is any endIndex below startIndex. This check runs before checkParams, which
        // is why it tests the callback for null itself.
        int devSize = endIndex - startIndex;
        if (devSize >= 20 || devSize < 0) {   //防止设备数量越界
            if (calllback != null) {
                calllback.onFailure(RetCodeEnum.RET_GET_DEVICE_SIZE_EXCEPTION, "");
            }
            return;
        }

        /**************** 公用的判空 ****************/
        Map<SdkServiceUtil.ParamsType, Object> paramsMap = new HashMap<>();
        paramsMap.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, calllback);
        paramsMap.put(SdkServiceUtil.ParamsType.BASE_PARAM, baseParam);
        SdkServiceUtil.CheckResult checkParamsResult = SdkServiceUtil.checkParams(paramsMap);
        if (!checkParamsResult.valid) {
            if (calllback != null) {
                calllback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkParamsResult.failedParam.getMsg()
                        + " is invalid!");
            }
            return;
        }

        HttpParams params = new HttpParams();
        // gwSn is filled from baseParam.token and ctrlPassword from CommonUtils.getMd5 of
        // baseParam.userId; sendSceneCommand builds the same two fields.
        params.put("gwSn", baseParam.token);
        params.put("ctrlPassword", CommonUtils.getMd5(baseParam.userId));
        params.put("ctrlType", String.valueOf(7));
        // Built by string concatenation, so sceneId 3 with indexes 0 and 10 yields
        // {"sceneId":3,"readArea":1,"startIndex":0,"endIndex":10}.
        final String command = "{\"sceneId\":" + sceneId + ",\"readArea\":1,\"startIndex\":" + startIndex + ",\"endIndex\":" + endIndex + "}";
        params.put("command", command);
        RequestDispatch.request(baseParam, SendRequestMsgType.SCENE_SET, params, new CallBack() {
            @Override
            public void onFailure(int errCode, String errInfo) {
                calllback.onFailure(RetCodeEnum.valueOf(errCode), errInfo);
            }

            @Override
            public void onSuccess(String ret) {
                // Devices are parsed only when dispatchRetCode returns true; an empty or null
                // device list is reported as onSuccess(null), not as a failure.
                if (SdkServiceUtil.dispatchRetCode(ret, calllback)) {
                    List devices = DeviceUtils.parseDeviceInfoList(ret, (String) null, (String) null);
                    DeviceWorkListEntity entity = null;
                    if (devices != null && devices.size() > 0) {
                        entity = new DeviceWorkListEntity(devices);
                    }
                    calllback.onSuccess(entity);
                }
            }
        });
    }


    @Override
    public void sendSceneCommand(ServiceParamBase baseParam, int opType,
                                 String command, final IFlutterSDKCallBack sdkCallBack) {
        /**************** 公用的判空 ****************/
        Map<SdkServiceUtil.ParamsType, Object> paramsMap = new HashMap<>();
        paramsMap.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, sdkCallBack);
        paramsMap.put(SdkServiceUtil.ParamsType.BASE_PARAM, baseParam);
        SdkServiceUtil.CheckResult checkParamsResult = SdkServiceUtil.checkParams(paramsMap);
        if (!checkParamsResult.valid) {
            if (sdkCallBack != null) {
                sdkCallBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The "
                        + checkParamsResult.failedParam.getMsg() + " is invalid!");
            }
            return;
        }

        HttpParams params = new HttpParams();
        params.put("gwSn", baseParam.token);
        params.put("ctrlPassword", CommonUtils.getMd5(baseParam.userId));
        params.put("ctrlType", String.valueOf(opType));
        params.put("command", command);

        RequestDispatch.request(baseParam, SendRequestMsgType.SCENE_SET, params, new CallBack() {
            @Override
            public void onFailure(int errCode, String errInfo) {
                sdkCallBack.onFailure(RetCodeEnum.valueOf(errCode), errInfo);
            }

            @Override
            public void onSuccess(String result) {
                // The reply is forwarded unparsed, as a String, only when dispatchFlutterRetCode
                // returns true.
                if(SdkServiceUtil.dispatchFlutterRetCode(result, sdkCallBack)){
                    sdkCallBack.onSuccess(result);
                }

            }
        });

    }


}
