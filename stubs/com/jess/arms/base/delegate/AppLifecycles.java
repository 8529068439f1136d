// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): what a
// ConfigModule hooks into the Application's lifecycle.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
