/*
 * Describes the verification-code screen's view callbacks and model requests. The view gets paired
 * success and failure callbacks for fetching the code, validating it and binding, success-only
 * callbacks for account change, deletion and login, a logout(mobileNumber, clearUserInfo) hook and
 * a dialog trigger. Each model method returns an RxJava Observable carrying the server result,
 * mostly as NullResponseEntity, DefaultEntity or MapResponseEntity.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CheckCodeContract {
    interface View extends IView {
        void getCheckCodeSuccess();
        void getCheckCodeFail();
        void modifyAccountSuccess();
        /**
         * 用户账号绑定成功
         */
        void bindSuccess();
        /**
         * 用户账号绑定失败
         */
        void bindFail();

        /**
         * Validation has both outcomes as callbacks, so an implementing view must handle the
         * failure path as well as success.
         */
        void validateCheckCodeSuccess();
        void validateCheckCodeFail();
        FragmentActivity getActivity();

        /**
         * 注销账号成功
         */
        void delAccountSuccess();

        /**
         * logout
         *
         * @param clearUserInfo 是否清除用户信息
         */
        void logout(String mobileNumber, boolean clearUserInfo);

        /**
         * 更换手机号码
         */
        void showModifyDialog(int optFlag);

        /**
         * 登录成功
         */
        void loginSuccess();
    }

    interface Model extends IModel {
        /**
         * 请求（重发）验证码
         */
        Observable<NullResponseEntity> requestAuthcode(String mobileNumber, int optFlag);

        /**
         * 账户注册
         */
        Observable<DefaultEntity> bindUser(String unionId, String checkCode);

        /**
         * 获取重试次数
         */
        Observable<MapResponseEntity> queryMapResponse(String account, String verifyCode, int optFlag);

        /**
         * Sends the account and the check code together in one request.
         */
        Observable<NullResponseEntity> deleteAccount(String account, String checkCode);

        /**
         * Emits a plain Integer rather than a response entity, so the count arrives without
         * wrapper fields.
         */
        Observable<Integer> getRetryCount(String account);

        /**
         * 修改账户绑定
         */
        Observable<DefaultEntity> validateCheckCode(String oldAccount, String newAccount);

        /**
         * 退出登录
         */
        Observable<NullResponseEntity> logout();

        /**
         * 手机账号登录
         */
        Observable<UserLoginEntity> login(String mobile, String verifyCode);

        /**
         * 注销账号
         */
        Observable<NullResponseEntity> modifyPhone(String phone);

        /**
         * 检查账号是否绑定
         */
        Observable<NullResponseEntity> mergeUser(String account);
    }
}
