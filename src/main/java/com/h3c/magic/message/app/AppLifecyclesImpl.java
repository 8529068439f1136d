/*
 * An application lifecycle hook that, when the process is created, injects a MessageClickDo and
 * registers a notification click handler with the Umeng PushAgent. On each handled click, the
 * handler first tries to bring an existing task of this app to the front, then passes the message
 * and that outcome to MessageClickDo.clickdo. In the LeakCanary analyzer process the handler is
 * not registered.
 */
package com.h3c.magic.message.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.h3c.magic.message.app.click.DaggerMessageClickComponent;
import com.h3c.magic.message.app.click.MessageClickDo;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.DeviceUtils;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import javax.inject.Inject;

/**
 * 展示 App 的所有声明周期, 在 {@link GlobalConfiguration} 中配置
 */
public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * Looks through up to 100 running tasks for one whose top activity belongs to this package and
     * moves it to the front. Returns true when such a task is found, or whenever DeviceUtils.isAppForeground
     * returns true, in which case nothing is moved.
     */
    public static boolean bringAppToFront(Context ctx) {
        boolean isTop = false;
        if (!DeviceUtils.isAppForeground(ctx)) {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // The scan is capped at 100 tasks, and the break below means only the first matching
            // task is used.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info != null && info.topActivity != null && info.topActivity.getPackageName().equals(ctx.getPackageName())) {
                    isTop = true;
                    try {
                        am.moveTaskToFront(info.id, 0);
                    } catch (Exception e) {
                        // 移到前台失败时忽略
                    }
                    break;
                }
            }
        } else {
            isTop = true;
        }
        return isTop;
    }

    @Inject
    MessageClickDo messageClickDo;


    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Injection runs before the analyzer-process check, so messageClickDo is set in every
        // process, including the one that returns early.
        DaggerMessageClickComponent.create().inject(this);
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // LeakCanary 分析进程中不做初始化
            return;
        }

        UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                // Messages whose clickOrDismiss flag is false are ignored, so the app is not
                // brought forward for them.
                if(uMessage.clickOrDismiss){
                    // The result is computed before clickdo runs, so the click action receives
                    // whether an existing app task was found or the app was already in front.
                    boolean  isTopApp= bringAppToFront(context);
                    messageClickDo.clickdo(context, uMessage,isTopApp);
                }
            }
        };
        PushAgent.getInstance(application).setNotificationClickHandler(handler);

    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
