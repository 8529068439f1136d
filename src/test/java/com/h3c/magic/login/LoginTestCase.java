package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.commonres.dialog.WaitActivity;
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

    /** Types into the EditText with this id, or into the first one inside it (password and code views). */
    protected static void type(Activity activity, int id, String text) {
        edit(activity.findViewById(id)).setText(text);
    }

    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the page the activity opens next (passing over the wait page of its loading) and returns its intent. */
    protected static Intent opened(Activity from, Class<?> expected) throws Exception {
        await(() -> {
            Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
            if (next != null && WaitActivity.class.getName().equals(next.getComponent().getClassName())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A phone number no other test has used (the stand-ins keep their accounts while the JVM runs). */
    protected static String newPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** A cloud account made the way the register screens make it (check code sent by SMS, then register); its phone. */
    protected static String account(final String password) throws Exception {
        final String phone = newPhone();
        final AtomicReference<Object> reply = new AtomicReference<>();
        ServiceFactory.getUserService().checkDeviceState(phone, "register", callback(reply));
        await(() -> reply.get() != null);
        reply.set(null);
        ServiceFactory.getUserService().register(phone, password, phone, standIns.cloud.sentCheckCode(phone),
                "0", "", "android", callback(reply));
        await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), reply.get() instanceof CallResultEntity);
        return phone;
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
