package com.h3c.magic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.ui.activity.MainActivity2;
import com.h3c.magic.app.mvp.ui.activity.SplashActivity;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.app.AppLifecyclesImpl;
import com.h3c.magic.login.app.LoginDatabase;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** What login keeps: the signed-in account and its router outlast a restart of the app; logging out forgets both. */
public class StoredLoginTest extends LoginTestCase {

    /** The serials of the routers in login's database (Room reads off the main thread only). */
    private static List<String> storedRouters() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> serials = new ArrayList<>();
            for (DeviceInfoEntity row : LoginDatabase.getInstance().getDeviceinfoDao().queryAll()) {
                serials.add(row.getGwSn());
            }
            return serials;
        }).get();
    }

    /** The page the app's start (SplashActivity, agreement accepted) goes on to. */
    private static String startPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** The app ends and starts again: login's state in memory is gone, its start opens the database. */
    private static void restart() throws Exception {
        restartLogin();
        new AppLifecyclesImpl().onCreate(RuntimeEnvironment.getApplication());
    }

    /** A signed-in account with its router, started again: the start signs in with it and stores the router's details. */
    private static void signedInWithRouter() throws Exception {
        signedIn();
        bindRouter();
        restart();
        assertEquals(MainActivity2.class.getName(), startPage());
        await(() -> storedRouters().contains(standIns.router.sn));
    }

    @Test
    public void theAccountAndItsRouterOutlastARestart() throws Exception {
        signedInWithRouter();
        restart();
        assertEquals(MainActivity2.class.getName(), startPage());
        assertTrue(storedRouters().contains(standIns.router.sn));
    }

    @Test
    public void loggingOutForgetsTheAccountAndItsRouter() throws Exception {
        signedInWithRouter();

        // the app's pages log out on a worker thread (the database refuses the main thread)
        UserInfoService users = ARouter.getInstance().navigation(UserInfoService.class);
        Executors.newSingleThreadExecutor().submit(users::logoutUser).get();
        assertTrue(storedRouters().isEmpty());
        restart();
        assertEquals(UserLoginActivity.class.getName(), startPage());
    }
}
