/*
 * Plugs app-wide hooks into the framework's configuration module. It sets nothing on the global
 * config builder, registers one application lifecycle handler and one fragment lifecycle callback,
 * and adds no activity callbacks. The fragment callback hands each destroyed fragment to
 * LeakCanary's RefWatcher so that fragments that stay in memory after being destroyed can be
 * reported.
 */
package com.h3c.magic.app.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //注册监听
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Requires a RefWatcher to be stored in the app component's extras under
                // RefWatcher's class name before any fragment is destroyed; the component is
                // reached through the fragment's activity.
                RefWatcher refWatcher = (RefWatcher) ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras()
                        .get(RefWatcher.class.getName());
                //监控Fragment
                refWatcher.watch(f);
            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
