package com.h3c.magic.login.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * 全局生命周期
 *
 */

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Setup is skipped in the LeakCanary analyzer process, so the database is opened only in
        // the app's own process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        //初始化数据库
        LoginDatabase.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
