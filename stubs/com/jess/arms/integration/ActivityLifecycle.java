// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): keeps the
// AppManager's activity stack and registers the ConfigModules' fragment callbacks on each
// FragmentActivity.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager appManager;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    public ActivityLifecycle(AppManager appManager, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.appManager = appManager;
        this.fragmentLifecycles = fragmentLifecycles;
    }

    /**
     * Unlike MVPArms, which also sets up an activity delegate for IActivity activities and
     * registers its own fragment callback, this stub only records the activity and registers the
     * ConfigModules' fragment callbacks.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appManager.addActivity(activity);
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (appManager.getCurrentActivity() == activity) {
            appManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appManager.removeActivity(activity);
    }
}
