package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandIns;

/** Login's tests: the stand-ins on loopback, waiting for the app's asynchronous answers, a signed-in account. */
public abstract class LoginTestCase extends AppTestCase {

    protected static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start();
    }

    /** Runs the main looper until the condition holds (the servers answer on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText edit = view instanceof PasswordEditLayout ? ((PasswordEditLayout) view).getEditText() : (EditText) view;
        edit.setText(text);
    }

    /** A cloud account made the way the register screens make it (check code sent by SMS, then register). */
    protected static void account(final String phone, final String password) throws Exception {
        final AtomicReference<Object> reply = new AtomicReference<>();
        ServiceFactory.getUserService().checkDeviceState(phone, "register", callback(reply));
        await(() -> reply.get() != null);
        reply.set(null);
        ServiceFactory.getUserService().register(phone, password, phone, standIns.cloud.sentCheckCode(phone),
                "0", "", "android", callback(reply));
        await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), reply.get() instanceof CallResultEntity);
    }

    /** The app's start with no stored account: SplashActivity (agreement accepted) opens the login page. */
    protected static UserLoginActivity loginPage() {
        DataHelper.setBooleanSF(RuntimeEnvironment.getApplication(), "KEY_USER_AGREEMENT_FLAG_V2", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
    }

    /** Signs in on the login page, as the user does; returns the page. */
    protected static UserLoginActivity signIn(String phone, String password) throws Exception {
        UserLoginActivity page = loginPage();
        type(page, R.id.login_et_login_phone, phone);
        type(page, R.id.login_pe_login_key, password);
        ((CheckBox) page.findViewById(R.id.login_cb_user_agreement)).setChecked(true);
        click(page, R.id.login_btn_login_login);
        return page;
    }

    private static ISDKCallBack callback(final AtomicReference<Object> reply) {
        return new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                reply.set(retCode);
            }

            @Override
            public void onSuccess(CallResultEntity result) {
                reply.set(result == null ? new CallResultEntity() : result);
            }
        };
    }
}
