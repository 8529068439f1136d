/*
 * Second step of sign-up. The model registers with user name, password, mobile number,
 * verification code and an extra string and returns login data, and the view reports success, with
 * whether adding a device is enabled, or failure.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserRegister2Contract {
    interface View extends IView {

        FragmentActivity getActivity();

        void success(boolean addDeviceEnable);

        void fail();
    }

    interface Model extends IModel {
        Observable<UserLoginEntity> register(String userName, String userPwd, String mobile, String authCode, String extra);
    }
}
