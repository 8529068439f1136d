// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the stack of
// the app's live activities (kept by ActivityLifecycle) and the one in the foreground.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.os.Process;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    /** the EventBus tag of the messages post() sends */
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    private final Application application;
    private final List<Activity> activityList = new ArrayList<>();
    private Activity currentActivity;

    public AppManager(Application application) {
        this.application = application;
    }

    /** Sends the message to the EventBus subscribers of APPMANAGER_MESSAGE. */
    public static void post(Message msg) {
        EventBus.getDefault().post(msg, APPMANAGER_MESSAGE);
    }

    /** A copy of the live activities, oldest first. */
    public List<Activity> getActivityList() {
        synchronized (activityList) {
            return new ArrayList<>(activityList);
        }
    }

    /** The activity in the foreground, or null while none is. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /** The newest live activity, or null. */
    public Activity getTopActivity() {
        synchronized (activityList) {
            return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Finishes every live activity of the class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    public void killAll() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : getActivityList()) {
            if (!excluded.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application, activityClass));
    }

    /** Starts the activity from the foreground one, or from the application in a new task. */
    public void startActivity(Intent intent) {
        Activity from = currentActivity != null ? currentActivity : getTopActivity();
        if (from == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            from.startActivity(intent);
        }
    }

    /** Finishes every activity and ends the process. */
    public void appExit() {
        killAll();
        Process.killProcess(Process.myPid());
    }
}
