package com.h3c.magic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.AppTestCase;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/**
 * The home screen: after a login, the start goes through the route /app/Main2Activity to its home tab.
 */
public class HomeScreenTest extends AppTestCase {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void afterALoginTheStartOpensTheHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13900000001";
        call(callback -> ServiceFactory.getUserService().checkDeviceState(phone, "register", callback));
        String code = StandIns.start().cloud.sentCheckCode(phone);
        com.h3c.app.sdk.entity.UserLoginEntity account = (com.h3c.app.sdk.entity.UserLoginEntity) call(callback ->
                ServiceFactory.getUserService().register(phone, "secret1", phone, code, "1", "1", "1", callback));
        // the login state as the login module keeps it
        UserLoginEntity user = new UserLoginEntity();
        user.setUid(account.getUid());
        user.setUserId(account.getUserId());
        user.setUserSystemId(account.getUserSystemId());
        user.setAccessToken(account.getAccessToken());
        user.setPhone(phone);
        DataHelper.saveDeviceData(app, "last_user", user);
        DataHelper.setBooleanSF(app, "KEY_USER_AGREEMENT_FLAG_V2", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomePageFragment);
        assertTrue(shown.isVisible());
        assertTrue(main.findViewById(R.id.bottom_home_ll).isSelected());
    }

    private interface Call {
        void send(ISDKCallBack callback);
    }

    /** The result of one SDK call, waited for; a failure fails the test. */
    private static CallResultEntity call(Call call) throws InterruptedException {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        call.send(new ISDKCallBack() {
            @Override
            public void onSuccess(CallResultEntity result) {
                answers.add(result != null ? result : new CallResultEntity());
            }

            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                answers.add(retCode);
            }
        });
        Object answer = answers.poll(20, TimeUnit.SECONDS);
        if (!(answer instanceof CallResultEntity)) {
            throw new AssertionError("the cloud stand-in answered " + answer);
        }
        return (CallResultEntity) answer;
    }
}
