// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the app's
// Application (named in the manifest); AppDelegate does its work.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private AppDelegate appDelegate;

    /** The running application. */
    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appDelegate = new AppDelegate(base);
        appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appDelegate.onTerminate(this);
    }

    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(appDelegate.getAppComponent(), "AppComponent is made in onCreate");
        return appDelegate.getAppComponent();
    }
}
