/*
 * Runs three connectivity checks for one device as RxJava Observables. They fetch the device
 * status detail, test whether the cloud can reach the device, and test whether the app can reach
 * the cloud. The constructor injects the ARouter services and caches the gateway comm version,
 * which checkCloudToDevice uses to choose between the ESPS guide-status query and queryGateway.
 * The two reachability checks turn every outcome into one Boolean followed by completion, while
 * getDeviceStatus reports failure as an error. Each callback skips emitting once the subscriber
 * has disposed.
 */
package com.h3c.magic.router.mvp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceStatusDetailEntity;
import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.esps.EspsOnlineStatus;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceRemoteParam;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.LinkCheckContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import timber.log.Timber;

public class LinkCheckModel extends BaseModel implements LinkCheckContract.Model {

  /**
   * deviceId may be null. If parseDeviceInfo returns null, commVersion keeps its default of 0 and
   * checkCloudToDevice takes the queryGateway path.
   */
  public LinkCheckModel(IRepositoryManager repositoryManager, @Nullable String deviceId) {
    super(repositoryManager);
    ARouter.getInstance().inject(this);
    this.deviceId = deviceId;
    // A cached version of 4 sends checkCloudToDevice to the ESPS query, while a version of 3 or
    // lower keeps it on queryGateway.
    if (deviceInfoService.parseDeviceInfo(deviceId) != null) {
      commVersion = deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion();
    }

  }

  @Override
  public Observable<DeviceStatusDetailEntity> getDeviceStatus() {
    return Observable.create(emitter -> ServiceFactory.getUserService().getDeviceStatusDetail(deviceId, new ISDKCallBack() {
      @Override
      public void onFailure(RetCodeEnum retCodeEnum, String s) {
        if (!emitter.isDisposed()) {
          // The SDK's own code is replaced by the generic RET_FAILED, so subscribers see the same
          // error code for every failure cause.
          emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
        }
      }

      @Override
      public void onSuccess(CallResultEntity callResultEntity) {
        if (!emitter.isDisposed()) {
          // The result is cast to DeviceStatusDetailEntity without a type check, so success must
          // deliver that subtype.
          emitter.onNext((DeviceStatusDetailEntity) callResultEntity);
          emitter.onComplete();
        }
      }
    }));

  }

  @Override
  public Observable<Boolean> checkCloudToDevice() {
    // Newer gateways report their online state through the ESPS service
    return commVersion > 3 ? Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<Boolean> observableEmitter) throws Exception {
        // The user token is read when the Observable is subscribed, not when the model is built.
        ServiceFactory.getDeviceServiceEsp().queryGuideStatus(userInfoService.getUserInfo().getToken(), deviceId, new EspsCallBack() {
          @Override
          public void onSuccess(EspsResult espsResult) {
            if (!observableEmitter.isDisposed()) {
              // True only when data is an EspsOnlineStatus whose status is 1; null data, another
              // type, or a status such as 2 all give false.
              observableEmitter.onNext(espsResult.data != null
                      && espsResult.data instanceof EspsOnlineStatus
                      &&
                      ((EspsOnlineStatus) espsResult.data).status == 1);
              observableEmitter.onComplete();
            }
          }

          @Override
          public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
            if (!observableEmitter.isDisposed()) {
              // Failure maps to false rather than an error, so this branch always ends with one
              // value and onComplete.
              observableEmitter.onNext(false);
              observableEmitter.onComplete();
            }
          }


        });
      }
    })
            : Observable.create(emitter -> {
              // Builds the remote parameters from the user's system id, the device id and the
              // socket URL, with empty strings in the two remaining slots.
              ServiceRemoteParam serviceRemoteParam = new ServiceRemoteParam(userInfoService
                      .getUserInfo()
                      .getUserSystemId(),
                      deviceId, "", "", SDKManager.getSocketUrl());
              // Logs the start of the cloud-to-device check under the link tag, together with the
              // current thread.
              Timber.tag("link").d("开始云2设备检测。t = " + Thread.currentThread());
              ServiceFactory.getDeviceService().queryGateway(serviceRemoteParam, new ISDKCallBack<GatewayEntity>() {
                @Override
                public void onSuccess(GatewayEntity gatewayEntity) {
                  if (!emitter.isDisposed()) {
                    // Any non-null gateway counts as reachable; its contents are not inspected.
                    emitter.onNext(gatewayEntity != null);
                    emitter.onComplete();
                  }

                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                  if (!emitter.isDisposed()) {
                    emitter.onNext(false);
                    emitter.onComplete();
                  }
                }
              });
            });
  }

  /**
   * Emits true on any successful heartbeat sent to the socket URL and false on failure; it never
   * errors.
   */
  @Override
  public Observable<Boolean> checkAppToCloud() {
    return Observable.create(emitter -> {
      Timber.tag("link").d("开始app2云检测。t = " + Thread.currentThread());
      ServiceFactory.getDeviceService().sendHeartbeat(SDKManager.getSocketUrl(), 10000, new ISDKCallBack() {
        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
          if (!emitter.isDisposed()) {
            emitter.onNext(false);
            emitter.onComplete();
          }
        }

        @Override
        public void onSuccess(CallResultEntity callResultEntity) {
          if (!emitter.isDisposed()) {
            emitter.onNext(true);
            emitter.onComplete();
          }
        }
      });
    });

  }

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;

  /**
   * Package-visible and possibly null, exactly as the factory passed it in.
   */
  String deviceId;
  private int commVersion;
}
