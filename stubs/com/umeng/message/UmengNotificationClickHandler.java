// Stand-in for the Umeng push service's notification click handler (com.umeng.message in
// com.umeng.umsdk:push, an outside service that can't be reached here; see PushAgent): the app
// says what a tap on a pushed message does.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {

    public abstract void handleMessage(Context context, UMessage message);
}
