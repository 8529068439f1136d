/*
 * Sends a launch to the right first screen based on the saved login state, then closes itself.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;

/**
 * 默认登录：按保存的登录状态跳转，有登录用户进入主页，否则进入登录页
 */
public abstract class DefaultLogin extends BaseActivity {

    /**
     * Subclasses supply the service that reads the saved login.
     */
    abstract UserInfoService getUserInfoService();

    protected void startLogin() {
        getUserInfoService().loadDefaultLogin(this, new UserInfoService.Callback() {
            @Override
            public void onDefaultLogin(UserInfo.DefaultLoginEnum loginEnum) {
                if (loginEnum == UserInfo.DefaultLoginEnum.USER_NOT_EXIST) {
                    ARouter.getInstance().build("/login/UserLoginActivity").navigation(DefaultLogin.this);
                } else {
                    ARouter.getInstance().build("/app/Main2Activity").navigation(DefaultLogin.this);
                }
                // Finishing after either navigation takes this screen off the back stack, so
                // pressing Back on the next screen does not return here.
                finish();
            }
        });
    }
}
