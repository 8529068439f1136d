/*
 * Account login contract. The model logs in by password, by device token or by session key, logs
 * out, requests a verification code and gets a temporary auth code. The view supplies the typed
 * name and password and receives each outcome.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.TempAuthCodeEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserLoginContract {
    interface View extends IView {
        void fail();

        /**
         * Success carries the same addDeviceEnable flag that the register contract reports.
         */
        void success(boolean addDeviceEnable);

        String getUserName();

        String getUserPwd();

        FragmentActivity getActivity();

        void getCheckCodeSuccess();

        void getCheckCodeFail();

        void getAccessTokenSuccess(String uid, String accessToken, String name);

        void getAuthCodeSuccess(TempAuthCodeEntity entity);

        void getAuthCodeFail();
    }

    interface Model extends IModel {
        Observable<UserLoginEntity> login(String userName, String userPwd);

        Observable<NullResponseEntity> logout();

        Observable<NullResponseEntity> requestAuthCode(String account, int authcodeType);

        /**
         * Returns the TempAuthCodeEntity type that getAuthCodeSuccess takes.
         */
        Observable<TempAuthCodeEntity> getTempAuthCode(String phoneNumber, String validateCode, String checkCodeStr);

        Observable<UserLoginEntity> loginWithDeviceToken(String sessionKey, String deviceToken, String unionId);

        Observable<UserLoginEntity> loginWithSessionKey(String sessionKey);
    }
}
