package com.h3c.magic.router.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {
    
    @Override
    public void onCreate(@NonNull Application application) {
        // Returns early in the LeakCanary analysis process, so any setup added to this method must
        // come after this check.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
    }
    
    @Override
    public void attachBaseContext(@NonNull Context base) {
    
    }
    
    @Override
    public void onTerminate(@NonNull Application application) {
    
    }
}
