/*
 * Exposes two door-lock pairing calls as RxJava observables: one fetches a join token, the other
 * looks up a bound device by id. Nothing runs until subscription; subscribe then reads the current
 * user's token from the user-info service and hands it, with a SimpleCallback built around the
 * emitter, to DoorlockAddBL. The user-info service is filled by router injection inside the
 * constructor, and doorlockAddBL by the member injector right after construction.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockAddBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 找设备的model
 */

public class DoorlockAddModel extends BaseModel implements DoorlockAddContract.Model {

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Set by DoorlockAddModel_MembersInjector only after the constructor returns, so it is null
   * until then and no observable may be subscribed earlier.
   */
  DoorlockAddBL doorlockAddBL;

  public DoorlockAddModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
    ARouter.getInstance().inject(this);
  }


  @Override
  public Observable<DoorlockJointoken> getToken() {
    return Observable.create(new ObservableOnSubscribe<DoorlockJointoken>() {
      @Override
      public void subscribe(ObservableEmitter<DoorlockJointoken> emitter) throws Exception {
        // The token is read at subscribe time, not when the observable is created, so each
        // subscription uses whoever is logged in at that moment.
        doorlockAddBL.getJoinToken(userInfoService.getUserInfo().getToken(), new SimpleCallback<>(emitter));
      }
    });
  }

  @Override
  public Observable<BindedDeviceInfo> queryBindedDevice(final String deviceId) {
    return Observable.create(new ObservableOnSubscribe<BindedDeviceInfo>() {
      @Override
      public void subscribe(ObservableEmitter<BindedDeviceInfo> emitter) throws Exception {
        // deviceId is passed through unchanged; null or empty ids are not rejected here.
        doorlockAddBL.findBindedDevice(userInfoService.getUserInfo().getToken(), deviceId,
            new SimpleCallback<>(emitter));
      }
    });
  }
}
