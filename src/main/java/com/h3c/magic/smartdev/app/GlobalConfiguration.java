/*
 * Supplies this module's hooks to the framework's configuration. Only injectAppLifecycle does
 * work, adding an AppLifecyclesImpl so its onCreate runs at application start. The other hooks
 * leave their builder and lists unchanged.
 */
package com.h3c.magic.smartdev.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 这里是全局配置信息
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * No global options are set; the builder is left untouched.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // 这里是存放FragmentLifecycleCallbacks的，FragmentLifecycleCallbacks可以监控应用内所有Fragment的生命周期
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // 这里是存放ActivityLifecycleCallbacks的，ActivityLifecycleCallbacks可以监控应用内所有Activity的生命周期
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // 这里是存放AppLifecycles的，AppLifecycles可以监控应用内Application的生命周期
        lifecycles.add(new AppLifecyclesImpl());
    }
}
