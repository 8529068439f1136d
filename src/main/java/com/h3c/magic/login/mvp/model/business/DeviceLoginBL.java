/*
 * Logs the app into a device through SDK calls and reports the outcome on the caller's Callback.
 * loginDevice goes through the ESP device service in a single step. loginWithCredentials checks
 * the gateway password first and, for most failures, makes a second attempt through locLoginTask
 * with the remote password check. The two first-step success paths record the logged-in device in
 * the shared LoginCacheMem singleton, reading the entry for the serial from its device info map.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;

public class DeviceLoginBL {

    /**
     * LocalRemoteMgr builds the local parameters from serial, password and LAN address; the ESP
     * callback converts EspsRetCodeEnum failures to their numeric code.
     */
    public void loginDevice(String deviceSn, String password, String lanIp, final Callback callback) {
        EspsCallBack espsCallBack = new EspsCallBack() {
            @Override
            public void onFailure(EspsRetCodeEnum erce, String msg) {
                callback.onFailure(erce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(EspsResult res) {
                Response<NullResponseEntity> resp = new Response<>(new NullResponseEntity());
                // The current device is set before the callback fires, so the caller can already
                // read it from LoginCacheMem inside onSuccess.
                LoginCacheMem.getInstance().setCurrentDevice((DeviceInfoEntity) LoginCacheMem.getInstance().getDeviceInfoMap().get(deviceSn));
                callback.onSuccess(resp);
            }
        };

        // The account name is fixed to "admin", and password goes both into the service
        // parameters and as its own argument.
        ServiceFactory.getDeviceServiceEsp().connectLocalDevice(LocalRemoteMgr.buildLocalParamFull(deviceSn, password, lanIp), "admin", password, espsCallBack);
    }

    /**
     * socketUrl and userSystemId are used only if the first password check fails with a code other
     * than the two handled below.
     */
    public void loginWithCredentials(String deviceSn, String password, String lanIp, String socketUrl, String userSystemId, final Callback callback) {
        ISDKCallBack sdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                // Factory-config and control-password errors are final and are reported directly
                // with no second attempt; for example a control-password error never reaches
                // locLoginTask.
                if (rce.getRetCode() == RetCodeEnum.RET_FACTORY_CONFIG.getRetCode()){
                    callback.onFailure(rce.getRetCode(), msg);
                } else if (rce.getRetCode() == RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()) {
                    callback.onFailure(rce.getRetCode(), msg);
                } else {
                    // any other failure falls back to the local login
                    locLoginTask(socketUrl, userSystemId, deviceSn, password, callback);
                }
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> resp = new Response<>(new NullResponseEntity());
                // This lookup uses deviceSn as the key, so it only finds a device when deviceSn
                // matches the key used in getDeviceInfoMap.
                LoginCacheMem.getInstance().setCurrentDevice((DeviceInfoEntity) LoginCacheMem.getInstance().getDeviceInfoMap().get(deviceSn));
                callback.onSuccess(resp);
            }
        };
        String key = "";
        ServiceFactory.getDeviceService().checkGatewayPassword(deviceSn, password, lanIp, key, sdkCallBack);
    }

    /**
     * Second attempt for loginWithCredentials, sending socket URL, user system id, serial and
     * password to checkGatewayPasswordRemote. Its failure is reported as it comes and takes the
     * place of the first call's error.
     */
    private void locLoginTask(String socketUrl, String userSystemId, String deviceSn, String password, final Callback callback) {
        ISDKCallBack locSdkCallBack = new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String msg) {
                callback.onFailure(rce.getRetCode(), msg);
            }

            @Override
            public void onSuccess(CallResultEntity res) {
                Response<NullResponseEntity> resp = new Response<>(new NullResponseEntity());
                // Unlike the first-step path, this success does not update the current device in
                // LoginCacheMem.
                callback.onSuccess(resp);
            }
        };
        ServiceFactory.getDeviceService().checkGatewayPasswordRemote(socketUrl, userSystemId, deviceSn, password, locSdkCallBack);
    }
}
