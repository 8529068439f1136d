/*
 * Exposes the router LED settings of one device as RxJava Observables. Each callback from
 * RouterLedBL becomes one emission followed by completion, or an error carrying the SDK return
 * code. The constructor resolves device info, the LED UI capability and the gateway comm version
 * once, and every request method reads those cached fields. The night and color calls refuse
 * gateways whose comm version is above 3. The overall LED switch and status calls pass the version
 * on to RouterLedBL instead.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.LedSwitchUICapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.LedSwitchUiCapService;
import com.h3c.magic.router.mvp.contract.LedSetContract;
import com.h3c.magic.router.mvp.model.business.RouterLedBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LedSetModel extends BaseModel implements LedSetContract.Model {

  public LedSetModel(IRepositoryManager repositoryManager, String pram) {
    super(repositoryManager);
    // ARouter injection must run first, because the next lines call deviceInfoService and
    // ledSSwitchUiCapService, which only injection sets.
    ARouter.getInstance().inject(this);
    deviceId = pram;
    deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
    ledSwitchCap = ledSSwitchUiCapService.getLedSwitchUiCapability(deviceId);
    // The version is read once here and every gate below compares against this cached value. For
    // example, version 4 makes getNightStatus fail with RET_METHOD_NOT_FOUND before any request is
    // sent.
    commVersion = deviceInfo.getGwCommVersion();
  }

  @Override
  public LedSwitchUICapability getUiCapability() {
    return ledSwitchCap;
  }

  @Override
  public Observable<Integer> getNightStatus() {
    return Observable.create(emitter -> {
      // Gateways above comm version 3 do not offer this call
      if (commVersion > 3) {
        emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
        return;
      }
      ledBL.getNightLedMode(deviceId, new Callback<Integer>() {
        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
          // Failures become an error carrying the SDK return code; tryOnError drops it if the
          // subscriber has already disposed.
          emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
        }

        @Override
        public void onResponse(Response<Integer> response) {
          // The body is emitted as it is, with no null check, unlike the setter callbacks below;
          // in RxJava 2 a null passed to onNext is turned into an error.
          emitter.onNext(response.getBody());
          emitter.onComplete();
        }
      });
    });
  }

  @Override
  public Observable<EmptyBean> setColorEnabled(int state) {
    return Observable.create(emitter -> {
      // Same version gate as getNightStatus, so newer gateways get no request.
      if (commVersion > 3) {
        emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
        return;
      }
      ledBL.setColorLedMode(deviceId, state, new Callback<EmptyBean>() {
        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
          emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
        }

        @Override
        public void onResponse(Response<EmptyBean> response) {
          // A null body is skipped, so a set call with no payload still completes and subscribers
          // receive only onComplete.
          if (response.getBody() != null) {
            emitter.onNext(response.getBody());
          }
          emitter.onComplete();
        }
      });
    });
  }

  @Override
  public Observable<EmptyBean> setNightEnabled(int state) {
    return Observable.create(emitter -> {
      if (commVersion > 3) {
        emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
        return;
      }
      ledBL.setNightLedMode(deviceId, state, new Callback<EmptyBean>() {
        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
          emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
        }

        @Override
        public void onResponse(Response<EmptyBean> response) {
          if (response.getBody() != null) {
            emitter.onNext(response.getBody());
          }
          emitter.onComplete();
        }
      });
    });
  }

  @Override
  public Observable<EmptyBean> setLedEnabled(int state) {
    // No version gate here: commVersion goes to RouterLedBL along with the device id and state,
    // and SimpleCommCallback bridges the result to the emitter.
    return Observable.create(emitter -> ledBL.setLedMode(commVersion, deviceId, state, new SimpleCommCallback(emitter)));
  }

  @Override
  public Observable<Integer> getColorStatus() {
    return Observable.create(emitter -> {
      if (commVersion > 3) {
        emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
        return;
      }
      ledBL.getColorLedMode(deviceId, new Callback<Integer>() {
        @Override
        public void onFailure(RetCodeEnum retCodeEnum, String s) {
          emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
        }

        @Override
        public void onResponse(Response<Integer> response) {
          emitter.onNext(response.getBody());
          emitter.onComplete();
        }
      });
    });
  }

  @Override
  public Observable<Integer> getLedStatus() {
    // Like setLedEnabled, this skips the local version gate and hands the cached version to
    // RouterLedBL.
    return Observable.create(emitter -> ledBL.getLedMode(commVersion, deviceId, new SimpleCommCallback(emitter)));
  }


  /**
   * Package-visible so that LedSetModel_MembersInjector can assign it; it is still null while the
   * constructor runs.
   */
  RouterLedBL ledBL;

  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;

  @Autowired(name = "/login/service/LedSwitchService")
  LedSwitchUiCapService ledSSwitchUiCapService;

  private String deviceId;
  private DeviceInfo deviceInfo;
  private LedSwitchUICapability ledSwitchCap;
  /**
   * Gateway comm version cached from device info; any value above 3 disables the night and color
   * requests.
   */
  private int commVersion;
}
