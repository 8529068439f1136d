/*
 * Offers two door-lock calls as RxJava observables: creating a temporary password for a lock and
 * fetching a lock's info. Each observable does nothing until subscribed; then it reads the current
 * user's token from the user-info service and calls DoorlockMainBL with that token, the arguments
 * and a SimpleCallback wrapping the emitter. The user-info service is set by router injection in
 * the constructor, doorlockMainBL by the member injector right after it.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoorlockCreatePwdModel extends BaseModel implements DoorlockCreatePwdContract.Model {

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Public and set after construction; it stays null until DoorlockCreatePwdModel_MembersInjector
   * runs.
   */
  public DoorlockMainBL doorlockMainBL;

  public DoorlockCreatePwdModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
    ARouter.getInstance().inject(this);
  }

  /**
   * startTime and endTime are passed as given. Their format and order are not checked here.
   */
  @Override
  public Observable<DoorlockTemppwd> genTemppwd(final String doorlockId, final String startTime,
      final String endTime, final String remark) {

    return Observable.create(new ObservableOnSubscribe<DoorlockTemppwd>() {
      @Override
      public void subscribe(ObservableEmitter<DoorlockTemppwd> emitter) throws Exception {
        // startTime, endTime and remark are all strings, so the compiler cannot catch a swap;
        // their order here must match addTempPassword's parameters.
        doorlockMainBL.addTempPassword(userInfoService.getUserInfo().getToken(), doorlockId, startTime, endTime,
            remark, new SimpleCallback<>(emitter));
      }
    });
  }

  @Override
  public Observable<DoorlockInfo> getDoorlockInfo(final String doorlockId) {
    return Observable.create(new ObservableOnSubscribe<DoorlockInfo>() {
      @Override
      public void subscribe(ObservableEmitter<DoorlockInfo> emitter) throws Exception {
        // Each subscription sends a new request with the token read at that moment; nothing is
        // cached between subscribers.
        doorlockMainBL.getDoorlockInfo(userInfoService.getUserInfo().getToken(), doorlockId,
            new SimpleCallback<>(emitter));
      }
    });
  }
}
