/*
 * Second step of a password reset. The model resets the password with user name, new password and
 * verification code and returns login data, and the view gets success with the name and password,
 * or fail.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserForgetpwd2Contract {
    interface View extends IView {

        FragmentActivity getActivity();

        void success(String userName, String userPwd);

        void fail();
    }

    interface Model extends IModel {
        Observable<UserLoginEntity> resetPassword(String userName, String passWord, String authCode);
    }
}
