package com.h3c.magic.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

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
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.utils.DataHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import standin.StandIns;

/**
 * The home screen: after a login, the start goes through the route /app/Main2Activity to its home tab,
 * which offers a newer app version from the cloud and downloads it.
 */
public class HomeScreenTest extends AppTestCase {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    private static int accounts;

    /** An account registered at the cloud stand-in, kept as the login module keeps the logged-in user. */
    private static void loggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "1390000000" + accounts++;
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

    }

    @Test
    public void afterALoginTheStartOpensTheHomeTab() throws Exception {
        loggedIn();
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

    @Test
    public void aNewerAppVersionAtTheCloudIsOfferedAndDownloaded() throws Exception {
        loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "a newer package".getBytes();
        StandIns.start().cloud.publishAppVersion("2.13", "fixes", apk);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);

        // the home screen checks the version through the UpgradeService provider
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        YesOrNoDialog2 offer = null;
        for (int i = 0; i < 100 && offer == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YesOrNoDialog2 && fragment.getView() != null) {
                    offer = (YesOrNoDialog2) fragment;
                }
            }
        }
        assertEquals(app.getString(R.string.find_new_version),
                ((TextView) offer.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_title)).getText().toString());
        offer.getView().findViewById(com.h3c.magic.commonres.R.id.dialog_ok).performClick();

        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(FileUtil.upgradeDir, "H3cMagic_2_13.apk").toPath()));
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
