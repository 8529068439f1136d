/*
 * Wraps the callback-based registration of UserRegister2BL in an RxJava Observable. The Observable
 * either emits the logged-in user once and completes, or fails with a GlobalErrorThrowable
 * carrying the error code. On success with a body, it saves that user as "last_user" through
 * DataHelper and re-sends the current gateway's stored password to DeviceInfoService.
 * userRegister2BL and appManager are set after construction by UserRegister2Model_MembersInjector;
 * deviceInfoService is filled by ARouter in the constructor.
 */
package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;
import com.h3c.magic.login.mvp.model.business.UserRegister2BL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserRegister2Model extends BaseModel implements UserRegister2Contract.Model {
    public UserRegister2BL userRegister2BL;

    public AppManager appManager;

    @Autowired
    DeviceInfoService deviceInfoService;

    public UserRegister2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills deviceInfoService through UserRegister2Model$$ARouter$$Autowired, which must
        // happen before register's success path uses the service.
        ARouter.getInstance().inject(this);
    }


    @Override
    public Observable<UserLoginEntity> register(final String username, final String password, final String mobile, final String verifyCode, final String extra) {
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // Login type is fixed to "0" and terminal to "android"; the caller's extra string
                // goes into the linkWay slot.
                userRegister2BL.register(username, password, mobile, verifyCode, "0", extra, "android", new Callback<UserLoginEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // tryOnError drops the error instead of throwing it when the subscriber
                        // has already disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }

                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        if(response.getBody() != null){
                            //保存登录成功用户
                            DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user", response.getBody());
                            DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                            // The password is pushed back only when a current device exists and
                            // both its serial number and its password are non-empty.
                            if(deviceInfo != null && deviceInfo.getGwSn() != null && !TextUtils.isEmpty(deviceInfo.getGwSn()) && !TextUtils.isEmpty(deviceInfo.getGwPwd())){
                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                            }
                        }
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });

    }
}
