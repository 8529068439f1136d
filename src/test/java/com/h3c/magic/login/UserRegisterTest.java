package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.UserRegister2Activity;
import com.h3c.magic.login.mvp.ui.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering: phone and the check code sent by SMS, then name and password; the new account is signed in. */
public class UserRegisterTest extends LoginTestCase {

    @Test
    public void registersWithAVerificationCode() throws Exception {
        ARouter.getInstance().build("/login/UserRegisterActivity").navigation(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserRegisterActivity first = Robolectric.buildActivity(UserRegisterActivity.class, opened).setup().get();
        type(first, R.id.login_et_register1_phone, "13900000011");
        click(first, R.id.login_btn_register1_getcode);
        await(() -> standIns.cloud.sentCheckCode("13900000011") != null);

        ((CheckBox) first.findViewById(R.id.login_cb_register1_user_agreement)).setChecked(true);
        type(first, R.id.login_et_register1_authcode, "000000");
        click(first, R.id.login_btn_register1_next);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(first.getString(R.string.commonsdk_retcode_20004), ShadowToast.getTextOfLatestToast());

        type(first, R.id.login_et_register1_authcode, standIns.cloud.sentCheckCode("13900000011"));
        click(first, R.id.login_btn_register1_next);
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(UserRegister2Activity.class.getName(), next.getComponent().getClassName());

        UserRegister2Activity second = Robolectric.buildActivity(UserRegister2Activity.class, next).setup().get();
        type(second, R.id.login_et_register2_name, "Tester");
        type(second, R.id.login_et_register2_pwd, "secret11");
        click(second, R.id.login_btn_register2_complete);
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        await(() -> users.getUserInfo().isLoginSucess());
        assertEquals("13900000011", users.getUserInfo().getUserName());
    }
}
