// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): small helpers
// for messages, resources, starting activities and reaching the app's AppComponent.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text with the application's context, for callers that hold none. */
    public static void makeText(String text) {
        makeText(BaseApplication.getContext(), text);
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /** The activity's view whose id resource has this name, or null. */
    public static View findViewByName(Context context, Activity activity, String viewName) {
        int id = context.getResources().getIdentifier(viewName, "id", context.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    public static void startActivity(Intent intent) {
        obtainAppComponentFromContext(BaseApplication.getContext()).appManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        obtainAppComponentFromContext(BaseApplication.getContext()).appManager().startActivity(activityClass);
    }

    /** Closes every activity and ends the process. */
    public static void exitApp() {
        obtainAppComponentFromContext(BaseApplication.getContext()).appManager().appExit();
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context == null");
        Context app = context.getApplicationContext();
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("Application does not extend " + BaseApplication.class.getName());
        }
        return ((BaseApplication) app).getAppComponent();
    }
}
