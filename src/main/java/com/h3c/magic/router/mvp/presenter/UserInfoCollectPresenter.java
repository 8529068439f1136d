/*
 * Hands the model and view to BasePresenter and runs ARouter injection on itself in the
 * constructor. It declares no methods of its own, and its errorHandler field is set only by
 * outside code.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserInfoCollectPresenter extends BasePresenter<UserInfoCollectContract.Model, UserInfoCollectContract.View> {
    RxErrorHandler errorHandler;

    public UserInfoCollectPresenter(UserInfoCollectContract.Model model, UserInfoCollectContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }
}
