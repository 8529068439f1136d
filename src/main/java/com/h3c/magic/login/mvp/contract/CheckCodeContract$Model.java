package com.h3c.magic.login.mvp.contract;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CheckCodeContract$Model extends IModel {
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

    Observable<NullResponseEntity> modifyAccount(String oldAccount, String newAccount);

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
    Observable<NullResponseEntity> deleteAccount(String account);

    /**
     * 检查账号是否绑定
     */
    Observable<NullResponseEntity> queryAccount(String account);

}
