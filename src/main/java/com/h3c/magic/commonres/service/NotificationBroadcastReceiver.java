/*
 * Declares a deprecated broadcast receiver whose onReceive ignores every broadcast it gets.
 */
package com.h3c.magic.commonres.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Description: 消息栏广播接收器</p>
 */
@Deprecated
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
