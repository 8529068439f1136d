/*
 * An UmengNotifyClickActivity subclass that injects MessageClickDo and shows a plain layout when
 * created. In onMessage it reads the intent's "body" extra, uses setTopApp to bring forward or
 * count an existing task of the app, and passes the body and that result to clickdo. It finishes
 * itself only when setTopApp returns true.
 */
package com.h3c.magic.message.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.h3c.magic.message.R;
import com.h3c.magic.message.app.click.DaggerMessageClickComponent;
import com.h3c.magic.message.app.click.MessageClickDo;
import com.jess.arms.utils.DeviceUtils;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.List;

import javax.inject.Inject;

public class MipushActivity extends UmengNotifyClickActivity {
    @Inject
    MessageClickDo messageClickDo;

    /**
     * Returns true when a task of this package is found among up to 100 running tasks. If
     * DeviceUtils.isAppForeground returns false, that task is also moved to the front. Otherwise it only counts
     * when it holds more than one activity, so a task holding a single activity gives false.
     */
    public static boolean setTopApp(Context ctx) {
        boolean isTop = false;
        if (!DeviceUtils.isAppForeground(ctx)) {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info != null && info.topActivity != null && info.topActivity.getPackageName().equals(ctx.getPackageName())) {
                    isTop = true;
                    am.moveTaskToFront(info.id, 0);
                    break;
                }
            }
        } else {
            // In the foreground branch nothing is moved; the matching task is only inspected for
            // its activity count.
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info != null && info.topActivity != null && info.topActivity.getPackageName().equals(ctx.getPackageName())) {
                    isTop = true;
                    // A matching task with numActivities 1 yields false, and one with 3 yields
                    // true; only the first match is checked.
                    if (info.numActivities <= 1) {
                        isTop = false;
                    }
                    break;
                }
            }
        }
        return isTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // messageClickDo is assigned only here, so it stays null until this call has run.
        DaggerMessageClickComponent.create().inject(this);
        setContentView(R.layout.message_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // getStringExtra returns null when the intent carries no "body" extra, and that null is
        // passed on as is.
        String body = intent.getStringExtra("body");

        boolean isTopApp = setTopApp(this);
        // The application context is passed rather than this activity, which finishes right after
        // when isTopApp is true.
        messageClickDo.clickdo(getApplication(), body,isTopApp);
        // When setTopApp returns false, the activity stays open.
        if (isTopApp) {
            finish();
        }
    }

}
