/*
 * Contract for sending and checking a verification code. The model requests and validates a code
 * by user name and an int type, and the view gets a success or failure callback for each of the
 * two steps.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AuthcodeContract {
    interface View extends IView {
        void successGetAuthcode();

        void successCheckAuthcode();

        void failGetAuthcode();

        void failCheckAuthcode();

        FragmentActivity getActivity();

    }

    interface Model extends IModel {
        /**
         * 发送验证码接口
         */
        Observable<NullResponseEntity> requestAuthcode(final String username, final int type);

        /**
         * 校验验证码接口
         */
        Observable<MapResponseEntity> checkAuthcode(final String username, final String authcode, final int type);

    }
}
