/*
 * Wraps callback-based device and cloud calls in RxJava Observables. Each method builds its
 * Observable with create, so the underlying call runs again for every subscription. The callback's
 * result becomes onNext plus onComplete, or an error that carries the numeric or ESPS return code.
 * ARouter fills the upgrade, user-info and device-info services in the constructor, while the
 * Dagger factory sets deviceBL and appManager right after construction, so deviceBL must be in
 * place before any returned Observable is subscribed. Successful password and sort operations
 * write their results back into the device info service.
 */
package com.h3c.magic.app.mvp.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.UpdateSortDeviceEntity;
import com.h3c.app.sdk.entity.esps.EspsOnlineStatus;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.auth.EspsSessionEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.MD5Util;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceModel extends BaseModel implements DeviceContract.Model {

    /**
     * Set from outside after construction by DeviceModel_MembersInjector and null until then; a
     * subscription before that point would fail at the first deviceBL call.
     */
    public DeviceBL deviceBL;
    @Autowired
    UpgradeService upgradeService;
    @Autowired
    UserInfoService userInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;

    AppManager appManager;

    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills only the three @Autowired service fields; deviceBL and appManager are still null
        // when the constructor returns.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<UpdateInfo> getUpgradeInfo() {
        return Observable.create(new ObservableOnSubscribe<UpdateInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateInfo> emitter) throws Exception {
                // The user system id is read at subscription time, not when getUpgradeInfo is
                // called, and both callback branches check disposal so nothing is emitted after
                // the subscriber has gone.
                upgradeService.checkUpgrade(userInfoService.getUserInfo().getUserSystemId(), 0, 0,
                        new UpgradeService.Callback() {

                            @Override
                            public void onSuccess(UpdateInfo updateInfo) {
                                if(!emitter.isDisposed()){
                                    emitter.onNext(updateInfo);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                if(!emitter.isDisposed()){
                                    // tryOnError rather than onError, so an error arriving after
                                    // termination is dropped instead of reaching the global RxJava
                                    // error handler.
                                    emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                                }

                            }

                        });
            }
        });
    }

    @Override
    public Observable<Boolean> checkOnline(String sn, String password) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                deviceBL.getEspsOnlineStatus(sn, password,  new Callback<EspsOnlineStatus>() {
                    @Override
                    public void onSuccess(Response<EspsOnlineStatus> response) {
                        if(!emitter.isDisposed()){
                            EspsOnlineStatus entity = response.getBody();
                            // A missing body counts as offline rather than as an error, and only
                            // status 1 maps to true; for example, status 0 or 2 both yield false.
                            boolean isOnline = entity != null && entity.status == 1;
                            emitter.onNext(isOnline);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // The raw int code is turned back into its EspsRetCodeEnum constant, so
                        // the error carries the ESPS code rather than a bare number.
                        emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.valueOf(errorCode)));
                    }
                });
            }
        });
    }

    @Override
    public Observable<Object> wakeupDevice(String sn) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                deviceBL.wakeupDevice(sn, new Callback() {
                    @Override
                    public void onSuccess(Response response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    /**
     * 更新网关登录密码
     */
    private void updatePasswordEsps(ObservableEmitter<NullResponseEntity> emitter, String userId, String token, String sn, String setting){
        // A LAN address is taken only when the stored record also has a gateway serial; otherwise
        // lanIp stays empty and the remote branch below is used.
        DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(sn);
        String lanIp = "";
        if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())){
            lanIp = deviceInfo.getGwLanIp();
        }
        // A non-empty LAN address means logging in to the gateway directly with the new setting as
        // the admin password; otherwise the setting is checked against the cached login value
        // without contacting the device.
        if(!TextUtils.isEmpty(lanIp)){
            //local mode
            ServiceLocalParam serviceParamBase = LocalRemoteMgr.buildLocalParamFull(sn, setting, lanIp);
            // A successful login is what shows the setting is correct, and a failure is passed on
            // with its ESPS return code unchanged.
            ServiceFactory.getDeviceServiceEsp().connectLocalDevice(serviceParamBase, "admin", setting, new EspsCallBack() {
                @Override
                public void onFailure(EspsRetCodeEnum retValue, String msg) {
                    emitter.tryOnError(new GlobalEspsErrorThrowable(retValue));
                }

                @Override
                public void onSuccess(EspsResult servRet) {
                    Object data = servRet.data;//获取Session类
                    // A success result whose data is not a session entity is treated as a
                    // RET_FAILED failure, so nothing is stored without a session.
                    if (data == null || !(data instanceof EspsSessionEntity)) {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.RET_FAILED));
                        return;
                    }
                    EspsSessionEntity session = (EspsSessionEntity) servRet.data;
                    // The password store and current-device mark happen only after the login accepts the
                    // setting, as on the other success paths.
                    deviceInfoService.setDevicePwd(sn, setting);
                    deviceInfoService.setCurrentDevice(sn);
                    emitter.onNext(new NullResponseEntity());
                    emitter.onComplete();
                }
            });
        }else{
            //remote mode
            String pwd = LoginCacheMem.getInstance().getSetting(sn);
            // The cached value is compared with the MD5 digest of the setting; a missing cached
            // value makes equals return false and ends in RET_CTRLPASSWORD_ERR.
            if (MD5Util.getMD5(setting).equals(pwd)) {
                // The plain setting is stored, not its digest, and only then does the device
                // become current.
                deviceInfoService.setDevicePwd(sn, setting);
                deviceInfoService.setCurrentDevice(sn);
                emitter.onNext(new NullResponseEntity());
                emitter.onComplete();
            } else {
                emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()));
            }
        }



    }

    @Override
    public Observable<NullResponseEntity> updatePassword(String userId, String token, String sn, String setting) {
        // The protocol path is fixed when updatePassword is called, not at subscription. A gateway
        // comm version above 3 (for example 4) uses the ESPS flow, while 3 or lower, or a device
        // whose parse result is null, uses the DeviceBL flow.
        if(deviceInfoService.parseDeviceInfo(sn)!=null && deviceInfoService.parseDeviceInfo(sn).getGwCommVersion() > 3){

            return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                @Override
                public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    updatePasswordEsps(emitter, userId, token, sn, setting);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                updatePasswordLegacy(emitter, userId, token, sn, setting);
            }
        });
    }

    /**
     * 通过DeviceBL修改密码
     */
    private void updatePasswordLegacy(ObservableEmitter<NullResponseEntity> emitter, String userId, String token, String sn, String setting){
        // When no local address is known, an empty lanIp is passed to checkGwPassword.
        DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(sn);
        String lanIp = "";
        if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getGwSn())){
            lanIp = deviceInfo.getGwLanIp();
        }

        // On success the setting is stored and the device marked current before emitting, so
        // subscribers already see the updated store; the emitted value is the check's response
        // body.
        deviceBL.checkGwPassword(userId, token, sn, setting, lanIp, new Callback<NullResponseEntity>() {
            @Override
            public void onSuccess(Response<NullResponseEntity> response) {
                deviceInfoService.setDevicePwd(sn, setting);
                deviceInfoService.setCurrentDevice(sn);
                emitter.onNext(response.getBody());
                emitter.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                emitter.tryOnError(new GlobalErrorThrowable(errorCode));
            }
        });
    }

    @Override
    public Observable<Integer> getPasswordSyncFlag(String sn) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                //本地模式优先
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(sn);
                // Starts as null so that the remote fallback below runs both when no device record
                // exists and when buildLocalParam gives back null.
                ServiceParamBase serviceParamBase = null;
                if(deviceInfo != null){
                    serviceParamBase = LocalRemoteMgr.buildLocalParam(sn, deviceInfo.getGwLanIp());
                }
                if(serviceParamBase == null){
                    // Remote parameters need the socket URL and the logged-in user's system id,
                    // both read at subscription time.
                    serviceParamBase = LocalRemoteMgr.buildRemoteParam(sn, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                }

                deviceBL.queryPasswordNoticeFlag(serviceParamBase, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });

    }

    @Override
    public Observable<NullResponseEntity> sortDevices(String openId, List<BindedDeviceInfo> bindedDevices, Map<String, Integer> sortMap) {

        // The request list and the sort numbers are built eagerly when sortDevices is called,
        // before any subscription, and only devices whose gateway serial is a key in sortMap are
        // sent. For example, devices A, B and C with sortMap {A=2, C=1} send A with 2 and C with 1
        // and leave B's number alone, while a null sortMap sends an empty list.
        List<UpdateSortDeviceEntity> sortDeviceList = new ArrayList<>();
        for(BindedDeviceInfo device : bindedDevices){
            if(sortMap != null && sortMap.containsKey(device.getGwSn())){
                // This changes the caller's BindedDeviceInfo objects in place, so the new numbers
                // stay on them whether or not the request later succeeds.
                device.setSortNum(sortMap.get(device.getGwSn()));
                UpdateSortDeviceEntity entity = new UpdateSortDeviceEntity();
                entity.setGwSn(device.getGwSn());
                entity.setSortNum(device.getSortNum());
                sortDeviceList.add(entity);
            }
        }

        // Each subscription sends the same prepared list again.
        return Observable.create(emitter -> {
            // The callback gets the full bindedDevices list, including devices left out of
            // sortMap, so the whole list can be saved on success.
            deviceBL.updateDeviceSort(openId, sortDeviceList, new SortDevicesCallback(this, emitter, bindedDevices));
        });
    }

    /**
     * Turns the sort request's result into emitter events and, on success, saves the device list
     * through the model's device info service; it uses raw types, so the emitter and list pass
     * without generic checks.
     */
    static class SortDevicesCallback implements Callback<NullResponseEntity> {

      /**
       * Kept only to reach deviceInfoService, which is package-visible on the model.
       */
      final DeviceModel model;

      final ObservableEmitter emitter;

      final List bindedDevices;

      SortDevicesCallback(DeviceModel model, ObservableEmitter emitter, List bindedDevices) {
        this.model = model;
        this.emitter = emitter;
        this.bindedDevices = bindedDevices;
      }

      @Override
      public void onSuccess(Response<NullResponseEntity> response) {
        if(!emitter.isDisposed()){
            emitter.onNext(response.getBody());
            // The list is saved after onNext but before onComplete, and only while the subscriber
            // is still there; if it has disposed, the new order is not saved locally.
            model.deviceInfoService.setBindedDevices(bindedDevices);
            emitter.onComplete();
        }
      }

      @Override
      public void onFailure(int errorCode, String message) {
        if(!emitter.isDisposed()){
            // Disposal is checked here as well, so a late failure is dropped.
            emitter.tryOnError(new GlobalErrorThrowable(errorCode));
        }
      }
    }
}
