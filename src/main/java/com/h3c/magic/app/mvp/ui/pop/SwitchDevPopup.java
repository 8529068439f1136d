package com.h3c.magic.app.mvp.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.h3c.magic.commonsdk.utils.Utils;

import java.util.List;

/**
 * Drop-down list of the user's routers on the home page. Tapping a router that can be reached
 * closes the list and confirms it; tapping one that cannot only reports the selection.
 */
public class SwitchDevPopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout listLayout;
    private SwtichDevCallBack callBack;

    public SwitchDevPopup(Activity activity) {
        super((int) Utils.dp2px(activity, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        setContentView(listLayout);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setCallBack(SwtichDevCallBack callBack) {
        this.callBack = callBack;
    }

    public <T> void setData(List<Bean<T>> beans) {
        listLayout.removeAllViews();
        int padding = (int) Utils.dp2px(activity, 12);
        for (final Bean<T> bean : beans) {
            TextView item = new TextView(activity);
            item.setText(bean.title);
            item.setTextColor(bean.dismissAfterSelect ? Color.BLACK : Color.GRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (bean.dismissAfterSelect) {
                    dismiss();
                    if (callBack != null) {
                        callBack.onDeviceConfirmed(bean.key);
                    }
                } else if (callBack != null) {
                    callBack.onDeviceSelected(bean.key);
                }
            });
            listLayout.addView(item);
        }
    }

    /**
     * One router of the list: its label, its key (the router's serial) and whether tapping it
     * confirms it (it can be reached) or only reports it.
     */
    public static class Bean<T> {
        public String title;
        public String key;
        public boolean dismissAfterSelect;
    }

    public interface SwtichDevCallBack {
        void onDeviceSelected(String deviceKey);

        void onDeviceConfirmed(String deviceKey);
    }
}
