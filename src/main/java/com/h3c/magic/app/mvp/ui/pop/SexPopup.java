/*
 * A full-width popup, built in code, with one centred row per sex, man first and then woman.
 * Tapping a row closes the popup and passes that row's localized text, not a code, to the listener
 * set through setListener. With no listener set, a tap only closes the popup.
 */
package com.h3c.magic.app.mvp.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.utils.Utils;

/**
 * Choice of the user's sex on the account page; the chosen word goes to the listener.
 */
public class SexPopup extends PopupWindow {

    private SetSexListener listener;

    public SexPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A padding of 14 dp is converted to pixels once and used on all four sides of every row.
        int padding = (int) Utils.dp2px(activity, 14);
        for (int res : new int[]{R.string.man, R.string.woman}) {
            // This final copy is captured by the click lambda, so each row reports its own word.
            final String sex = activity.getString(res);
            TextView item = new TextView(activity);
            item.setText(sex);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSexSelected(sex);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable popup takes the key events while it is shown, so the Back key dismisses it.
        setFocusable(true);
    }

    public void setListener(SetSexListener listener) {
        this.listener = listener;
    }

    public interface SetSexListener {
        void onSexSelected(String sex);
    }
}
