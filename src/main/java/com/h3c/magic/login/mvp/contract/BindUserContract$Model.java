package com.h3c.magic.login.mvp.contract;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BindUserContract$Model extends IModel {
    /**
     * 请求（重发）验证码
     */
    Observable<NullResponseEntity> requestAuthcode(String mobileNumber, int optFlag);

    /**
     * 账号绑定
     */
    Observable<DefaultEntity> bindUser(String unionId, String authCode);

    /**
     * 退出登录
     */
    Observable<NullResponseEntity> logout();

    /**
     * 手机账号登录
     */
    Observable<UserLoginEntity> login(String mobile);


}
