/*
 * Wraps the door-lock rename call in an RxJava observable. On subscribe it reads the current
 * user's token from the user-info service and passes it, the device id, the new name and a
 * SimpleCallback around the emitter to DoorlockMainBL. The router fills the user-info service in
 * the constructor; the member injector sets doorlockMainBL afterwards, so both must be present
 * before subscribing.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoorlockAddSucModel extends BaseModel implements DoorlockAddSucContract.Model {

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Null until DoorlockAddSucModel_MembersInjector runs after construction.
   */
  public DoorlockMainBL doorlockMainBL;

  public DoorlockAddSucModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
    ARouter.getInstance().inject(this);
  }

  @Override
  public Observable<EmptyBean> modifyDeviceName(final String deviceId, final String name) {
    return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
      @Override
      public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
        // deviceId and name go through unchecked, so empty or null values reach setDoorlockName as
        // given.
        doorlockMainBL
            .setDoorlockName(userInfoService.getUserInfo().getToken(), deviceId, name,
                new SimpleCallback<>(emitter));
      }
    });
  }
}
