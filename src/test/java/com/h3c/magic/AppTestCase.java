package com.h3c.magic;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new Application (the manifest's, with its
 * ConfigModules) for every test, while static state lives on in the test process. ARouter keeps the
 * first Application it was given and the providers made with it, so after each test it is set back
 * to "not initialised" (before each test class too, for tests of other bases that ran before): the
 * next Application's start initialises it again, as an app start does.
 * OkDownload's instance, which an app start sets once, is dropped too, and after each test the event
 * bus is emptied, so that no subscriber or sticky event of one test reaches the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The process's own handler of uncaught exceptions, before an app start hands them to Bugly. */
    private static final Thread.UncaughtExceptionHandler UNCAUGHT = Thread.getDefaultUncaughtExceptionHandler();

    @BeforeClass
    public static void resetBeforeClass() throws Exception {
        reset();
    }

    @After
    public void resetAfterTest() throws Exception {
        reset();
        for (String name : new String[]{"subscriptions", "stickyEvents"}) {
            Field field = EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(EventBus.getDefault());
            if (value instanceof Map) ((Map<?, ?>) value).clear(); else ((Collection<?>) value).clear();
        }
    }

    private static void reset() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Field download = Class.forName("com.liulishuo.okdownload.OkDownload").getDeclaredField("singleton");
        download.setAccessible(true);
        download.set(null, null);
        // Bugly, started when the user agrees, ends the process on an uncaught exception
        Thread.setDefaultUncaughtExceptionHandler(UNCAUGHT);
        restartLogin();
    }

    /** login: a new cache of the signed-in user and devices; the database of the last start is closed, as at an app's end. */
    protected static void restartLogin() throws Exception {
        Field cache = Class.forName("com.h3c.magic.login.component.service.LoginCacheMem$LoginInstance").getDeclaredField("INSTANCE");
        cache.setAccessible(true);
        Constructor<?> fresh = Class.forName("com.h3c.magic.login.component.service.LoginCacheMem").getDeclaredConstructor();
        fresh.setAccessible(true);
        cache.set(null, fresh.newInstance());
        Field database = Class.forName("com.h3c.magic.login.app.LoginDatabase").getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) database.getType().getMethod("close").invoke(database.get(null));
        database.set(null, null);
    }
}
