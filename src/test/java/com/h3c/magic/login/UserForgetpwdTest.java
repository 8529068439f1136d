/*
 * Resets a forgotten password from start to finish. An account is made, then the login page's
 * forgot link leads through the phone page, the check-code page and the new-password page, and the
 * new password signs in. A repeat that does not match is tried first, so the warning and the
 * recovery on the same page are both covered.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwd2Activity;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwdActivity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forgotten password: from the login page, a check code by SMS, a new password typed twice alike, then signing in with it. */
public class UserForgetpwdTest extends LoginTestCase {

    @Test
    public void resetsThePasswordWithACheckCode() throws Exception {
        String phone = account("before21");
        UserLoginActivity login = loginPage();
        click(login, R.id.login_tv_login_forget);
        // Robolectric starts no activity by itself, so each next page is built from the Intent the
        // page before it recorded, which carries its extras along.
        UserForgetpwdActivity forget = Robolectric.buildActivity(UserForgetpwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.login_et_forget_phone, phone);
        click(forget, R.id.login_tv_forget_get);

        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class,
                opened(forget, CheckCodeActivity.class)).setup().get();
        type(check, R.id.login_vcet_input, standIns.cloud.sentCheckCode(phone));

        UserForgetpwd2Activity reset = Robolectric.buildActivity(UserForgetpwd2Activity.class,
                opened(check, UserForgetpwd2Activity.class)).setup().get();
        // after12 differs from after21, so confirm must refuse with the not-same warning; the
        // repeat field is then corrected on the same page.
        type(reset, R.id.login_pe_setpwd_insert, "after21");
        type(reset, R.id.login_pe_setpwd_repeat, "after12");
        click(reset, R.id.login_tv_reset_confirm);
        awaitToast(reset.getString(R.string.login_warn_phonepwd_notsame));
        type(reset, R.id.login_pe_setpwd_repeat, "after21");
        click(reset, R.id.login_tv_reset_confirm);

        // Neither phone nor password is typed here, so reaching MainActivity2 depends on what this
        // reopened login page already holds.
        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class,
                opened(reset, UserLoginActivity.class)).setup().get();
        ((CheckBox) again.findViewById(R.id.login_cb_user_agreement)).setChecked(true);
        click(again, R.id.login_btn_login_login);
        opened(again, MainActivity2.class);
    }
}
