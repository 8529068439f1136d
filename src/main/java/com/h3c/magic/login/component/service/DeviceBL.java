/*
 * Checks a gateway password either against the device on the local network or through the remote
 * service, and reports the outcome to a login Callback. sendRequest tries the local path only when
 * the address is IPv4. It falls back to sendDirect, the remote path, on every local failure except
 * three specific codes. Both paths report success as a Response carrying an empty
 * NullResponseEntity.
 */
package com.h3c.magic.login.component.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;

import javax.inject.Inject;

public class DeviceBL {

    /**
     * Dagger builds instances through this constructor; ARouter then runs its injection on the new
     * object.
     */
    @Inject
    public DeviceBL() {
        ARouter.getInstance().inject(this);
    }

    public void sendRequest(final String sn, final String pwd, final String function, final String params,
                            String ipAddr, final Callback callBack) {
        // An address that is not IPv4 skips the local attempt and goes straight to the remote
        // check.
        if (!CommonUtils.isIpv4Address(ipAddr)) {
            sendDirect(sn, pwd, function, params, callBack);
            return;
        }

        // Local check against ipAddr, with 3 * 1000 passed as the timeout argument.
        ServiceFactory.getDeviceService().checkGatewayPassword(function, params, ipAddr, "", 3 * 1000, new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                Response responseEntity = new Response<>(new NullResponseEntity());
                callBack.onSuccess(responseEntity);
            }

            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                // These three codes end the request with that code. Any other local failure code
                // retries through sendDirect, so the caller gets exactly one outcome either way.
                if (retCode.getRetCode() == RetCodeEnum.RET_FACTORY_CONFIG.getRetCode()
                        || retCode.getRetCode() == RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()
                        || retCode.getRetCode() == RetCodeEnum.RET_234.getRetCode()) {
                    callBack.onFailure(retCode.getRetCode(), message);
                    return;
                }

                sendDirect(sn, pwd, function, params, callBack);
            }
        });
    }

    private void sendDirect(String sn, String pwd, final String function, final String params, final Callback callBack) {
        ServiceFactory.getDeviceService().checkGatewayPasswordRemote(sn, pwd, function, params, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callBack.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                // Only the remote success path clears the local parameter stored under this
                // function name, and it does so before reporting success.
                LocalRemoteMgr.removeLocalParam(function);
                Response responseEntity = new Response<>(new NullResponseEntity());
                callBack.onSuccess(responseEntity);
            }
        });
    }
}
