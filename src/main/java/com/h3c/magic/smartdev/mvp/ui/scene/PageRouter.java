/*
 * Builds a FlutterBoost container intent on a new engine for the given URL and parameters and
 * starts it from any context.
 */
package com.h3c.magic.smartdev.mvp.ui.scene;

import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.Map;

/**
 * Opens the Flutter pages (scene list, logistics) in FlutterBoost's page container.
 */
public class PageRouter {

    public static boolean openPageByUrl(Context context, String url, Map params) {
        Intent intent = BoostFlutterActivity.withNewEngine().url(url).params(params).build(context);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
