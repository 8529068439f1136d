/*
 * Applies shared setup to each activity through the application lifecycle callbacks. On create it
 * paints the status bar white and switches it to light mode. On the first start it wires the
 * common toolbar, title and back views, which it finds by resource name. A boolean intent extra
 * marks that this wiring is done, so later starts of the same activity skip it, and the extra is
 * removed on destroy. The remaining callbacks only log.
 */
package com.h3c.magic.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.utils.ArmsUtils;

import timber.log.Timber;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d(activity + " - onActivityCreated");
        StatusBarUtil.setStatusBarColor(activity, Color.WHITE);
        StatusBarUtil.setStatusBarLightMode(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d(activity + " - onActivityDestroyed");
        // Clears the marker that onActivityStarted set, so the intent no longer carries it once
        // the activity is gone.
        activity.getIntent().removeExtra("isInitToolbar");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d(activity + " - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d(activity + " - onActivityStarted");
        //如果intent包含 isInitToolbar = true 则不执行下列方法
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            //这里全局给Activity设置toolbar、toolbar_title、toolbar_back
            activity.getIntent().putExtra("isInitToolbar", true);
            //给每个Activity 配置ToolBar,这里配置的是ToolBar
            if (ArmsUtils.findViewByName(activity.getApplicationContext(),
                    activity, "public_toolbar") != null) {
                // AppCompat activities take the androidx Toolbar as their support action bar.
                // Other activities use the platform Toolbar on Lollipop and later; below Lollipop
                // the toolbar is not installed as an action bar. In both cases the built-in title
                // is hidden, and the title view below shows the activity title instead.
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) ArmsUtils.findViewByName(
                            activity.getApplicationContext(), activity, "public_toolbar"));
                    ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.setActionBar((android.widget.Toolbar) ArmsUtils.findViewByName(
                            activity.getApplicationContext(), activity, "public_toolbar"));
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            // A lookup by name returns null when the layout has no such view, so activities
            // without these views are left untouched.
            if (ArmsUtils.findViewByName(activity.getApplicationContext(),
                    activity, "public_toolbar_title") != null) {
                ((TextView)ArmsUtils.findViewByName(activity.getApplicationContext(),
                        activity, "public_toolbar_title")).setText(activity.getTitle());
            }
            if (ArmsUtils.findViewByName(activity.getApplicationContext(),
                    activity, "public_toolbar_back") != null) {
                // The back view runs the activity's normal back handling, the same as the system
                // back key.
                ArmsUtils.findViewByName(activity.getApplicationContext(),
                        activity, "public_toolbar_back").setOnClickListener(view -> {
                            activity.onBackPressed();
                        });
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d(activity + " - onActivityStopped");
    }

}
