/*
 * Runs the central gateway ("centrum") service as a singleton created on first use, talking to the
 * current gateway through either a LAN HTTP client or a remote client. Most request methods share
 * one path: get a client from SdkServiceUtil.getHttp, validate arguments with checkParams, fill
 * HttpParams from the gateway held in the static AbstractHttp.curGwInfo (serial plus MD5 of its
 * password), and send the reply through an SdkServiceUtil dispatcher to the ISDKCallBack. The
 * registration methods check the gateway password first. Only after a passing check do they
 * replace curGwInfo and set SDKManager.centrumLoginStatus and centrumCtrlMode, which the other
 * methods then read. A failed login lowers the status to CENTRUM_NOT_LOGIN unless it is already
 * CENTRUM_LOGIN_SUCCESS or CENTRUM_LOGIN_EXCEPTION. The methods at the end forward unchanged to
 * device and scene service objects built by the constructor.
 */
package com.h3c.app.sdk.service;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CentrumLoginEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.RetCode;
import com.h3c.app.sdk.entity.RouterIconInfo;
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.entity.RouterVersionEntity;
import com.h3c.app.sdk.http.AbstractHttp;
import com.h3c.app.sdk.http.AbstractHttp.MessageType;
import com.h3c.app.sdk.http.HttpCallBack;
import com.h3c.app.sdk.http.HttpParams;
import com.h3c.app.sdk.http.LocalModeHttp;
import com.h3c.app.sdk.msg.AbsHttpRequest;
import com.h3c.app.sdk.http.LocalPushService;
import com.h3c.app.sdk.http.RemoteModeHttp;
import com.h3c.app.sdk.http.RemotePushService;
import com.h3c.app.sdk.http.SendedMessageEntity;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.DeviceUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SdkServiceUtil;
import com.h3c.app.sdk.util.SdkServiceUtil.CheckResult;
import com.h3c.app.sdk.util.SdkServiceUtil.ParamsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * 功能：中枢模块接口实现类
 * </p>
 * 
 */
class CentrumServiceImpl implements CentrumService
{
    /**
     * Filled by the first getInstance call; the constructor is private, so getInstance is the only
     * way an instance is made.
     */
    private static CentrumService instance = null;
    
    /**
     * Target of the device-level forwarding methods at the end of the class; it is static but
     * assigned only in the constructor, so it stays null until getInstance has run once.
     */
    private static DeviceService deviceService;
    
    /**
     * Target of the scene forwarding methods; like the device delegate, it is set only when the
     * constructor runs.
     */
    private static SceneService sceneService;
    
    /**
     * Built together with the other two delegates in the constructor.
     */
    private static InfraredDeviceService infraredDeviceService;
    
    /**
     * Each construction overwrites all three static delegates with fresh objects, so they always
     * belong to the most recently built instance.
     */
    private CentrumServiceImpl()
    {
        deviceService = new DeviceServiceImpl();
        sceneService = new SceneServiceImpl();
        infraredDeviceService = new InfraredDeviceServiceImpl();
    }
    
    /**
     * <p>
     * 功能: 校验响应包
     * </p>
     * 
     * @param response
     * @param callBack
     * @param t
     * @return boolean 成功 true 失败 false
     */
    @SuppressWarnings("unchecked")
    private boolean parseCallResult(String response, ISDKCallBack callBack, Class t)
    {
        // Default code reported when the body cannot be parsed or fails the entity check; only a
        // non-success code read from the body replaces it.
        RetCodeEnum resultCode = RetCodeEnum.RET_FAILED;
        
        RetCode retCode = null;
        try
        {
            // Only the return-code field matters at this step; a parse exception is swallowed and
            // leaves retCode null, which falls through to a failure with RET_FAILED.
            retCode = GsonUtil.getGson().fromJson(response, RetCode.class);
        }
        catch (Exception e)
        {
        }
        
        if (retCode != null)
        {
            // On a success code the body is parsed a second time into the requested class, and
            // true is returned only when that object is a CallResultEntity; a success body that
            // will not parse as t still ends as RET_FAILED.
            if (retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode())
            {
                Object result = null;
                try
                {
                    result = GsonUtil.getGson().fromJson(response, t);
                }
                catch (Exception ex)
                {
                }
                
                if (result != null && result instanceof CallResultEntity)
                {
                    return true;
                }
                else
                {
                    resultCode = RetCodeEnum.RET_FAILED;
                }
            }
            else
            {
                // A non-success code from the body is passed on through RetCodeEnum.valueOf, so
                // the caller sees the gateway's own error rather than the generic RET_FAILED.
                resultCode = RetCodeEnum.valueOf(retCode.getRetCode());
            }
        }
        
        // Every false return passes through here, so onFailure has already been called once, with
        // an empty message, by the time the caller sees false; callers must not report the failure
        // again.
        callBack.onFailure(resultCode, "");
        return false;
    }
    
    /**
     * Called after a failed local password check to point the shared local client back at the LAN
     * IP of the gateway still in curGwInfo; when there is no gateway or its LAN IP is empty, the
     * address set for the failed attempt stays in place.
     */
    private static void restoreLocalServerIp()
    {
        if (AbstractHttp.curGwInfo != null && CommonUtils.isNotEmpty(AbstractHttp.curGwInfo.getGwLanIp()))
        {
            LocalModeHttp.getInstance().setLocalServerIp(AbstractHttp.curGwInfo.getGwLanIp());
        }
    }
    
    /**
     * Remote fallback used by registerCentrumByAddress when no LAN IP is given. With the user
     * logged in, it starts registerCentrum, which answers the callback itself, and returns true;
     * otherwise it sends nothing and returns false, leaving the caller to report the failure.
     */
    private boolean loginIfUserLoggedIn(String gwSn, String gwPassword, String gwName, String gwVersion,
            ISDKCallBack callBack){
        if (ServiceFactory.getUserService().getLoginStatus() == UserLoginEnum.USER_LOGIN_SUCCESS)
        {
            registerCentrum(gwSn, gwPassword, gwName, gwVersion, callBack);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <p>
     * 功能: 获取CentrumServiceImpl的实例
     * </p>
     * 
     * @return
     */
    public static CentrumService getInstance()
    {
        // Lazy creation with no locking; the first call also builds the three static delegates
        // through the constructor.
        if (instance == null)
        {
            instance = new CentrumServiceImpl();
        }
        return instance;
    }
    
    @Override
    public CentrumCtrlModeEnum getCtrlMode()
    {
        // Shared static value, written by setCtrlMode and by every successful registration (remote
        // mode from registerCentrum, location mode from registerCentrumWithTimeout).
        return SDKManager.centrumCtrlMode;
    }
    
    @Override
    public void sendDeviceCommand(DeviceEntity devEntity, int timeout, final ISDKCallBack callBack)
    {
        
        // When no client is available this method returns at once and does not call the callback
        // here.
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        
        // Entries are keyed by the kind of check to run; the branches below add extra keys
        // according to eleType so checkParams also checks the fields that kind of command carries.
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        if(devEntity!=null)
        {
            // SSID commands register the same entity under both the name key and the password key,
            // so both checks run against it.
            if (devEntity.getEleType() == RouterTypeEnum.SSID_SETTING.getIndex())
            {
                typeParams.put(ParamsType.ROUTER_SSID_NAME, devEntity);
                typeParams.put(ParamsType.ROUTER_SSID_PWD, devEntity);
            }
            else if (devEntity.getEleType() == RouterTypeEnum.ACCESS_CONTROL.getIndex())
            {
                
                typeParams.put(ParamsType.ROUTER_ACCESS_NAME, devEntity);
            }
            else if (devEntity.getEleType() == RouterTypeEnum.INTERNET_SETTING.getIndex())
            {

                // Internet settings need a RouterInternetEntity as attribute status; any other
                // shape fails at once with RET_PARAM_ERROR and no request is sent.
                if (devEntity == null || devEntity.getAttributeStatus() == null)
                {
                    if (callBack != null)
                    {
                        callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }
                if(!(devEntity instanceof DeviceEntity))
                {
                    if (callBack != null)
                    {
                        callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }
                if (!(devEntity.getAttributeStatus() instanceof RouterInternetEntity))
                {
                    if (callBack != null)
                    {
                        callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The devEntity is invalid!");
                    }
                    return;
                }
                RouterInternetEntity routerInternetEntity = (RouterInternetEntity)devEntity.getAttributeStatus();
                // Only PPPoE and static-IP modes add an extra check; any other mode goes on with
                // just the general DEV_ENTITY check.
                if (RouterInternetEntity.NetPlayModeEnum.PPPOE.getIndex() == routerInternetEntity.getNetPlayMode())
                {
                    typeParams.put(ParamsType.ROUTER_PPPOE, devEntity);
                }
                else if (RouterInternetEntity.NetPlayModeEnum.STATICIP.getIndex() == routerInternetEntity.getNetPlayMode())
                {
                    typeParams.put(ParamsType.ROUTER_STATICIP, devEntity);
                }
            }
            else if (devEntity.getEleType() == RouterTypeEnum.LED_TIME.getIndex()
                    || devEntity.getEleType() == RouterTypeEnum.WIFI_TIME.getIndex())
            {
                
                typeParams.put(ParamsType.ROUTER_TIMER, devEntity);
            }
        }
        
        // These two entries are added on every call, even for a null entity, so a null devEntity
        // still reaches checkParams under DEV_ENTITY.
        typeParams.put(ParamsType.DEV_ENTITY, devEntity);
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            // Serial and hashed password come from the static curGwInfo, so a gateway must already
            // be registered when this runs.
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            // The whole entity is serialized with Gson and sent as the command string.
            params.put("command", GsonUtil.getGson().toJson(devEntity));
            
            // The caller's timeout is used. Failure codes from the client are mapped through
            // RetCodeEnum.valueOf and passed on with the client's message.
            abstractHttp.http(MessageType.SEND_COMMAND, params, timeout, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    
                    // The reply is checked against CallResultEntity, and the dispatcher reports
                    // success or failure to the callback.
                    SdkServiceUtil.dispatchRetCodeEntityClass(content, callBack, CallResultEntity.class);
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                // failedParam names the rejected entry, giving a message such as "The <name> is
                // invalid!" with RET_PARAM_ERROR.
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
            return;
        }
        
    }
    
    @Override
    public void sendDeviceRequest(DeviceEntity devEntity, ISDKCallBack callBack)
    {
        
        // Same command with the client's standard HTTP_TIMEOUT in place of a caller-chosen
        // timeout.
        sendDeviceCommand(devEntity, AbstractHttp.HTTP_TIMEOUT.intValue(), callBack);
        
    }
    
    @Override
    public void queryCurrentRouterByType(RouterTypeEnum type, int iTimeoutMilliseconds,
            final ISDKCallBack callBack)
    {
        
        // Same request pattern as sendDeviceCommand: client first, then validation, then a request
        // built from curGwInfo.
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        // The router type is the only value validated besides the callback.
        typeParams.put(ParamsType.ROUTER_TYPE, type);
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            // 端口号默认1
            params.put("portNum", 1);
            // 设备类型
            params.put("eleType", type.getIndex());
            
            // Asks for devices of the given eleType with the caller's timeout.
            abstractHttp.http(MessageType.GET_DEVICES_BY_TYPE, params, iTimeoutMilliseconds, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    
                    // When dispatchRetCode returns false nothing more happens in this handler, so
                    // any failure report comes from that call.
                    if (SdkServiceUtil.dispatchRetCode(content, callBack))
                    {
                        // Only the first parsed device is returned. A null or empty list gives
                        // onSuccess(null), so callers must accept a null success result; with two
                        // devices in the list, the first is returned and the second is dropped.
                        List<DeviceEntity> devList = DeviceUtils.parseAppliances(content, null);
                        DeviceEntity intendDev = null;
                        if (devList != null && devList.size() > 0)
                        {
                            intendDev = devList.get(0);
                        }
                        callBack.onSuccess(intendDev);
                    }
                    else
                    {
                        return;
                    }
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
            return;
        }
        
    }
    
    
    @Override
    public void queryCurrentRouterByType(RouterTypeEnum type, final ISDKCallBack callBack)
    {
        // Uses HTTP_TIMEOUT as the timeout for the by-type query.
        queryCurrentRouterByType(type, AbstractHttp.HTTP_TIMEOUT.intValue(), callBack);
    }
    
    @Override
    public void setCtrlMode(CentrumCtrlModeEnum mode)
    {
        // Overrides the mode for later calls until the next successful registration sets it again.
        SDKManager.centrumCtrlMode = mode;
    }
    
    @Override
    public void queryCurrentRouterVersion(final ISDKCallBack callBack)
    {
        // Same client lookup as the other requests; a null client ends the call without a callback
        // here.
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            //端口号默认1
            params.put("portNum", 1);
            //设备类型
            params.put("eleType", RouterTypeEnum.ROUTE_VERSION.getIndex());
            
            // No timeout argument is passed here, unlike the by-type query.
            abstractHttp.http(MessageType.GET_DEVICES_BY_TYPE, params, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    
                    if (SdkServiceUtil.dispatchRetCode(content, callBack))
                    {
                        List<DeviceEntity> devList = DeviceUtils.parseAppliances(content, null);
                        // Unlike queryCurrentRouterByType, this never returns null. A missing first
                        // device, or one whose status is not a RouterVersionEntity, yields an
                        // empty DeviceEntity.
                        DeviceEntity intendDev = new DeviceEntity();
                        // The instanceof test rules out a null first element, since every element
                        // already has the list's DeviceEntity type.
                        if (devList != null && devList.size() > 0 && devList.get(0) instanceof DeviceEntity)
                        {
                            intendDev  = devList.get(0);
                            if (intendDev != null)
                            {
                                if (intendDev.getAttributeStatus() instanceof RouterVersionEntity)
                                {
                                    
                                }
                                else
                                {
                                    intendDev = new DeviceEntity();
                                }
                                
                            }
                        }
                        callBack.onSuccess(intendDev);
                    }
                    else
                    {
                        return;
                    }
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
        
    }
    
    @Override
    public void modifyCurrentGatewayName(String gwName, final ISDKCallBack callBack)
    {
        
        // Same client lookup as the other requests.
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        // Only the callback is validated; gwName is sent as given, including null or empty.
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            params.put("gwName", gwName);
            
            // On success curGwInfo keeps its old name; this method changes only the gateway side.
            abstractHttp.http(MessageType.MOD_GWNAME, params, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    SdkServiceUtil.dispatchRetCodeEntityClass(content, callBack, CallResultEntity.class);
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }
    
    @Override
    public void registerCentrum(final String gwSn, final String gwPassword,final String gwName,final String gwVersion,
            final ISDKCallBack callBack)
    {
        // No parameter validation and no getHttp: this always uses the remote client, whatever the
        // current control mode.
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        // Only the MD5 hash is sent, while curGwInfo later keeps the password as passed, so each
        // request hashes it again.
        params.put("ctrlPassword", CommonUtils.getMd5(gwPassword));
        
        RemoteModeHttp.getInstance().http(MessageType.CHECK_GWPWD, params, new HttpCallBack() {
            
            @Override
            public void onFailure(int errCode, String errMsg)
            {
                // The client's error message is dropped; only the mapped code reaches the caller.
                callBack.onFailure(RetCodeEnum.valueOf(errCode), "");
                // The status is lowered only from states other than SUCCESS or EXCEPTION. A failed
                // attempt to switch gateways therefore leaves an existing session marked as logged
                // in.
                if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                        && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                {
                    SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                }
                
            }
            
            @Override
            public void onSuccess(String content)
            {
                // parseCallResult has already called onFailure when it returns false, so this
                // branch only updates the status.
                if (!parseCallResult(content, callBack, CentrumLoginEntity.class))
                {
                    if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                            && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                    {
                        SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                    }
                    
                    return;
                }
                
                // A passing password check is not enough; the push connection to the server must
                // also be up, or the login fails below.
                if (RemotePushService.getInstance() != null && RemotePushService.getInstance().isPushConnected())
                {
                    if (LocalPushService.lPServiceInstance != null)
                    {
                        // Local push reception stops because control moves to the remote path.
                        LocalPushService.lPServiceInstance.stopRcvMsgThread();
                    }
                    // A new gateway entity replaces the old one; it carries no LAN IP, so a later
                    // restoreLocalServerIp call leaves the local address unchanged.
                    AbstractHttp.curGwInfo = new GatewayEntity();
                    AbstractHttp.curGwInfo.setGwSn(gwSn);
                    AbstractHttp.curGwInfo.setPassword(gwPassword);
                    AbstractHttp.curGwInfo.setGwName(gwName);
                    AbstractHttp.curGwInfo.setGwVersion(gwVersion);
                    
                    // Tells the server which gateway is now current, with twice the standard
                    // timeout. No callback is given, so the result of this message does not affect
                    // the login outcome.
                    RemotePushService.sendMessage(SendedMessageEntity.SendTypeEnum.NOTIFY_SERVER_CUR_GWSN,
                            RemoteModeHttp.userName, gwSn, "", AbstractHttp.HTTP_TIMEOUT.intValue() * 2, false, null);
                }
                else
                {
                    if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                            && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                    {
                        SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                    }
                    // With the push link down, a user session marked successful is moved to
                    // USER_LOGIN_EXCEPTION, and the login fails with RET_CENTRUM_LOGIN_FAILED;
                    // curGwInfo is left as it was.
                    if (UserServiceImpl.loginStatus == UserLoginEnum.USER_LOGIN_SUCCESS)
                    {
                        UserServiceImpl.loginStatus = UserLoginEnum.USER_LOGIN_EXCEPTION;
                    }
                    callBack.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_FAILED, "SDK与云连接异常");
                    return;
                }
                CallResultEntity result = null;
                try
                {
                    // The body is parsed again for the value handed to onSuccess; a parse
                    // exception here would leave null.
                    result = GsonUtil.getGson().fromJson(content, CentrumLoginEntity.class);
                }
                catch (Exception ex)
                {
                    
                }
                
                // The success path is the only one that sets SUCCESS without the guard, and it
                // switches control to remote mode.
                SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS;
                SDKManager.centrumCtrlMode = CentrumCtrlModeEnum.CTRL_MODEL_REMOTE;
                callBack.onSuccess(result);
            }
        });
    }
    
    @Override
    public void registerCentrumWithTimeout(final String gwSn, final String gwPassword, final String gwLanIp, final String gwName,final String gwVersion,final int iTimeoutMilliseconds,
            final ISDKCallBack callBack)
    {
        // 创建参数列表
        Map<String, String> params = new HashMap<String, String>();
        // A plain map is used here because the body goes out as JSON through requestJson rather
        // than through HttpParams.
        params.put("gwSn", gwSn);
        params.put("ctrlPassword", CommonUtils.getMd5(gwPassword));
        
        LocalModeHttp localHttp = LocalModeHttp.getInstance();
        // The LAN address is set on the shared local client before the check is sent; a failed
        // check restores the address of the gateway held in curGwInfo.
        localHttp.setLocalServerIp(gwLanIp);
        
        // 校验中枢密码的地址
        String url = localHttp.getHttpUrl(MessageType.CHECK_GWPWD);
        
        // 向路由器发送密码校验请求
        localHttp.requestJson(url, null, GsonUtil.mapToJson(params), iTimeoutMilliseconds,
                new HttpCallBack() {
                    
                    @Override
                    public void onFailure(int errCode, String errMsg)
                    {
                        // The previous address is restored before the failure is reported, so the
                        // callback runs with the local client pointed at the old gateway again.
                        restoreLocalServerIp();
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), "");
                        if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                                && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                        {
                            SDKManager.centrumLoginStatus= CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                        }
                        
                    }
                    
                    @Override
                    public void onSuccess(String content)
                    {
                        RetCode retCode = null;
                        try
                        {
                            // Parse errors are swallowed, leaving retCode null for the failure
                            // branch.
                            retCode = GsonUtil.getGson().fromJson(content, RetCode.class);
                        }
                        catch (Exception e)
                        {
                        }
                        // Only the return code decides success here; unlike parseCallResult, the
                        // body does not have to parse as a CallResultEntity.
                        if (retCode != null && retCode.getRetCode() == RetCodeEnum.RET_SUCCESS.getRetCode())
                        {
                            if (LocalPushService.lPServiceInstance != null)
                            {
                                // Local push reception of the previous gateway stops before
                                // curGwInfo is replaced.
                                LocalPushService.lPServiceInstance.stopRcvMsgThread();
                            }
                            // 局域网登录保存上一个路由器信息
                            GatewayEntity lastSaveEntity = (GatewayEntity)AbstractHttp.curGwInfo.clone();
                            // 保留局域网路由器信息
                            AbstractHttp.curGwInfo = new GatewayEntity();
                            // The new gateway record includes the LAN IP, so a later failed local
                            // check will restore this address.
                            AbstractHttp.curGwInfo.setGwSn(gwSn);
                            AbstractHttp.curGwInfo.setPassword(gwPassword);
                            AbstractHttp.curGwInfo.setGwLanIp(gwLanIp);
                            AbstractHttp.curGwInfo.setGwName(gwName);
                            AbstractHttp.curGwInfo.setGwVersion(gwVersion);
                            
                            CallResultEntity result = null;
                            try
                            {
                                result = GsonUtil.getGson().fromJson(content, CentrumLoginEntity.class);
                            }
                            catch (Exception ex)
                            {
                                
                            }
                            
                            SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS;
                            // Location mode marks later requests as going over the LAN.
                            SDKManager.centrumCtrlMode = CentrumCtrlModeEnum.CTRL_MODEL_LOCATION;
                            callBack.onSuccess(result);
                        }
                        else
                        {
                            // Every non-success reply restores the address. An unparseable body
                            // gives RET_CENTRUM_LOGIN_FAILED with a message; a parsed body gives
                            // the gateway's mapped code with an empty message.
                            restoreLocalServerIp();
                            if (retCode == null)
                            {
                                callBack.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_FAILED, "无法解析中枢返回值");
                                
                            }
                            else
                            {
                                callBack.onFailure(RetCodeEnum.valueOf(retCode.getRetCode()), "");
                            }
                            
                            if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                                    && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                            {
                                SDKManager.centrumLoginStatus= CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                            }
                        }
                    }
                });
    }
    
    @Override
    public void registerCentrumByAddress(final String gwSn, final String gwPassword, final String gwLanIp, final String gwName, final String gwVersion,
                                         final ISDKCallBack callBack)
    {
        // 校验参数
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        // Only serial, password and callback are validated; LAN IP, name and version are passed on
        // unchecked.
        typeParams.put(ParamsType.GW_SN, gwSn);
        typeParams.put(ParamsType.GW_PWD, gwPassword);
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);

        CheckResult result = SdkServiceUtil.checkParams(typeParams);

        if (result.valid)
        {
            // 标记中枢正在登录
            if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                    && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
            {
                // The status is marked as logging in unless it is already SUCCESS or EXCEPTION;
                // the chosen login path later sets SUCCESS or NOT_LOGIN.
                SDKManager.centrumLoginStatus = CentrumLoginStatusEnum.CENTRUM_LOGINING;
            }
            // A non-empty LAN IP always selects the local login, even when the user is logged in
            // to the cloud; the remote path is tried only when the IP is empty.
            if(CommonUtils.isNotEmpty(gwLanIp)){
                //有中枢ip地址时进行局域网登录
                modifyCentrumInfo(gwSn, gwPassword, gwLanIp, gwName, gwVersion, callBack);
                return;
            }else if(loginIfUserLoggedIn(gwSn, gwPassword, gwName, gwVersion, callBack)){
                return;
            }else{
                if (SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_EXCEPTION
                        && SDKManager.centrumLoginStatus != CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS)
                {
                    SDKManager.centrumLoginStatus= CentrumLoginStatusEnum.CENTRUM_NOT_LOGIN;
                }
                // Neither route is available: no LAN IP and no logged-in user, so no request is
                // sent and the status falls back to NOT_LOGIN.
                callBack.onFailure(RetCodeEnum.RET_CENTRUM_LOGIN_FAILED, "中枢ip地址为空并且用户未正常登录，请检查后再试");
            }


        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }
    
    @Override
    public void loginCentrumWithTimeout(final String gwSn, final String gwPassword, final boolean local, final int iTimeoutMilliseconds,
            final ISDKCallBack callBack)
    {
        
        // The local flag picks the client directly, bypassing getHttp and the current control
        // mode.
        AbstractHttp abstractHttp = null;
        if (local)
        {
            abstractHttp = LocalModeHttp.getInstance();
        }
        else
        {
            abstractHttp = RemoteModeHttp.getInstance();
        }
        if (abstractHttp == null)
        {
            return;
        }
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", gwSn);
            // The serial passed by the caller is used instead of curGwInfo, so this works before a
            // gateway is registered and does not change the login status.
            params.put("eleType", RouterTypeEnum.ROUTERPWD_SYNCFLAG.getIndex());
            
            // The password goes to the client as its own argument together with the gateway port,
            // not as the MD5 ctrlPassword parameter the other requests use.
            abstractHttp.http(MessageType.GET_ROUTERPWD_SYNCFLAG, gwPassword, AbsHttpRequest.getGatewayPort(),
                    params, iTimeoutMilliseconds, new HttpCallBack() {
                        
                        @Override
                        public void onFailure(int errCode, String errMsg)
                        {
                            System.out.println(1);
                            callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                        }
                        
                        @Override
                        public void onSuccess(String content)
                        {
                            // Like the by-type query, the first parsed device, or null when none,
                            // is passed to onSuccess.
                            if (SdkServiceUtil.dispatchRetCode(content, callBack))
                            {
                                List<DeviceEntity> devList = DeviceUtils.parseAppliances(content, null);
                                DeviceEntity intendDev = null;
                                if (devList != null && devList.size() > 0)
                                {
                                    intendDev = devList.get(0);
                                }
                                callBack.onSuccess(intendDev);
                            }
                            else
                            {
                                return;
                            }
                        }
                    });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }
    
    @Override
    public void loginCentrum(final String gwSn, final String gwPassword, final boolean local,
            final ISDKCallBack callBack)
    {
        // Uses HTTP_TIMEOUT for the login request.
        loginCentrumWithTimeout(gwSn, gwPassword, local, AbstractHttp.HTTP_TIMEOUT.intValue(), callBack);
    }
    
    @Override
    public CentrumLoginStatusEnum getLoginStatus()
    {
        // Shared static status that the registration methods update.
        return SDKManager.centrumLoginStatus;
    }
    
    /**
     * Like sendDeviceCommand but without the per-type checks, and the success result is a device
     * parsed from the reply rather than a CallResultEntity.
     */
    public void configRouter(final DeviceEntity modEntity, int iTimeoutMilliseconds,
            final ISDKCallBack callBack)
    {
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        // Only the general entity check and the callback check apply to the configuration entity.
        typeParams.put(ParamsType.DEV_ENTITY, modEntity);
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            params.put("command", GsonUtil.getGson().toJson(modEntity));
            
            // The configuration is sent as a Gson command string, with the caller's timeout.
            abstractHttp.http(MessageType.ROUTER_CONFIG_NEW, params, iTimeoutMilliseconds, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    
                    if (SdkServiceUtil.dispatchRetCode(content, callBack))
                    {
                        // The parsed device is passed to onSuccess even when parsing yields null.
                        DeviceEntity dstDev = DeviceUtils.parseDeviceEntity(content, null);
                        callBack.onSuccess(dstDev);
                    }
                    else
                    {
                        return;
                    }
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
            return;
        }
    }
    
    @Override
    public void configRouter(DeviceEntity modEntity, ISDKCallBack callBack)
    {
        // This is a configRouter call with the default timeout, so the entity itself must
        // describe the change.
        configRouter(modEntity, AbstractHttp.HTTP_TIMEOUT.intValue(), callBack);
    }
    
    @Override
    public void wakeupCurrentDevice(final ISDKCallBack callBack)
    {
        // Same client lookup as the other requests.
        AbstractHttp abstractHttp = SdkServiceUtil.getHttp(callBack);
        if (abstractHttp == null)
        {
            return;
        }
        
        Map<ParamsType, Object> typeParams = new HashMap<ParamsType, Object>();
        typeParams.put(ParamsType.SDK_CALLBACK, callBack);
        
        CheckResult result = SdkServiceUtil.checkParams(typeParams);
        if (result.valid)
        {
            
            HttpParams params = new HttpParams();
            params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
            params.put("ctrlPassword", CommonUtils.getMd5(AbstractHttp.curGwInfo.getPassword()));
            params.put("deviceStatus", 1);
            
            // The timeout is fixed at twice HTTP_TIMEOUT, and no caller value can change it.
            abstractHttp.http(MessageType.MAGIC_WAKEUP_DEVICE, params, AbstractHttp.HTTP_TIMEOUT.intValue() * 2, new HttpCallBack() {
                
                @Override
                public void onFailure(int errCode, String errMsg)
                {
                    callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                }
                
                @Override
                public void onSuccess(String content)
                {
                    
                    SdkServiceUtil.dispatchRetCodeEntityClass(content, callBack, CallResultEntity.class);
                    
                }
            });
        }
        else
        {
            if (callBack != null)
            {
                callBack.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
            }
        }
    }
    
    @Override
    public void modifyCurrentGatewayNameForCloud(String gwName, final ISDKCallBack callBack)
    {
        // No validation or getHttp here; the serial comes from curGwInfo, so a registered gateway
        // is required, and no ctrlPassword is sent.
        HttpParams params = new HttpParams();
        params.put("gwSn", AbstractHttp.curGwInfo.getGwSn());
        params.put("gwName", gwName);
        
        // Always uses the remote client.
        RemoteModeHttp.getInstance().http(MessageType.MOD_GWNAME_FORCLOUD, params, new HttpCallBack() {
            
            @Override
            public void onFailure(int errCode, String errMsg)
            {
                callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
            }
            
            @Override
            public void onSuccess(String content)
            {
                SdkServiceUtil.dispatchRetCodeEntityClass(content, callBack, CallResultEntity.class);
            }
        });
    }
    
    
    @Override
    public void modifyCentrumInfo(String gwSn, String gwPassword, String gwLanIp,String gwName, String gwVersion,
            ISDKCallBack callBack)
    {
        // Runs the local login with the standard timeout, so a passing check replaces curGwInfo;
        // registerCentrumByAddress takes this route when a LAN IP is given.
        registerCentrumWithTimeout(gwSn, gwPassword, gwLanIp, gwName,gwVersion, AbstractHttp.HTTP_TIMEOUT.intValue(), callBack);
    }
    
    @Override
    public void queryRouterIcon(String gwSn, final ISDKCallBack<RouterIconInfo> callBack)
    {
        // The serial is posted as given, without validation.
        Map<String, Object> postParames = new HashMap<String, Object>();
        postParames.put("gwSn", gwSn);
        // Uses the generic request with an HTTPS URL rather than http(MessageType, ...).
        RemoteModeHttp.getInstance().request(
                RemoteModeHttp.getInstance().getHttpsUrl(MessageType.MAGIC_DEVICE_ICON), null, postParames,
                new HttpCallBack() {
                    
                    @Override
                    public void onFailure(int errCode, String errMsg)
                    {
                        
                        callBack.onFailure(RetCodeEnum.valueOf(errCode), errMsg);
                    }
                    
                    @Override
                    public void onSuccess(String content)
                    {
                        // A TypeToken carries the target type for parsing the reply into
                        // RouterIconInfo.
                        SdkServiceUtil.dispatchEntityType(content, callBack, new TypeToken<RouterIconInfo>() {
                        }.getType());
                        
                    }
                });
    }

    @Override
    public void queryGatewayInfo(String gwSn, final ISDKCallBack<GatewayEntity> callBack)
    {
        HttpParams params = new HttpParams();
        params.put("gwSn", gwSn);
        // The message is finished here with a fixed field and the closing brace, so it is valid
        // JSON only if the builder leaves the object open for one more field.
        String content = RemoteModeHttp.wsMsgBuilder(params) + "\"forwardType\":105}";

        // Goes over the push channel as a forwarded message to gwSn with the standard timeout, and
        // the reply is dispatched as a GatewayEntity.
        RemotePushService.sendMessage(SendedMessageEntity.SendTypeEnum.FORWARD_MSG,
                RemoteModeHttp.userName, gwSn, content, AbstractHttp.HTTP_TIMEOUT.intValue(), false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        SdkServiceUtil.dispatchRetCodeEntityClass(content, callBack,GatewayEntity.class);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        callBack.onFailure(RetCodeEnum.valueOf(errCode),errMsg);
                    }
                });
    }

    @Override
    public void getRouterIcon(String token, final ISDKCallBack<RouterIconInfo> callBack)
    {
        // From here the interface methods forward their arguments unchanged to the device service
        // delegate, which gives the answer.
        deviceService.getRouterIcon(token, callBack);
    }

    @Override
    public void wakeupDevice(ServiceParamBase serviceParam, ISDKCallBack callBack)
    {
        deviceService.wakeupDevice(serviceParam, callBack);
    }

    @Override
    public void queryGateway(ServiceRemoteParam serviceParam, final ISDKCallBack<GatewayEntity> callBack)
    {
        deviceService.queryGateway(serviceParam, callBack);
    }

    @Override
    public void sendHeartbeat(String url, int timeout, final ISDKCallBack callBack)
    {
        deviceService.sendHeartbeat(url, timeout, callBack);
    }

    @Override
    public void modifyGatewayNameForCloud(String token, String gwSn, String gwName, final ISDKCallBack callBack)
    {
        deviceService.modifyGatewayNameForCloud(token, gwSn, gwName, callBack);
    }

    @Override
    public void checkGatewayPasswordRemote(String url, String path, String gwSn, String password, final ISDKCallBack callBack)
    {
        deviceService.checkGatewayPasswordRemote(url, path, gwSn, password, callBack);
    }

    @Override
    public void checkGatewayPassword(String gwSn, String password, String url, String path, int cycle, final ISDKCallBack callBack)
    {
        deviceService.checkGatewayPassword(gwSn, password, url, path, cycle, callBack);
    }

    @Override
    public void modifyGatewayName(ServiceParamBase serviceParam, String gwName, ISDKCallBack callBack)
    {
        deviceService.modifyGatewayName(serviceParam, gwName, callBack);
    }

    @Override
    public void queryRouterPasswordSyncFlag(ServiceParamBase msdkParam, final int cycle, ISDKCallBack callBack)
    {
        deviceService.queryRouterPasswordSyncFlag(msdkParam, cycle, callBack);
    }

    @Override
    public void updateDevice(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack)
    {
        deviceService.updateDevice(serviceParam, deviceEntity, callBack);
    }

    @Override
    public void updateDeviceAt(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int index, ISDKCallBack callBack)
    {
        deviceService.updateDeviceAt(serviceParam, deviceEntity, index, callBack);
    }

    @Override
    public void queryRouterByType(ServiceParamBase serviceParam, RouterTypeEnum flag, ISDKCallBack callBack)
    {
        deviceService.queryRouterByType(serviceParam, flag, callBack);
    }

    @Override
    public void queryRouterByTypeAt(ServiceParamBase serviceParam, RouterTypeEnum flag, int index, ISDKCallBack callBack)
    {
        deviceService.queryRouterByTypeAt(serviceParam, flag, index, callBack);
    }

    @Override
    public void setApJoinEnable(ServiceParamBase serviceParam, int isEnable, ISDKCallBack callBack)
    {
        deviceService.setApJoinEnable(serviceParam, isEnable, callBack);
    }

    @Override
    public void sendRouterConfig(ServiceParamBase serviceParam, DeviceEntity deviceEntity, ISDKCallBack callBack)
    {
        deviceService.sendRouterConfig(serviceParam, deviceEntity, callBack);
    }

    @Override
    public void sendRouterConfig(ServiceParamBase serviceParam, DeviceEntity deviceEntity, int cycle, ISDKCallBack callBack)
    {
        deviceService.sendRouterConfig(serviceParam, deviceEntity, cycle, callBack);
    }

    @Override
    public void queryRouterVersion(ServiceParamBase serviceParam, ISDKCallBack callBack)
    {
        deviceService.queryRouterVersion(serviceParam, callBack);
    }

    @Override
    public void checkGatewayPassword(String gwSn, String password, String url, String path, final ISDKCallBack callBack)
    {
        deviceService.checkGatewayPassword(gwSn, password, url, path, callBack);
    }

    @Override
    public void getSceneDeviceWorkList(ServiceParamBase baseParam, int sceneId, int startIndex, int endIndex, final ISDKCallBack sdkCallBack)
    {
        // Scene methods forward to the scene delegate created by the constructor.
        sceneService.getSceneDeviceWorkList(baseParam, sceneId, startIndex, endIndex, sdkCallBack);
    }

    @Override
    public void sendSceneCommand(ServiceParamBase baseParam, int ctrlType, String command, final IFlutterSDKCallBack sdkCallBack)
    {
        // This one takes an IFlutterSDKCallBack rather than an ISDKCallBack and passes it straight
        // to the scene service.
        sceneService.sendSceneCommand(baseParam, ctrlType, command, sdkCallBack);
    }
}
