/*
 * Turns two callback-based gateway requests into cold RxJava Observables: logging into a gateway
 * by serial number and password, and reading its password sync flag. The constructor has ARouter
 * fill deviceService and userInfoService, and the Dagger factory assigns the two business-logic
 * fields only after the constructor returns, so subscribing is valid only once the factory's get()
 * has finished. A login runs through LoginCallback or CredentialsLoginCallback, chosen by the
 * gateway's communication version. On success both save the password, mark the gateway current and
 * may bind it to the stored last user before emitting. Failures become error throwables carrying
 * the return code.
 */
package com.h3c.magic.login.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.model.business.DeviceLoginBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DevicePwdErrModel extends BaseModel implements DevicePwdErrContract.Model {
    /**
     * Assigned by DevicePwdErrModel_MembersInjector after construction and read by
     * LoginOnSubscribe; null while the constructor runs.
     */
    public DeviceLoginBL deviceLoginBL;
    /**
     * Assigned the same way; used only by getDeviceSyncFlag.
     */
    public GetDeviceSyncFlagBL deviceSyncFlagBL;
    /**
     * Filled by ARouter in the constructor; both login callbacks write the password and current
     * device through it.
     */
    @Autowired
    DeviceInfoService deviceService;
    @Autowired
    UserInfoService userInfoService;

    public DevicePwdErrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs before the factory sets the BL fields, so at this point only the ARouter services
        // are available.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> loginDevice(Context context, String sn, String password, String lanIp) {
        // Nothing is sent at creation; every subscription runs LoginOnSubscribe.subscribe again
        // and starts a new login request.
        return Observable.create(new LoginOnSubscribe(this, sn, password, lanIp, context));
    }

    @Override
    public Observable<Integer> getDeviceSyncFlag(String sn, String lanIp) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceService.findDeviceByMac(sn);
                ServiceParamBase requestParam = null;
                // Prefer the LAN address of a known device, else go through the remote channel
                if(deviceInfo != null) {
                    requestParam = LocalRemoteMgr.buildLocalParam(sn, deviceInfo.getGwLanIp());
                }
                // Checked whether or not a device was found, so a null from buildLocalParam also
                // falls back to the remote parameter.
                if(requestParam == null) {
                    requestParam = LocalRemoteMgr.buildRemoteParam(sn, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                }
                deviceSyncFlagBL.getPasswordSyncFlag(requestParam, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // One value then completion, so the stream acts as a single-result
                        // request.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        // tryOnError drops a failure that arrives after the subscriber has
                        // disposed instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    /**
     * Result handler for the short login call taken when the gateway's communication version is
     * above 3; it reaches the model, serial number, password and context through the
     * LoginOnSubscribe it holds.
     */
    static class LoginCallback implements Callback<NullResponseEntity> {
          final LoginOnSubscribe onSubscribe;
          final ObservableEmitter<NullResponseEntity> emitter;

          LoginCallback(LoginOnSubscribe outer, ObservableEmitter<NullResponseEntity> emitter) {
            this.onSubscribe = outer;
            this.emitter = emitter;
          }

          @Override
          public void onSuccess(Response<NullResponseEntity> response) {
            // The gateway is bound to the stored last user only when that user has both a uid and an
            // access token. The password store and current-device mark below run either way.
            UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(onSubscribe.context, "last_user");
            if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
              lastUser.setBindGwSn(onSubscribe.sn);
              DataHelper.saveDeviceData(onSubscribe.context, "last_user", lastUser);
            }
            onSubscribe.model.deviceService.setDevicePwd(onSubscribe.sn, onSubscribe.password);
            onSubscribe.model.deviceService.setCurrentDevice(onSubscribe.sn);
            // Local device state is updated before the emit, so subscribers that react to the result
            // see the new password.
            emitter.onNext(response.getBody());
            emitter.onComplete();
          }

          @Override
          public void onFailure(int retCode, String retMsg) {
            // This path maps the code through EspsRetCodeEnum.valueOf into a
            // GlobalEspsErrorThrowable, while CredentialsLoginCallback keeps the raw code.
            emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.valueOf(retCode)));
          }
        }

    /**
     * Success handling matches LoginCallback step for step, including updating local state before
     * emitting; only the failure type differs.
     */
    static class CredentialsLoginCallback implements Callback<NullResponseEntity> {
          final LoginOnSubscribe onSubscribe;
          final ObservableEmitter<NullResponseEntity> emitter;

          CredentialsLoginCallback(LoginOnSubscribe outer, ObservableEmitter<NullResponseEntity> emitter) {
            this.onSubscribe = outer;
            this.emitter = emitter;
          }

          @Override
          public void onSuccess(Response<NullResponseEntity> response) {
            UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(onSubscribe.context, "last_user");
            if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
              lastUser.setBindGwSn(onSubscribe.sn);
              DataHelper.saveDeviceData(onSubscribe.context, "last_user", lastUser);
            }
            onSubscribe.model.deviceService.setDevicePwd(onSubscribe.sn, onSubscribe.password);
            onSubscribe.model.deviceService.setCurrentDevice(onSubscribe.sn);
            emitter.onNext(response.getBody());
            emitter.onComplete();
          }

          @Override
          public void onFailure(int retCode, String retMsg) {
            // The raw numeric code is wrapped as is, so subscribers get a GlobalErrorThrowable
            // rather than the ESPS error type.
            emitter.tryOnError(new GlobalErrorThrowable(retCode));
          }
        }

    /**
     * Keeps the login arguments so each subscription repeats the login with the same serial
     * number, password and LAN IP.
     */
    static class LoginOnSubscribe implements ObservableOnSubscribe<NullResponseEntity> {
          final DevicePwdErrModel model;
          final String sn;
          final String password;
          final String lanIp;
          final Context context;

          LoginOnSubscribe(DevicePwdErrModel model, String sn, String password, String lanIp, Context context) {
            this.model = model;
            this.sn = sn;
            this.password = password;
            this.lanIp = lanIp;
            this.context = context;
          }

          @Override
          public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
            DeviceInfo deviceInfo = model.deviceService.parseDeviceInfo(sn);
            // Gateways with a communication version above 3 take the short login call
            if(deviceInfo.getGwCommVersion()>3) {
              // Example: communication version 4 goes here with LoginCallback; version 3 or lower
              // takes the else branch.
              model.deviceLoginBL.loginDevice(sn, password, lanIp, new LoginCallback(this, emitter));
            }else{
              // The older call also sends the socket URL and the user's system id, and reports
              // through CredentialsLoginCallback.
              model.deviceLoginBL.loginWithCredentials(sn, password, lanIp, SDKManager.getSocketUrl(), model.userInfoService.getUserInfo().getUserSystemId(), new CredentialsLoginCallback(this, emitter));
            }
          }
        }
}
