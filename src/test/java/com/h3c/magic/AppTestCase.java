package com.h3c.magic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new Application (the manifest's, with its
 * ConfigModules) for every test, while static state lives on in the test process. ARouter keeps the
 * first Application it was given and the providers made with it, so after each test it is set back
 * to "not initialised": the next Application's start initialises it again, as an app start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetRouter() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
