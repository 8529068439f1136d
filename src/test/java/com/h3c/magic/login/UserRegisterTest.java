/*
 * Registers through the two register pages and checks the outcome in three places: the next page
 * started, the user held by UserInfoService, and the name on the Me page. A second test shows that
 * a number already registered is refused when it asks for a code.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.activity.UserRegister2Activity;
import com.h3c.magic.login.mvp.ui.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Registering: phone and the check code sent by SMS, then name and password; the app goes on with the new account. A number that has an account gets no code. */
public class UserRegisterTest extends LoginTestCase {

    @Test
    public void registersWithAVerificationCode() throws Exception {
        // The register page is opened by its ARouter path from the application, so its Intent is
        // read from the application's shadow rather than from an activity's.
        ARouter.getInstance().build("/login/UserRegisterActivity").navigation(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A number with no account yet, unlike account(), which makes one, as the second test
        // relies on.
        String phone = newPhone();
        UserRegisterActivity first = Robolectric.buildActivity(UserRegisterActivity.class, opened).setup().get();
        type(first, R.id.login_et_register1_phone, phone);
        click(first, R.id.login_btn_register1_getcode);
        // The code request runs asynchronously; waiting until the cloud has recorded a code keeps
        // the code typed later from being null.
        await(() -> standIns.cloud.sentCheckCode(phone) != null);

        ((CheckBox) first.findViewById(R.id.login_cb_register1_user_agreement)).setChecked(true);
        // A code the cloud rejects, so next must show the 20004 error and stay on this page.
        type(first, R.id.login_et_register1_authcode, "000000");
        click(first, R.id.login_btn_register1_next);
        awaitToast(first.getString(R.string.commonsdk_retcode_20004));

        type(first, R.id.login_et_register1_authcode, standIns.cloud.sentCheckCode(phone));
        click(first, R.id.login_btn_register1_next);
        // Peeking leaves the Intent queued; getNextStartedActivity then takes it, so the page is
        // built from exactly that Intent.
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(UserRegister2Activity.class.getName(), next.getComponent().getClassName());

        UserRegister2Activity second = Robolectric.buildActivity(UserRegister2Activity.class, next).setup().get();
        // This name is what the Me page is later expected to show.
        type(second, R.id.login_et_register2_name, "Tester");
        type(second, R.id.login_et_register2_pwd, "secret11");
        click(second, R.id.login_btn_register2_complete);
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(MainActivity2.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        UserInfo user = ARouter.getInstance().navigation(UserInfoService.class).getUserInfo();
        assertTrue(user.isLoginSucess());
        assertEquals(phone, user.getUserPhone());

        // the nickname given is the account's name: the Me page shows it
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main, R.id.bottom_my_ll);
        // The Me fragment is added after the tab tap, so it and its name are polled, with a null
        // check for the time before it exists.
        await(() -> {
            Fragment me = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
            return me != null && "Tester".equals(((TextView) me.getView().findViewById(R.id.my_user_name)).getText().toString());
        });
    }

    @Test
    public void aNumberThatHasAnAccountGetsNoCode() throws Exception {
        String phone = account("secret1");
        ARouter.getInstance().build("/login/UserRegisterActivity").navigation(RuntimeEnvironment.getApplication());
        UserRegisterActivity first = Robolectric.buildActivity(UserRegisterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        type(first, R.id.login_et_register1_phone, phone);
        click(first, R.id.login_btn_register1_getcode);
        // The expected text is a literal, not a string resource, so a change to that message
        // breaks this check.
        awaitToast("There is an account with this number already");
    }
}
