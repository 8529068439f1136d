/*
 * Gathers the door-lock main-screen calls as RxJava observables: open logs, lock info, user list,
 * key alias, lock renaming and adding keys to a user. Every method has one shape:
 * Observable.create defers the work until subscribe, which reads the current user's token from the
 * user-info service and calls the matching DoorlockMainBL method with a SimpleCallback around the
 * emitter. The router injects the user-info service inside the constructor and the member injector
 * sets doorlockMainBL once construction is done, so both must be present before any subscription.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DoorlockMainModel extends BaseModel implements DoorlockMainContract.Model {

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Shared by all six methods; null until DoorlockMainModel_MembersInjector runs after
   * construction.
   */
  public DoorlockMainBL doorlockMainBL;

  public DoorlockMainModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
    // Runs the router injection that sets userInfoService; doorlockMainBL is not yet set at this
    // point.
    ARouter.getInstance().inject(this);
  }

  @Override
  public Observable<List<DoorLockOpenLog>> getOpenLogs(final String doorlockId) {
    return Observable.create(new ObservableOnSubscribe<List<DoorLockOpenLog>>() {
      @Override
      public void subscribe(ObservableEmitter<List<DoorLockOpenLog>> emitter) throws Exception {
        // The token is fetched on each subscription, so resubscribing after the logged-in user
        // changes sends the new user's token.
        doorlockMainBL.getOpenLogs(userInfoService.getUserInfo().getToken(), doorlockId,
            new SimpleCallback<>(emitter));
      }
    });
  }

  /**
   * keyId goes to setKeyAlias unchanged. No range check is made here.
   */
  @Override
  public Observable<EmptyBean> setUserAlias(final String doorlockId, final String alias,
      final int keyId) {
    return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
      @Override
      public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
        // alias is passed as given; null or empty aliases are not rejected here.
        doorlockMainBL.setKeyAlias(userInfoService.getUserInfo().getToken(), doorlockId, alias, keyId,
            new SimpleCallback<>(emitter));
      }
    });
  }

  @Override
  public Observable<DoorlockInfo> getDoorlockInfo(final String doorlockId) {
    return Observable.create(new ObservableOnSubscribe<DoorlockInfo>() {
      @Override
      public void subscribe(ObservableEmitter<DoorlockInfo> emitter) throws Exception {
        // Each subscription makes a new request; nothing is cached, so two subscribers cause two
        // calls to getDoorlockInfo.
        doorlockMainBL.getDoorlockInfo(userInfoService.getUserInfo().getToken(), doorlockId,
            new SimpleCallback<>(emitter));
      }
    });
  }

  @Override
  public Observable<List<DoorlockUserInfo>> getUserList(final String doorlockId) {
    return Observable.create(new ObservableOnSubscribe<List<DoorlockUserInfo>>() {
      @Override
      public void subscribe(ObservableEmitter<List<DoorlockUserInfo>> emitter) throws Exception {
        // The callback's type argument is written out here, while the other methods let the
        // diamond infer it; both build the same kind of callback.
        doorlockMainBL.getDoorlockUsers(userInfoService.getUserInfo().getToken(), doorlockId,
            new SimpleCallback<List<DoorlockUserInfo>>(emitter));
      }
    });
  }

  @Override
  public Observable<EmptyBean> modifyDeviceName(final String deviceId, final String name) {
    return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
      @Override
      public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
        // deviceId and name reach setDoorlockName unchecked, exactly as in DoorlockAddSucModel's
        // rename.
        doorlockMainBL
            .setDoorlockName(userInfoService.getUserInfo().getToken(), deviceId, name,
                new SimpleCallback<>(emitter));
      }
    });
  }

  /**
   * userId and keyIds go unchanged to addUserKeys.
   */
  @Override
  public Observable<EmptyBean> addUserKeys(final String doorlockId, final int userId, final String keyIds) {
    return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
      @Override
      public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
        // The token, doorlockId, userId and keyIds are passed in that order.
        doorlockMainBL
            .addUserKeys(userInfoService.getUserInfo().getToken(), doorlockId, userId, keyIds,
                new SimpleCallback<>(emitter));
      }
    });
  }
}
