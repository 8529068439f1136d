/*
 * Drives the login page with an account made for each test, then checks the result through
 * UserInfoService, which ARouter looks up and which holds the signed-in user. Password, check-code
 * and WeChat sign-in are covered.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The login page: a registered account signs in with its password (a wrong one shows the error) or with a check code; WeChat sign-in needs WeChat. */
public class UserLoginTest extends LoginTestCase {

    @Test
    public void signsInAndAWrongPasswordShowsTheError() throws Exception {
        String phone = account("secret1");

        // A wrong password must show the 30003 error toast and leave the login button enabled, so
        // the user can try again.
        final UserLoginActivity wrong = signIn(phone, "other");
        awaitToast(wrong.getString(R.string.commonsdk_retcode_30003));
        assertTrue(wrong.findViewById(R.id.login_btn_login_login).isEnabled());

        final UserLoginActivity page = signIn(phone, "secret1");
        // The page finishing marks a successful sign-in; only then are the service's user fields
        // read.
        await(page::isFinishing);
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        assertTrue(users.getUserInfo().isLoginSucess());
        assertEquals(phone, users.getUserInfo().getUserName());
    }

    @Test
    public void withoutWechatItsSignInSaysSo() throws Exception {
        UserLoginActivity page = loginPage();
        ((CheckBox) page.findViewById(R.id.login_cb_user_agreement)).setChecked(true);
        // The test environment has no WeChat installed, so the tap ends in the not-installed
        // toast.
        click(page, R.id.login_iv_wechat_login);
        awaitToast(page.getString(R.string.soft_no_installed));
    }

    @Test
    public void signsInWithACheckCodeSentBySms() throws Exception {
        String phone = account("secret2");
        UserLoginActivity page = loginPage();
        // After switching mode no password is typed; the login button then opens the check-code
        // page instead of signing in.
        click(page, R.id.login_tv_login_mode);
        type(page, R.id.login_et_login_phone, phone);
        ((CheckBox) page.findViewById(R.id.login_cb_user_agreement)).setChecked(true);
        click(page, R.id.login_btn_login_login);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, opened(page, CheckCodeActivity.class)).setup().get();
        // Typing the code the cloud recorded for this phone is enough; no confirm tap comes before
        // MainActivity2 opens.
        type(check, R.id.login_vcet_input, standIns.cloud.sentCheckCode(phone));
        opened(check, MainActivity2.class);
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        assertEquals(phone, users.getUserInfo().getUserName());
    }
}
