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

/**
 * Model behind the device password error screen. Each method returns an Observable that emits one
 * value and completes, or fails with the return code.
 */
public class DevicePwdErrModel extends BaseModel implements DevicePwdErrContract.Model {
    public DeviceLoginBL deviceLoginBL;
    public GetDeviceSyncFlagBL deviceSyncFlagBL;
    @Autowired
    DeviceInfoService deviceService;
    @Autowired
    UserInfoService userInfoService;

    /**
     * ARouter fills deviceService and userInfoService here. deviceLoginBL and deviceSyncFlagBL are
     * set only after construction, so they are still null inside the constructor.
     */
    public DevicePwdErrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> loginDevice(Context context, String sn, String password, String lanIp) {
        // Nothing runs until subscription. Each subscriber starts its own login with the arguments
        // captured here.
        return Observable.create(new DevicePwdErrModel$1(this, sn, password, lanIp, context));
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
                // This branch is also taken when the device is known but buildLocalParam returns
                // null.
                if(requestParam == null) {
                    requestParam = LocalRemoteMgr.buildRemoteParam(sn, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                }
                deviceSyncFlagBL.getPasswordSyncFlag(requestParam, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // RxJava 2 turns a null item into a NullPointerException error, so a null
                        // body reaches subscribers as onError.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        // tryOnError drops a failure that arrives after disposal instead of
                        // passing it to the RxJava global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    /**
     * Login callback for gateways with a communication version above 3. Failures become
     * GlobalEspsErrorThrowable through EspsRetCodeEnum.valueOf.
     */
    static class DevicePwdErrModel$1$1 implements Callback<NullResponseEntity> {
          final DevicePwdErrModel$1 this$1;
          final ObservableEmitter<NullResponseEntity> val$emitter;

          DevicePwdErrModel$1$1(DevicePwdErrModel$1 outer, ObservableEmitter<NullResponseEntity> emitter) {
            this$1 = outer;
            val$emitter = emitter;
          }

          @Override
          public void onSuccess(Response<NullResponseEntity> response) {
            // The gateway is bound to the stored last user only when that user has both a uid and an
            // access token. The password store and current-device mark below run either way.
            UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(this$1.val$context, "last_user");
            if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
              lastUser.setBindGwSn(this$1.val$sn);
              DataHelper.saveDeviceData(this$1.val$context, "last_user", lastUser);
            }
            this$1.this$0.deviceService.setDevicePwd(this$1.val$sn, this$1.val$password);
            this$1.this$0.deviceService.setCurrentDevice(this$1.val$sn);
            // Local device state is updated before the emit, so subscribers that react to the result
            // see the new password.
            val$emitter.onNext(response.getBody());
            val$emitter.onComplete();
          }

          @Override
          public void onFailure(int retCode, String retMsg) {
            val$emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.valueOf(retCode)));
          }
        }

    /**
     * Callback for the fallback login, used at communication version 3 or lower. Success handling
     * matches the other branch. A failure wraps the raw return code in GlobalErrorThrowable, not the
     * ESPS type.
     */
    static class DevicePwdErrModel$1$2 implements Callback<NullResponseEntity> {
          final DevicePwdErrModel$1 this$1;
          final ObservableEmitter<NullResponseEntity> val$emitter;

          DevicePwdErrModel$1$2(DevicePwdErrModel$1 outer, ObservableEmitter<NullResponseEntity> emitter) {
            this$1 = outer;
            val$emitter = emitter;
          }

          @Override
          public void onSuccess(Response<NullResponseEntity> response) {
            UserLoginEntity lastUser = (UserLoginEntity)DataHelper.getDeviceData(this$1.val$context, "last_user");
            // The bound gateway is written only for a stored user with both a uid and an access token.
            // The device updates still run without one.
            if(lastUser!=null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
              lastUser.setBindGwSn(this$1.val$sn);
              DataHelper.saveDeviceData(this$1.val$context, "last_user", lastUser);
            }
            this$1.this$0.deviceService.setDevicePwd(this$1.val$sn, this$1.val$password);
            this$1.this$0.deviceService.setCurrentDevice(this$1.val$sn);
            val$emitter.onNext(response.getBody());
            val$emitter.onComplete();
          }

          @Override
          public void onFailure(int retCode, String retMsg) {
            val$emitter.tryOnError(new GlobalErrorThrowable(retCode));
          }
        }

    /**
     * Subscribe logic for loginDevice. It holds the arguments captured when the Observable was created
     * and picks the login call per subscription.
     */
    static class DevicePwdErrModel$1 implements ObservableOnSubscribe<NullResponseEntity> {
          final DevicePwdErrModel this$0;
          final String val$sn;
          final String val$password;
          final String val$lanIp;
          final Context val$context;

          DevicePwdErrModel$1(DevicePwdErrModel model, String sn, String password, String lanIp, Context context) {
            this$0 = model;
            val$sn = sn;
            val$password = password;
            val$lanIp = lanIp;
            val$context = context;
          }

          @Override
          public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
            DeviceInfo deviceInfo = this$0.deviceService.parseDeviceInfo(val$sn);
            // Gateways with a communication version above 3 take the short login call
            if(deviceInfo.getGwCommVersion()>3) {
              this$0.deviceLoginBL.loginDevice(val$sn, val$password, val$lanIp, new DevicePwdErrModel$1$1(this, emitter));
            }else{
              // The fallback call also needs the socket URL and the current user's system id, which
              // the short call does not take.
              this$0.deviceLoginBL.loginWithCredentials(val$sn, val$password, val$lanIp, SDKManager.getSocketUrl(), this$0.userInfoService.getUserInfo().getUserSystemId(), new DevicePwdErrModel$1$2(this, emitter));
            }
          }
        }
}
