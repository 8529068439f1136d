package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The login page: a registered account signs in; a wrong password shows the error and stays. */
public class UserLoginTest extends LoginTestCase {

    @Test
    public void signsInAndAWrongPasswordShowsTheError() throws Exception {
        String phone = account("secret1");

        final UserLoginActivity wrong = signIn(phone, "other");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(wrong.getString(R.string.commonsdk_retcode_30003), ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.findViewById(R.id.login_btn_login_login).isEnabled());

        final UserLoginActivity page = signIn(phone, "secret1");
        await(page::isFinishing);
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        assertTrue(users.getUserInfo().isLoginSucess());
        assertEquals(phone, users.getUserInfo().getUserName());
    }
}
