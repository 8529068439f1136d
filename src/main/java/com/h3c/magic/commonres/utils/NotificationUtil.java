/*
 * Works out the text colour the system uses in notifications, so callers can tell whether
 * notification text is light or dark. It builds an empty notification, inflates its standard
 * content layout and reads the title's colour. If that fails, it scans the layout's TextViews, and
 * the result is then judged by its distance from black.
 */
package com.h3c.magic.commonres.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.LinkedList;

public class NotificationUtil {

    /**
     * 获取系统通知默认字体颜色
     */
    public static int getNotificationTextColor(Context context)
    {
        //首先尝试根据模版id获取
        ViewGroup testView = null;
        try
        {
            RemoteViews contentView = new NotificationCompat.Builder(context).build().contentView;
            // NotificationCompat may build with no contentView. On API 24 and later the platform
            // builder can create one; on older versions a null here throws below and lands in the
            // catch.
            if (contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                contentView = new Notification.Builder(context).createContentView();
            }
            int titleId = contentView.getLayoutId();
            testView = (ViewGroup) LayoutInflater.from(context).inflate(titleId, null, false);
            if (testView.findViewById(android.R.id.title) != null)
            {
                TextView titleText = testView.findViewById(android.R.id.title);
                return titleText.getCurrentTextColor();
            }
        }
        catch (Exception e)
        {
            //失败时改为遍历view获取
        }

        // Reached when inflation failed before testView was set, which returns 0, or when the
        // layout has no android.R.id.title view.
        return findTextColorInViews(testView);
    }

    /**
     * 判断当前样式是否是深色
     * @return	true	为浅色  false为深色
     */
    public static boolean isNotificationTextLight(Context context){
        int color = getNotificationTextColor(context);
        // Example: a returned 0 becomes opaque black, at distance 0, so the text counts as dark
        // and this returns false.
        return !isColorSimilar(Color.BLACK, color);
    }

    private static boolean isColorSimilar(int color1, int color2) {
        color1 = color1 | 0xFF000000;
        color2 = color2 | 0xFF000000;

        int diffRed = Color.red(color1) - Color.red(color2);
        int diffGreen = Color.green(color1) - Color.green(color2);
        int diffBlue = Color.blue(color1) - Color.blue(color2);

        // Euclidean RGB distance with alpha forced to full and a threshold of 180. Black against
        // 0x666666 is about 176.7 (similar); against 0x808080 it is about 221.7 (not similar).
        return Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue) < 180;
    }

    /**
     * 通过遍历view获取文字颜色
     */
    private static int findTextColorInViews(ViewGroup testView)
    {
        LinkedList<ViewGroup> viewList = new LinkedList<ViewGroup>();
        int resultColor = 0;

        if (testView == null)
        {
            return resultColor;
        }

        viewList.add(testView);
        // Breadth-first: nested ViewGroups are appended at the tail, and the head is removed after
        // its children are scanned.
        while (viewList.size() > 0)
        {
            ViewGroup viewGroup = viewList.getFirst();
            for (int index = 0; index < viewGroup.getChildCount(); index++)
            {
                if (viewGroup.getChildAt(index) instanceof ViewGroup)
                {
                    viewList.add((ViewGroup) viewGroup.getChildAt(index));
                }
                else if (viewGroup.getChildAt(index) instanceof TextView)
                {
                    // -1 is opaque white as an ARGB int, and such colours are skipped; among the
                    // rest, the last TextView visited wins, not the first.
                    if (((TextView) viewGroup.getChildAt(index)).getCurrentTextColor() != -1)
                    {
                        resultColor = ((TextView) viewGroup.getChildAt(index)).getCurrentTextColor();
                    }
                }

            }
            viewList.remove(viewGroup);
        }
        return resultColor;
    }
}
