/*
 * Provides a door lock's temporary-password list and deletion of one temporary password as RxJava
 * observables. On subscribe each reads the current user's token from the user-info service and
 * calls DoorlockMainBL with a SimpleCallback wrapping the emitter. The router fills the user-info
 * service in the constructor; the member injector sets doorlockMainBL just after.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.model.business.DoorlockMainBL;
import com.h3c.magic.smartdev.mvp.model.callback.SimpleCallback;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class DoorlockTempPwdModel extends BaseModel implements DoorlockTempPwdContract.Model {

  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Null until DoorlockTempPwdModel_MembersInjector runs after construction.
   */
  public DoorlockMainBL doorlockMainBL;

  public DoorlockTempPwdModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
    ARouter.getInstance().inject(this);
  }

  @Override
  public Observable<List<DoorlockTemppwd>> getTempPwdList(final String doorlockId) {
    return Observable.create(new ObservableOnSubscribe<List<DoorlockTemppwd>>() {
      @Override
      public void subscribe(ObservableEmitter<List<DoorlockTemppwd>> emitter) throws Exception {
        // doorlockId goes through unchanged, and the token is read anew on each subscription.
        doorlockMainBL.getTempPasswords(userInfoService.getUserInfo().getToken(), doorlockId,
            new SimpleCallback<List<DoorlockTemppwd>>(emitter));
      }
    });
  }

  @Override
  public Observable<EmptyBean> delTempPwd(final int tempPwdId) {
    return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
      @Override
      public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
        // Deletion is addressed by the password's numeric id alone, with no lock id; tempPwdId
        // goes through as given, including zero or negative values.
        doorlockMainBL.deleteTempPassword(userInfoService.getUserInfo().getToken(), tempPwdId,
            new SimpleCallback<>(emitter));
      }
    });
  }
}
