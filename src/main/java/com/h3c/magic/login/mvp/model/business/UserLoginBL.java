/*
 * Logs a user in through one of four SDK login calls and copies the SDK's login entity into the
 * module's own UserLoginEntity, which is cached in LoginCacheMem. loginBySms, loginByPhoneNum and
 * loginWithUserName copy the token and account fields, then hand off to completeLogin.
 * completeLogin fetches account info with the token, adds uid and phone, caches the entity, starts
 * loading bound devices through the injected DeviceDiscoverBL, waits 3000 ms and reports success.
 * loginAndCacheSession takes uid, phone and the other ids straight from the login result and makes
 * no account-info call.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;

public class UserLoginBL {

    /**
     * Set by the constructor. It is used only to start loading the bound devices once a login has
     * yielded a token and a user system id.
     */
    DeviceDiscoverBL deviceDiscoverBl;

    public UserLoginBL(DeviceDiscoverBL deviceDiscoverBl) {
        this.deviceDiscoverBl = deviceDiscoverBl;
    }

    /**
     * SMS login; the five strings go to the SDK as given. The caller's callback fires exactly
     * once: either from a failure branch here or from completeLogin.
     */
    public void loginBySms(String phone, String checkCode, String deviceId, String pushId, String appType, final Callback callback) {

        ServiceFactory.getUserService().loginBySms(phone, checkCode, deviceId, pushId, appType,  new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                com.h3c.magic.login.mvp.model.entity.UserLoginEntity response
                        = new com.h3c.magic.login.mvp.model.entity.UserLoginEntity();
                // A null or foreign-typed result becomes a RET_FAILED failure with a fixed
                // message, and the account service is never called.
                if (null != callResult && callResult instanceof com.h3c.app.sdk.entity.UserLoginEntity) {
                    com.h3c.app.sdk.entity.UserLoginEntity result = (com.h3c.app.sdk.entity.UserLoginEntity) callResult;

                    response.setAccessToken(result.getAccessToken());
                    response.setBindGwSn(result.getBindGwSn());
                    response.setGeTuiClientId(result.getGeTuiClientId());
                    response.setGwName(result.getGwName());
                    response.setUserId(result.getUserId());
                    response.setUserSystemId(result.getUserSystemId());
                    response.setUserName(result.getUserName());
                    // Set to null explicitly, so the cached entity holds no password for this
                    // login type, unlike loginWithUserName.
                    response.setUserPwd(null);
                    response.setIsDefaultPwd(result.getIsDefaultPwd());

                    // The token from the login result authenticates the account-info request.
                    completeLogin(result.getAccessToken(), response, callback);
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(),"登录失败");
                }
            }
        });
    }

    /**
     * Same flow as loginBySms, but the SDK logs in with an auth token instead of an SMS check
     * code.
     */
    public void loginByPhoneNum(String authToken, String devUuid, String deviceToken, String deviceType, String sign, final Callback callback) {

        ServiceFactory.getUserService().loginByPhoneNum(authToken, devUuid, deviceToken, deviceType, sign, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String message) {
                        callback.onFailure(retCode.getRetCode(), message);
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResult) {
                        com.h3c.magic.login.mvp.model.entity.UserLoginEntity response = new com.h3c.magic.login.mvp.model.entity.UserLoginEntity();
                        if(null!=callResult && callResult instanceof com.h3c.app.sdk.entity.UserLoginEntity) {
                            com.h3c.app.sdk.entity.UserLoginEntity result = (com.h3c.app.sdk.entity.UserLoginEntity)callResult;

                            response.setAccessToken(result.getAccessToken());
                            response.setBindGwSn(result.getBindGwSn());
                            response.setGeTuiClientId(result.getGeTuiClientId());
                            response.setGwName(result.getGwName());
                            response.setUserId(result.getUserId());
                            response.setUserSystemId(result.getUserSystemId());
                            response.setUserName(result.getUserName());
                            response.setUserPwd(null);
                            response.setIsDefaultPwd(result.getIsDefaultPwd());

                            // Control passes on with the caller's callback; nothing is reported
                            // from here on success.
                            completeLogin(result.getAccessToken(), response, callback);

                        }else{
                            callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(),"登录失败");
                        }
                    }
                }
        );
    }

    // Fetches the account info, caches the login and starts loading the bound devices.
    private void completeLogin(String token,final com.h3c.magic.login.mvp.model.entity.UserLoginEntity response, final Callback callback){
        // An SDK failure here is forwarded unchanged, so a login call that succeeded still ends in
        // onFailure when the account lookup fails.
        ServiceFactory.getUserService().getAccountInfo(token, 1, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                // Only uid and phone come from AccountEntity; every other field keeps the value
                // the login step set.
                if(null!=callResult && callResult instanceof AccountEntity){
                    AccountEntity tmp = (AccountEntity)callResult;

                    response.setUid(tmp.getUid());
                    response.setPhone(tmp.getUserPhone());

                    // Caching happens before the device load and before the caller is notified, so
                    // the success handler can read the logged-in user from LoginCacheMem.
                    LoginCacheMem.getInstance().setUserLogin(response);

                    Response responseTmp
                            = new Response<>(response);

                deviceDiscoverBl.loadBoundDevices(response.getAccessToken(), response.getUserSystemId());
                // The 3000 ms sleep blocks the thread that delivered the account-info result. If
                // the sleep is interrupted, the stack trace is printed and success is reported at
                // once.
                try {
                    long time = 3000;
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                    callback.onSuccess(responseTmp);
                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(),"登录失败");
                }
            }
        });
    }


    /**
     * Unlike the other logins, this one keeps the password in the cached entity
     * and never sets isDefaultPwd.
     */
    public void loginWithUserName(String userName, String password, String devUuid, final Callback callback) {

        ServiceFactory.getUserService().login(userName, password, devUuid, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                com.h3c.magic.login.mvp.model.entity.UserLoginEntity response = new com.h3c.magic.login.mvp.model.entity.UserLoginEntity();
                if(null!=callResult && callResult instanceof com.h3c.app.sdk.entity.UserLoginEntity) {
                    com.h3c.app.sdk.entity.UserLoginEntity result = (com.h3c.app.sdk.entity.UserLoginEntity)callResult;

                    response.setAccessToken(result.getAccessToken());
                    response.setBindGwSn(result.getBindGwSn());
                    response.setGeTuiClientId(result.getGeTuiClientId());
                    response.setGwName(result.getGwName());
                    response.setUserId(result.getUserId());
                    response.setUserSystemId(result.getUserSystemId());
                    response.setUserName(result.getUserName());
                    // The password argument captured by the callback is stored exactly as given.
                    response.setUserPwd(password);

                    completeLogin(result.getAccessToken(), response, callback);

                }else{
                    callback.onFailure(RetCodeEnum.RET_FAILED.getRetCode(),"登录失败");
                }
            }
        });
    }

    /**
     * Logs in with loginByAuthCode and builds the whole entity from the login result alone,
     * including uid, phone, appleId and wxId.
     */
    public void loginAndCacheSession(String userName, String params, String deviceId, String pushId, String appType, final Callback callback) {
        ServiceFactory.getUserService().loginByAuthCode(userName, params, deviceId, pushId, appType,  new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {

                com.h3c.magic.login.mvp.model.entity.UserLoginEntity response
                        = new com.h3c.magic.login.mvp.model.entity.UserLoginEntity();
                if (null != callResult && callResult instanceof com.h3c.app.sdk.entity.UserLoginEntity) {
                    com.h3c.app.sdk.entity.UserLoginEntity result = (com.h3c.app.sdk.entity.UserLoginEntity) callResult;

                    response.setAccessToken(result.getAccessToken());
                    response.setBindGwSn(result.getBindGwSn());
                    response.setGeTuiClientId(result.getGeTuiClientId());
                    response.setGwName(result.getGwName());
                    response.setUserId(result.getUserId());
                    response.setUserSystemId(result.getUserSystemId());
                    response.setUserName(result.getUserName());
                    response.setUserPwd(null);
                    response.setIsDefaultPwd(result.getIsDefaultPwd());
                    response.setUid(result.getUid());
                    response.setPhone(result.getPhone());
                    response.setAppleId(result.getAppleId());
                    response.setWxId(result.getWxId());

                    // The cache is written only when the result has the expected type.
                    LoginCacheMem.getInstance().setUserLogin(response);

                }

                // Built for every success result. For a null or foreign-typed result, it wraps the
                // blank entity, and loadBoundDevices receives that entity's token and system id.
                Response responseTmp
                        = new Response<>(response);

                deviceDiscoverBl.loadBoundDevices(response.getAccessToken(), response.getUserSystemId());

                // Same 3000 ms pause as in completeLogin, followed by the success report.
                try {
                    long time = 3000;
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(responseTmp);
            }
        });
    }
}
