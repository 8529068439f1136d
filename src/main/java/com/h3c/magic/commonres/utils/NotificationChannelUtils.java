/*
 * Registers a high-importance notification channel with id "system_channel", whose visible name
 * comes from the sys_notify string. Nothing is registered below Android 8.0 (API 26), where
 * channels do not exist.
 */
package com.h3c.magic.commonres.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.h3c.magic.commonres.R;

public class NotificationChannelUtils {

    private static final String CHANNEL_ID_SYS = "system_channel";

    public static void ensureSystemChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.sys_notify);
            createChannel(context, CHANNEL_ID_SYS, channelName, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * This method has no version check of its own, so direct callers must already be on API 26 or
     * later. Registering an id that already exists does not create a second channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String id,  String name, int importance) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
    }
}
