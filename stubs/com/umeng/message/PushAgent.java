// Stand-in for the Umeng push service's agent (com.umeng.message in com.umeng.umsdk:push): the push
// service is an outside service that can't be reached here. Registering answers at once that the
// service is not available; the handlers and settings the app gives are kept, one agent per
// Application, as the served one keeps them.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    /** The served common library takes a push SDK from 6.2.0 on by this field; else it toasts that they don't match. */
    private static boolean isZyb;

    private static PushAgent instance;

    private final Context application;
    private String resourcePackageName;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private int displayNotificationNumber;
    private int muteDurationSeconds;

    private PushAgent(Context application) {
        this.application = application;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new PushAgent(application);
        }
        return instance;
    }

    /** Answers onFailure at once: no device token can be had without the push service. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "The push service is not available");
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /** The handler a tap on a pushed notification goes to. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setDisplayNotificationNumber(int displayNotificationNumber) {
        this.displayNotificationNumber = displayNotificationNumber;
    }

    public void setMuteDurationSeconds(int muteDurationSeconds) {
        this.muteDurationSeconds = muteDurationSeconds;
    }
}
