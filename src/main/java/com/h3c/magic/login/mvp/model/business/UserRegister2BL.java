/*
 * Runs user registration through the SDK user service and turns its result into the module's own
 * UserLoginEntity. On success it copies the SDK login fields plus the given username and mobile,
 * and caches the entity in LoginCacheMem. It then starts loading bound devices via
 * DeviceDiscoverBL, pauses three seconds on the SDK callback's thread, and reports the wrapped
 * entity to the caller's Callback. Failures pass the SDK return code and message straight through.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;

public class UserRegister2BL {
    DeviceDiscoverBL deviceDiscoverBL;

    public UserRegister2BL(DeviceDiscoverBL deviceDiscoverBL) {
        this.deviceDiscoverBL = deviceDiscoverBL;
    }

    public void register(final String username, final String password, final String mobile, final String verifyCode, String loginType, String linkWay, String terminal, final Callback callback){
        ServiceFactory.getUserService().register(username, password, mobile, verifyCode, loginType, linkWay, terminal, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retcode, String msg) {
                callback.onFailure(retcode.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity entity) {
                UserLoginEntity loginEntity = new UserLoginEntity();
                // If the SDK returns null or another result type, an empty UserLoginEntity is
                // still wrapped and reported as success, and nothing is cached.
                if(entity != null && entity instanceof com.h3c.app.sdk.entity.UserLoginEntity){
                    com.h3c.app.sdk.entity.UserLoginEntity loginInfo = (com.h3c.app.sdk.entity.UserLoginEntity)entity;
                    loginEntity.setAccessToken(loginInfo.getAccessToken());
                    loginEntity.setBindGwSn(loginInfo.getBindGwSn());
                    loginEntity.setGeTuiClientId(loginInfo.getGeTuiClientId());
                    loginEntity.setGwName(loginInfo.getGwName());
                    loginEntity.setUserId(loginInfo.getUserId());
                    loginEntity.setUserSystemId(loginInfo.getUserSystemId());
                    loginEntity.setUid(loginInfo.getUid());
                    // Username and phone come from the request arguments, not from the SDK result.
                    loginEntity.setUserName(username);
                    loginEntity.setPhone(mobile);

                    //保存最新的用户信息到内存
                    LoginCacheMem.getInstance().setUserLogin(loginEntity);
                }
                Response<UserLoginEntity> response = new Response<>(loginEntity);

                deviceDiscoverBL.loadBoundDevices(loginEntity.getAccessToken(), username);
                // 等待3秒后再回调结果
                try {
                    // If the sleep is interrupted, the stack trace is printed and the success
                    // callback still runs, only earlier.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(response);
            }
        });
    }
}
