/*
 * Implements the device service operations: changing gateway and router settings, querying router
 * data, checking gateway passwords and sending heartbeats, all reporting back through an
 * ISDKCallBack. Most methods follow one pattern: they put the callback and base parameter into a
 * map, validate it with SdkServiceUtil.checkParams, and report RET_PARAM_ERROR if it fails.
 * Otherwise they build HttpParams with gwSn taken from the token and ctrlPassword set to the MD5
 * of userId, then send through RequestDispatch. Transport error codes are mapped with
 * RetCodeEnum.valueOf, and replies are parsed into entities by SdkServiceUtil or DeviceUtils.
 * Overloads without a cycle delegate with 0, except wakeupDevice, which uses 10000.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CentrumLoginEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RetCode;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterVersionEntity;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.msg.CallBack;
import com.h3c.app.sdk.msg.HttpLikeGetRequest;
import com.h3c.app.sdk.msg.HttpParams;
import com.h3c.app.sdk.msg.HttpPostRequest;
import com.h3c.app.sdk.msg.RequestDispatch;
import com.h3c.app.sdk.msg.SendRequestMsgType;
import com.h3c.app.sdk.msg.WebsocketRequest;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeviceServiceImpl implements DeviceService {

    /**
     * Shared instance handed out by getInstance; it stays null until the first call creates it.
     */
    private static DeviceService instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DeviceService getInstance(){
        if ( null == instance){
            instance = new DeviceServiceImpl();
        }
        return instance;
    }

    /**
     * 设置AP加入开关(AP_JOIN)
     * @param serviceRemoteParam 基本参数
     * @param isEnable 开关值
     * @param callback 回调函数
     */
    @Override
    public void setApJoinEnable(ServiceParamBase serviceRemoteParam, int isEnable, final ISDKCallBack callback) {
        // The callback and base parameter go into one map so checkParams can validate them
        // together; when a check fails, failedParam names the key that failed.
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("isEnable", isEnable);
            // ctrlPassword is derived from the MD5 of serviceRemoteParam.userId, not from a
            // password argument, and gwSn is read from the token field.
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            params.put("gwSn", serviceRemoteParam.token);
            // Unlike wakeupDevice, this request is sent without a cycle argument.
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.AP_JOIN,
                    params, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            // The raw integer error code from the transport is converted to a
                            // RetCodeEnum, and the content is passed through unchanged.
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // dispatchEntityClass turns the reply into a CallResultEntity and
                            // reports the outcome through the callback.
                            SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                        }
                    }
            );
        } else {
            // When validation fails and no callback was given, the method ends with no report at
            // all.
            if ( null != callback) {
                // The message is built from the failed key's getMsg text, for example "The " + msg
                // + " is invalid!".
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " +  checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 唤醒在线设备
     * @param serviceRemoteParam 基本参数
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    public void wakeupDevice(ServiceParamBase serviceRemoteParam, int cycle, final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            // deviceStatus is fixed at 1 on every wakeup request.
            params.put("deviceStatus", 1);
            // The cycle is forwarded to the dispatcher; the two-argument overload passes 10000
            // here.
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.MAGIC_WAKEUP_DEVICE,
                    params, cycle, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }

    }

    /**
     * 查询指定类型的设备
     * @param serviceRemoteParam 基本参数
     * @param routerTypeEnum 路由器配置项
     * @param callback 回调函数
     */
    @Override
    public void queryRouterByType(ServiceParamBase serviceRemoteParam, RouterTypeEnum routerTypeEnum,
                                  final ISDKCallBack callback) {
        // Delegates with a cycle of 0.
        queryRouterByTypeAt(serviceRemoteParam, routerTypeEnum, 0, callback);
    }

    /**
     * 查询指定类型的设备
     * @param serviceRemoteParam 基本参数
     * @param routerTypeEnum 路由器配置项
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    @Override
    public void queryRouterByTypeAt(ServiceParamBase serviceRemoteParam, RouterTypeEnum routerTypeEnum, int cycle,
                                    final ISDKCallBack callback) {

        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        // routerTypeEnum is added to the checked map so that checkParams validates it along with
        // the other inputs before getIndex is called on it when the parameters are built.
        mapParams.put(SdkServiceUtil.ParamsType.ROUTER_TYPE, routerTypeEnum);
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            // portNum is fixed at 1, and eleType carries the enum's index to select which data the
            // gateway returns.
            params.put("portNum", 1);
            params.put("eleType", routerTypeEnum.getIndex());
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.GET_DEVICES_BY_TYPE,
                    params, cycle, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // dispatchRetCode returns false once it has already reported a
                            // non-success reply; returning here stops the callback from being
                            // called a second time.
                            if (!SdkServiceUtil.dispatchRetCode(result, callback)) {
                                return;
                            }

                            // Only the first parsed entity is delivered. If the list is null or
                            // empty, onSuccess receives null.
                            List<DeviceEntity> arrayList = DeviceUtils.parseAppliances(result, null);
                            DeviceEntity devEntity = null;
                            if (null != arrayList && arrayList.size() > 0) {
                                devEntity = arrayList.get(0);
                            }
                            callback.onSuccess(devEntity);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 查询路由器VERSION信息
     * @param serviceRemoteParam 基本参数
     * @param callback 回调函数
     */
    @Override
    public void queryRouterVersion(ServiceParamBase serviceRemoteParam, final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            params.put("portNum", 1);
            // Same request type as queryRouterByTypeAt, but eleType is fixed to ROUTE_VERSION and
            // no cycle is passed.
            params.put("eleType", RouterTypeEnum.ROUTE_VERSION.getIndex());
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.GET_DEVICES_BY_TYPE,
                    params, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (!SdkServiceUtil.dispatchRetCode(result, callback)) {
                                return;
                            }

                            List<DeviceEntity> arrayList = DeviceUtils.parseAppliances(result, null);
                            // 无有效版本信息时返回空设备对象
                            DeviceEntity devEntity = new DeviceEntity<>();
                            // The first entity is used only when its attribute status is a
                            // RouterVersionEntity. Otherwise the fresh empty DeviceEntity is
                            // delivered, so this method never passes null to onSuccess, unlike
                            // queryRouterByTypeAt.
                            if (null != arrayList && arrayList.size() > 0 && arrayList.get(0) instanceof DeviceEntity) {
                                DeviceEntity firstEntity = arrayList.get(0);
                                if (null != firstEntity && firstEntity.getAttributeStatus() instanceof RouterVersionEntity) {
                                    devEntity = firstEntity;
                                }
                            }
                            callback.onSuccess(devEntity);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 校验网关密码
     * @param gwSn 设备SN
     * @param password 路由器密码
     * @param url https的访问域名
     * @param path 访问路径
     * @param callback 回调函数
     */
    @Override
    public void checkGatewayPassword(final String gwSn, String password, final String url, final String path, final ISDKCallBack callback) {
        // Delegates with a cycle of 0.
        checkGatewayPassword(gwSn, password, url, path, 0, callback);
    }

    /**
     * 校验网关密码
     * @param gwSn 设备SN
     * @param password 路由器密码
     * @param url https的访问域名
     * @param path 访问路径
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    @Override
    public void checkGatewayPassword(String gwSn, String password, String url, String path, int cycle,
                                  final ISDKCallBack callback) {
        // No checkParams step happens here: gwSn is sent as given, and only the password is hashed
        // with MD5 before sending.
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        params.put("ctrlPassword", CommonUtils.getMd5(password));
        // Posts directly to the given url and path through HttpPostRequest instead of going
        // through RequestDispatch.
        HttpPostRequest.getInstance().http(SendRequestMsgType.CHECK_GWPWD, url,
                path, params, cycle, new CallBack() {
                    @Override
                    public void onFailure(int errorCode, String content) {
                        // The transport's content text is replaced with an empty message.
                        callback.onFailure(RetCodeEnum.valueOf(errorCode), "");
                    }

                    @Override
                    public void onSuccess(String result) {
                        RetCode retCode = null;
                        CentrumLoginEntity centrumLoginEntity = null;
                        try {
                            // A parse exception is swallowed and leaves retCode null, which the
                            // next check turns into RET_CENTRUM_LOGIN_FAILED. For example, a
                            // non-JSON body takes that path.
                            retCode = GsonUtil.getGson().fromJson(result, RetCode.class);
                        } catch (Exception e) {}
                        // Three outcomes follow. An unparsable reply gives
                        // RET_CENTRUM_LOGIN_FAILED. A parsed code other than success is mapped
                        // with valueOf and passed on with an empty message. Success goes on to
                        // parse the login entity.
                        if ( null == retCode || retCode.getRetCode() != RetCodeEnum.RET_SUCCESS.getRetCode() ){
                            // 当云带回返回码非RET_SUCCESS时直接传给APP层
                            if ( null == retCode){
                                callback.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_FAILED, "无法解析设备返回值");
                            }else{
                                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
                            }
                        }else {
                            try {
                                // If this second parse throws, onSuccess is called with null.
                                centrumLoginEntity = GsonUtil.getGson().fromJson(result, CentrumLoginEntity.class);
                            } catch (Exception e) {}
                            callback.onSuccess(centrumLoginEntity);
                        }
                    }
                }
        );
    }

    /**
     * 修改网关名称
     * @param serviceRemoteParam 基本参数
     * @param gwName 网关名称
     * @param callback 回调函数
     */
    @Override
    public void modifyGatewayName(ServiceParamBase serviceRemoteParam, String gwName, final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            // gwName is sent as given; the map only validates the callback and base parameter.
            params.put("gwName", gwName);
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.MOD_GWNAME,
                    params, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 下发路由器配置
     * @param serviceRemoteParam 基本参数
     * @param devEntity 设备
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    @Override
    public void sendRouterConfig(ServiceParamBase serviceRemoteParam, DeviceEntity devEntity, int cycle,
                               final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        // The entity is added as DEV_ENTITY so that checkParams validates it before it is
        // serialized.
        mapParams.put(SdkServiceUtil.ParamsType.DEV_ENTITY, devEntity);
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            // The whole entity is serialized to JSON by Gson and sent as the single command
            // string.
            params.put("command", GsonUtil.getGson().toJson(devEntity));
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.ROUTER_CONFIG_NEW,
                    params, cycle, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (!SdkServiceUtil.dispatchRetCode(result, callback)) {
                                return;
                            }
                            // On success the reply is parsed into one DeviceEntity, not a list,
                            // and delivered as is.
                            DeviceEntity devEntity = DeviceUtils.parseDeviceEntity(result, null);
                            callback.onSuccess(devEntity);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 通过云端修改网关名称
     * @param token 请求令牌
     * @param gwSn 设备SN
     * @param gwName 网关名称
     * @param callback 回调函数
     */
    @Override
    public void modifyGatewayNameForCloud(String token, String gwSn, String gwName,
                                  final ISDKCallBack callback) {
        // No checkParams and no ctrlPassword here. gwSn comes from its own argument, while the
        // token is handed separately to httpLikeGet.
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        params.put("gwName", gwName);
        HttpLikeGetRequest.getInstance().httpLikeGet(SendRequestMsgType.MOD_GWNAME_FORCLOUD,
                params, token, new CallBack() {
                    @Override
                    public void onFailure(int errorCode, String content) {
                        callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                    }

                    @Override
                    public void onSuccess(String result) {
                        SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                    }
                }
        );
    }

    /**
     * 下发路由器配置
     * @param serviceRemoteParam 基本参数
     * @param devEntity 设备
     * @param callback 回调函数
     */
    @Override
    public void sendRouterConfig(ServiceParamBase serviceRemoteParam, DeviceEntity devEntity,
                             final ISDKCallBack callback) {
        // Delegates with a cycle of 0.
        sendRouterConfig(serviceRemoteParam, devEntity, 0, callback);
    }

    /**
     * Returns true only when the reply parses as a RetCode with the success code and then parses
     * as clazz into an object that is a CallResultEntity. Every other path reports to the callback
     * itself and returns false: RET_FAILED when the reply is unparsable or the second parse does
     * not qualify, otherwise the mapped server code. Callers must therefore not call the callback
     * again on false.
     */
    private boolean checkCallResult(String result, final ISDKCallBack callback, Class clazz){
        RetCode retCode = null;
        Object parsed = null;
        try {
            retCode = GsonUtil.getGson().fromJson(result, RetCode.class);
        } catch (Exception e) {}
        if ( null == retCode){
            callback.onFailure(RetCodeEnum.RET_FAILED, "");
        }else{
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode()) {
                try {
                    parsed = GsonUtil.getGson().fromJson(result, clazz);
                } catch (Exception e) {//预防转换异常
                }
                if ( null != parsed && ( parsed instanceof  CallResultEntity)) {
                    return true;
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED, "");
                }
            }else {
                callback.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
            }
        }
        return false;
    }

    @Override
    public void checkGatewayPasswordRemote(String url, String path, final String gwSn, String password, final ISDKCallBack callback) {
        // Sent over the websocket with a cycle of 0. gwSn fills both the request's gwSn position
        // and the gwSn parameter, and the password is hashed with MD5.
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        params.put("ctrlPassword", CommonUtils.getMd5(password));
        WebsocketRequest.getInstance().request(url, SendRequestMsgType.CHECK_GWPWD, path, gwSn, params, 0,
                new CallBack() {
                    @Override
                    public void onFailure(int errorCode, String content) {
                        // As in checkGatewayPassword, the transport's content is dropped and an
                        // empty message is reported.
                        callback.onFailure(RetCodeEnum.valueOf(errorCode), "");
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The reply is parsed twice: once inside checkCallResult to validate it,
                        // and again here to build the entity that is delivered.
                        boolean bRet = checkCallResult(result, callback, CentrumLoginEntity.class);
                        if (bRet){
                            CentrumLoginEntity centrumLoginEntity = null;
                            try {
                                // If this parse throws, onSuccess receives null.
                                centrumLoginEntity = GsonUtil.getGson().fromJson(result, CentrumLoginEntity.class);
                            }catch (Exception e) {//预防转换异常
                            }
                            callback.onSuccess(centrumLoginEntity);

                        }
                    }
                }
        );
    }
    /**
     * 设置指定类型的设备
     * @param serviceRemoteParam 基本参数
     * @param devEntity 设备
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    @Override
    public void updateDeviceAt(ServiceParamBase serviceRemoteParam, DeviceEntity devEntity, int cycle,
                               final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        // A null devEntity skips every type-specific key, so only the generic DEV_ENTITY check
        // below sees it.
        if ( null != devEntity) {

            // eleType decides which extra validation keys are added. An SSID setting puts the same
            // entity under both the name key and the password key.
            if ( devEntity.getEleType() == RouterTypeEnum.SSID_SETTING.getIndex()) {
                mapParams.put(SdkServiceUtil.ParamsType.ROUTER_SSID_NAME, devEntity);
                mapParams.put(SdkServiceUtil.ParamsType.ROUTER_SSID_PWD, devEntity);
            } else if (devEntity.getEleType() == RouterTypeEnum.ACCESS_CONTROL.getIndex()) {
                mapParams.put(SdkServiceUtil.ParamsType.ROUTER_ACCESS_NAME, devEntity);
            } else if (devEntity.getEleType() == RouterTypeEnum.INTERNET_SETTING.getIndex()) {

                if ( null == devEntity
                        || null == devEntity.getAttributeStatus()){
                    if ( null != callback) {
                        callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }
                if (!(devEntity instanceof DeviceEntity)) {
                    if ( null != callback) {
                        callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }
                // An internet setting must carry a RouterInternetEntity. Otherwise the method
                // reports RET_PARAM_ERROR and returns early, before checkParams and before any
                // request is sent.
                if (!(devEntity.getAttributeStatus() instanceof RouterInternetEntity)) {
                    if ( null != callback) {
                        callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }

                RouterInternetEntity routerInternetEntity = (RouterInternetEntity)devEntity.getAttributeStatus();
                // PPPOE and STATICIP each add their own key. Any other mode adds nothing, so only
                // the generic checks apply to it.
                if (RouterInternetEntity.NetPlayModeEnum.PPPOE.getIndex() == routerInternetEntity.getNetPlayMode()){
                    mapParams.put(SdkServiceUtil.ParamsType.ROUTER_PPPOE, devEntity);
                } else if (RouterInternetEntity.NetPlayModeEnum.STATICIP.getIndex() == routerInternetEntity.getNetPlayMode()){
                    mapParams.put(SdkServiceUtil.ParamsType.ROUTER_STATICIP, devEntity);
                }

            }else if(devEntity.getEleType() == RouterTypeEnum.LED_TIME.getIndex()
                    || devEntity.getEleType() == RouterTypeEnum.WIFI_TIME.getIndex()){
                // LED_TIME and WIFI_TIME share the same timer validation key.
                mapParams.put(SdkServiceUtil.ParamsType.ROUTER_TIMER, devEntity);
            }
        }
        // The generic keys are added for every eleType after the type-specific ones, so
        // checkParams sees both sets.
        mapParams.put(SdkServiceUtil.ParamsType.DEV_ENTITY, devEntity);
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", serviceRemoteParam.token);
            params.put("ctrlPassword", CommonUtils.getMd5(serviceRemoteParam.userId));
            // As in sendRouterConfig, the full entity is serialized into command, but it goes out as
            // SEND_COMMAND, and the reply is read as a CallResultEntity.
            params.put("command", GsonUtil.getGson().toJson(devEntity));
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.SEND_COMMAND,
                    params, cycle, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            SdkServiceUtil.dispatchEntityClass(result, callback, CallResultEntity.class);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }
    /**
     * 设置设备
     * @param serviceRemoteParam 基本参数
     * @param devEntity 设备
     * @param callback 回调函数
     */
    @Override
    public void updateDevice(ServiceParamBase serviceRemoteParam, DeviceEntity devEntity,
                             final ISDKCallBack callback) {
        // Delegates with a cycle of 0.
        updateDeviceAt(serviceRemoteParam, devEntity, 0, callback);
    }


    /**
     * 查询路由器密码同步标志
     * @param serviceRemoteParam 基本参数
     * @param cycle 周期参数
     * @param callback 回调函数
     */
    @Override
    public void queryRouterPasswordSyncFlag(ServiceParamBase serviceRemoteParam, int cycle, final ISDKCallBack callback) {
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, serviceRemoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            // This request carries no ctrlPassword and no portNum, unlike the other gateway
            // queries; eleType is fixed to ROUTERPWD_SYNCFLAG.
            params.put("gwSn", serviceRemoteParam.token);
            params.put("eleType", RouterTypeEnum.ROUTERPWD_SYNCFLAG.getIndex());
            RequestDispatch.request(serviceRemoteParam, SendRequestMsgType.GET_ROUTERPWD_SYNCFLAG,
                    params, cycle, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (!SdkServiceUtil.dispatchRetCode(result, callback)) {
                                return;
                            }

                            // As in queryRouterByTypeAt, the first entity is delivered, or null
                            // when the list is null or empty.
                            List<DeviceEntity> arrayList = DeviceUtils.parseAppliances(result, null);
                            DeviceEntity devEntity = null;
                            if (null != arrayList && arrayList.size() > 0) {
                                devEntity = arrayList.get(0);
                            }
                            callback.onSuccess(devEntity);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    /**
     * 唤醒在线设备
     * @param serviceRemoteParam 基本参数
     * @param callback 回调函数
     */
    @Override
    public void wakeupDevice(ServiceParamBase serviceRemoteParam, ISDKCallBack callback) {
        // Uses 10000 as the cycle, whereas the other shorter overloads pass 0.
        wakeupDevice(serviceRemoteParam, 10000, callback);
    }
    @Override
    public void getRouterIcon(String gwSn, final ISDKCallBack<RouterIconInfo> callback){
        // No parameter check: only gwSn is sent, to the cloud HTTPS address resolved for
        // MAGIC_DEVICE_ICON, with 0 passed as the cycle.
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        HttpLikeGetRequest.getInstance().httpLikeGet(
                AbsHttpRequest.getCloudHttpsUrl(SendRequestMsgType.MAGIC_DEVICE_ICON), params, 0, new CallBack() {
                    @Override
                    public void onFailure(int erroCode, String content) {
                        callback.onFailure(RetCodeEnum.valueOf(erroCode), content);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The anonymous TypeToken subclass captures RouterIconInfo as a Type,
                        // which dispatchEntityType uses to parse the reply.
                        Type type = new TypeToken<RouterIconInfo>() {}.getType();
                        SdkServiceUtil.dispatchEntityType(result,callback,type);
                    }
                }
        );
    }

    @Override
    public void queryGateway(ServiceRemoteParam remoteParam, final ISDKCallBack<GatewayEntity> callback) {
        // Takes a ServiceRemoteParam because the request needs its address and userName in
        // addition to the token.
        Map<SdkServiceUtil.ParamsType, Object> mapParams = new HashMap<SdkServiceUtil.ParamsType, Object>();
        mapParams.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
        mapParams.put(SdkServiceUtil.ParamsType.BASE_PARAM, remoteParam);
        SdkServiceUtil.CheckResult checkResult = SdkServiceUtil.checkParams(mapParams);
        if ( checkResult.valid) {
            HttpParams params = new HttpParams();
            params.put("gwSn", remoteParam.token);
            // The arguments follow the same order as the call in checkGatewayPasswordRemote:
            // address fills the url position, userName the path position, and token the gwSn
            // position, with a cycle of 0.
            WebsocketRequest.getInstance().request(remoteParam.address, SendRequestMsgType.MAGIC_GET_BINDED_DEVICEINFO,
                    remoteParam.userName, remoteParam.token, params, 0, new CallBack() {
                        @Override
                        public void onFailure(int errorCode, String content) {
                            callback.onFailure(RetCodeEnum.valueOf(errorCode), content);
                        }

                        @Override
                        public void onSuccess(String result) {
                            SdkServiceUtil.dispatchEntityClass(result, callback, GatewayEntity.class);
                        }
                    }
            );
        } else {
            if ( null != callback) {
                callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + checkResult.failedParam.getMsg() + " is invalid!");
            }
        }
    }

    @Override
    public void sendHeartbeat(String url, int timeout,
                                   final ISDKCallBack callback) {
        // The timeout is passed straight to requestHeartbeat; a successful heartbeat is reported
        // as onSuccess(null), carrying no payload.
        WebsocketRequest.getInstance().requestHeartbeat(url, timeout, new CallBack() {
            @Override
            public void onFailure(int erroCode, String content) {
                callback.onFailure(RetCodeEnum.valueOf(erroCode), content);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(null);
            }
        });
    }
}
