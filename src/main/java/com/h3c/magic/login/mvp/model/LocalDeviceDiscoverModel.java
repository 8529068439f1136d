/*
 * Exposes gateway discovery, binding and password-sync-flag lookups as cold RxJava Observables.
 * Each subscription starts one business-logic request and turns its callback into a single value
 * followed by completion, or into an error. ARouter fills the two service fields in the
 * constructor and the Dagger factory assigns the two business-logic fields afterwards, so
 * subscribing is valid only after the factory's get() returns. Binding resolves the stored device
 * details for the serial number and sends them with the user's token. On success it updates the
 * stored last user's bound gateway, password and current device only when that user has a uid and
 * access token.
 */
package com.h3c.magic.login.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.business.DeviceDiscoverBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.BindResult;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class LocalDeviceDiscoverModel extends BaseModel implements LocalDeviceDiscoverContract.Model {
    /**
     * Assigned by LocalDeviceDiscoverModel_MembersInjector after construction; all three discover
     * methods and BindOnSubscribe call into it.
     */
    public DeviceDiscoverBL deviceDiscoverBL;
    /**
     * Assigned the same way and used only by getDeviceSyncFlag.
     */
    public GetDeviceSyncFlagBL deviceSyncFlagBL;
    /**
     * Filled by ARouter in the constructor; BindOnSubscribe reads device details from it and
     * BindCallback stores the password through it.
     */
    @Autowired
    DeviceInfoService deviceService;
    @Autowired
    UserInfoService userInfoService;

    public LocalDeviceDiscoverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs before the factory sets the BL fields, so only the ARouter services are available
        // at this point.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<List<DeviceFastDiscoveryEntity>> discoverFastDevices(Context context) {
        return Observable.create(new ObservableOnSubscribe<List<DeviceFastDiscoveryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceFastDiscoveryEntity>> emitter) throws Exception {
                // Each subscription starts a new fast discovery; the list arrives once and the
                // stream completes, so a rescan means subscribing again.
                deviceDiscoverBL.discoverFastDevices(context, new Callback<List<DeviceFastDiscoveryEntity>>() {
                    @Override
                    public void onSuccess(Response<List<DeviceFastDiscoveryEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        // tryOnError drops a failure that arrives after disposal instead of
                        // handing it to RxJava's global error handler; the same holds in the other
                        // discover methods.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<DeviceInfoEntity>> discoverDevices(Context context) {
        return Observable.create(new ObservableOnSubscribe<List<DeviceInfoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceInfoEntity>> emitter) throws Exception {
                // Uses refreshDeviceList, whereas discoverOnlineDevices uses fetchDeviceList; both
                // emit the body list as is and map failures to the raw return code.
                deviceDiscoverBL.refreshDeviceList(context, new Callback<List<DeviceInfoEntity>>() {
                    @Override
                    public void onSuccess(Response<List<DeviceInfoEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<DeviceInfoEntity>> discoverOnlineDevices(Context context) {
        return Observable.create(new ObservableOnSubscribe<List<DeviceInfoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceInfoEntity>> emitter) throws Exception {
                deviceDiscoverBL.fetchDeviceList(context, new Callback<List<DeviceInfoEntity>>() {
                    @Override
                    public void onSuccess(Response<List<DeviceInfoEntity>> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<BindResult> bindDevice(Context context, String sn, String password, String lanIp) {
        // BindOnSubscribe holds the arguments, so each subscription repeats the bind request with
        // the same values.
        return Observable.create(new BindOnSubscribe(this, sn, password, lanIp, context));
    }

    @Override
    public Observable<Integer> getDeviceSyncFlag(String sn) {
        // Same local-then-remote parameter choice as DevicePwdErrModel.getDeviceSyncFlag, but with
        // no LAN IP argument; the local address comes only from the stored device.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceService.findDeviceByMac(sn);
                ServiceParamBase requestParam = null;
                // Prefer the LAN address of a known device, else go through the remote channel
                if (deviceInfo != null) {
                    requestParam = LocalRemoteMgr.buildLocalParam(sn, deviceInfo.getGwLanIp());
                }
                // Checked whether or not a device was found, so a null from buildLocalParam also
                // falls back to the remote parameter.
                if (requestParam == null) {
                    requestParam = LocalRemoteMgr.buildRemoteParam(sn, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                }
                deviceSyncFlagBL.getPasswordSyncFlag(requestParam, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        emitter.onNext(response.getBody());
                        // One value then completion, so the stream acts as a single-result
                        // request.
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }

    /**
     * Splits failures by kind: ESPS errors keep their enum inside a GlobalEspsErrorThrowable,
     * other SDK errors are reduced to their numeric code through getRetCode.
     */
    static class BindCallback implements EspsErrCallback<BindResult> {
            final BindOnSubscribe onSubscribe;
            final ObservableEmitter<BindResult> emitter;

            BindCallback(BindOnSubscribe outer, ObservableEmitter<BindResult> emitter) {
              this.onSubscribe = outer;
              this.emitter = emitter;
            }

            @Override
            public void onEspsFailure(EspsRetCodeEnum erce, String retMsg) {
              emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
            }

            @Override
            public void onFailure(RetCodeEnum rce, String retMsg) {
              emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
            }

            @Override
            public void onResponse(com.h3c.magic.commonsdk.callback.Response<BindResult> response) {
              // Here the password store and current-device mark run only inside the check, so they happen only for a
              // stored user with both a uid and an access token. The result is emitted either way.
              UserLoginEntity lastUser = (UserLoginEntity) DataHelper.getDeviceData(onSubscribe.context, "last_user");
              if (lastUser != null && !TextUtils.isEmpty(lastUser.getUid()) && !TextUtils.isEmpty(lastUser.getAccessToken())) {
                lastUser.setBindGwSn(onSubscribe.sn);
                DataHelper.saveDeviceData(onSubscribe.context, "last_user", lastUser);
                onSubscribe.model.deviceService.setDevicePwd(onSubscribe.sn, onSubscribe.password);
                onSubscribe.model.deviceService.setCurrentDevice(onSubscribe.sn);
              }
              // Because this runs even when the check fails, a subscriber receiving a BindResult
              // cannot assume the password was stored or the device marked current.
              emitter.onNext(response.getBody());
              emitter.onComplete();
            }
          }

    /**
     * Resolves the device before binding, since the request needs its gateway name, version and
     * communication version along with the user's token.
     */
    static class BindOnSubscribe implements ObservableOnSubscribe<BindResult> {
          final LocalDeviceDiscoverModel model;
          final String sn;
          final String password;
          final String lanIp;
          final Context context;

          BindOnSubscribe(LocalDeviceDiscoverModel model, String sn, String password, String lanIp, Context context) {
            this.model = model;
            this.sn = sn;
            this.password = password;
            this.lanIp = lanIp;
            this.context = context;
          }

          @Override
          public void subscribe(ObservableEmitter<BindResult> emitter) throws Exception {
            DeviceInfo deviceInfo = model.deviceService.parseDeviceInfo(sn);
            // When parseDeviceInfo finds nothing for the serial number, no request is sent and the
            // subscriber gets a GlobalErrorThrowable with code -1.
            if (deviceInfo != null) {
              model.deviceDiscoverBL.loginAndBindDevice(sn, password, lanIp, model.userInfoService.getUserInfo().getToken(), deviceInfo.getGwName(), deviceInfo.getGwVersion(), deviceInfo.getGwCommVersion(), new BindCallback(this, emitter));
            } else {
              emitter.tryOnError(new GlobalErrorThrowable(-1));
            }
          }
        }
}
