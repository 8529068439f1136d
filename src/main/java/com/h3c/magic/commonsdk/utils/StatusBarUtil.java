/*
 * Sets the status bar's colour, its icon contrast, and whether content is drawn behind it, using
 * window flags and system UI visibility flags on the decor view. The light and dark methods flip
 * one bit and keep the other flags.
 */
package com.h3c.magic.commonsdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colour and icon style of the screens' status bar.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour, and the window paints the bar
        // colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setStatusBarLightMode(Activity activity) {
        // The light-status-bar flag exists from Android 6.0 (API 23); older versions keep their
        // icons unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Content is laid out behind the bar, and the transparent colour set next lets it show
        // through.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
