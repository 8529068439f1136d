package com.h3c.magic.commonsdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.utils.ProductUtil;

import java.util.UUID;

/**
 * Helpers shared by the modules: dp/px, navigation by route path, the copy action of a text row,
 * the product name and picture of a device.
 */
public class Utils {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * @return the size multiplied by the user's font scale
     */
    public static float getScaledSize(Context context, float size) {
        return size * context.getResources().getConfiguration().fontScale;
    }

    /**
     * Opens the screen registered under the ARouter path.
     */
    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * Supplies the text the copy action puts on the clipboard, read when the view is clicked.
     */
    public interface CopyTextGetter {
        String getText(View view);
    }

    /**
     * A click on the view copies the getter's text to the clipboard and shows the message.
     */
    public static void bindCopyAction(View view, String message, CopyTextGetter getter) {
        view.setOnClickListener(v -> {
            String text = getter.getText(v);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(v.getContext(), message, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The Android id of the phone, or a random id where the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

    public static String getProductName(Context context, String pdtNumber, String pdtSeriesId, boolean white) {
        return ProductUtil.getProductionType(pdtNumber, pdtSeriesId).getProductName();
    }

    public static String getProductName(Context context, int pdtNumber, int pdtSeriesId, boolean white) {
        return getProductName(context, String.valueOf(pdtNumber), String.valueOf(pdtSeriesId), white);
    }

    /**
     * The product's icon in the app's drawables; white: the white icon drawn on dark pages.
     */
    public static int getDeviceIconRes(Context context, int pdtNumber, int pdtSeriesId, boolean white) {
        String number = String.valueOf(pdtNumber);
        String series = String.valueOf(pdtSeriesId);
        return white ? ProductUtil.getDevRouterIconRes(number, series) : ProductUtil.getRouterIconRes(number, series);
    }

    /**
     * The product's picture as a URI the image loader takes (the app's own drawable).
     */
    public static String getDeviceImageUrl(Context context, String pdtNumber, String pdtSeriesId, boolean white) {
        int number;
        int series;
        try {
            number = Integer.parseInt(pdtNumber);
            series = Integer.parseInt(pdtSeriesId);
        } catch (NumberFormatException e) {
            number = 0;
            series = 0;
        }
        return getDeviceImageUrl(context, number, series, white);
    }

    public static String getDeviceImageUrl(Context context, int pdtNumber, int pdtSeriesId, boolean white) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + getDeviceIconRes(context, pdtNumber, pdtSeriesId, white);
    }

    /**
     * The picture of an access point by its model code: the app ships none, so there is none and
     * the callers show their default icon.
     */
    public static String getDeviceImageUrl(Context context, String apModel, boolean white) {
        return null;
    }
}
