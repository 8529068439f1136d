package com.h3c.magic.commonres.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.h3c.magic.commonres.R;

import java.util.List;

/**
 * App-wide helpers: device pictures, the storage app of the memory routers, checks of serial
 * numbers and MAC addresses, the status bar height.
 */
public class AppUtil {

    /**
     * Shows the picture at url; if it cannot be had, the one at secondUrl; else the default drawable.
     */
    public static void loadImageWithFallback(ImageView imageView, int defaultRes, String url, String secondUrl) {
        Glide.with(imageView)
                .load(url)
                .placeholder(defaultRes)
                .error(Glide.with(imageView).load(secondUrl).error(defaultRes).fallback(defaultRes))
                .into(imageView);
    }

    /**
     * The picture of a smart device by its type and model code.
     */
    public static void setDeviceImage(int deviceType, ImageView imageView, String deviceModel) {
        imageView.setImageResource(SmartDeviceUtil.getSmartDeviceIcon(deviceType,
                SmartDeviceUtil.getSwitchVersionType(deviceType, deviceModel)));
    }

    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the router (product number, series) is one with storage, M1 or M1 HD, whose files
     * the storage app shows.
     */
    public static boolean isMemoryDevice(String pdtNumber, String pdtSeriesId) {
        ProductionType type = ProductUtil.getProductionType(pdtNumber, pdtSeriesId);
        return type == ProductionType.PDT_TYPE_M1 || type == ProductionType.PDT_TYPE_M1_HD;
    }

    public static boolean isMemoryAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getString(R.string.memory_app_package), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the storage app, or opens its page in the app store when it is not installed.
     */
    public static void openMemoryApp(Context context) {
        String packageName = context.getString(R.string.memory_app_package);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app store on the phone
        }
    }

    /**
     * A serial number: letters and digits, with the model code starting "9801" at its third
     * character, e.g. "219801A0VG8000000000".
     */
    public static boolean isDeviceSn(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^[0-9A-Za-z]{2}9801[0-9A-Za-z]{4,}$");
    }

    /**
     * Six hex bytes, with or without ":" or "-" between them.
     */
    public static boolean isMacAddress(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^([0-9A-Fa-f]{2}[:-]?){5}[0-9A-Fa-f]{2}$");
    }
}
