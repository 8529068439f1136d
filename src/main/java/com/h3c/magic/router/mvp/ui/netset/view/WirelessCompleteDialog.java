/*
 * Modal completion dialog that shows an optional title and one OK control. The OK control
 * dismisses the dialog and finishes the activity that created it. Back presses and outside touches
 * cannot cancel it, so the OK control is the only exit this code provides.
 */
package com.h3c.magic.router.mvp.ui.netset.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

public class WirelessCompleteDialog extends Dialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_ok)
    LinearLayout llOk;

    public WirelessCompleteDialog(FragmentActivity activity, String title) {
        super(activity, R.style.custom_dialog);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.router_layout_repeater_complete, null);
        setContentView(inflate);
        // Binding has to happen before the title is set, because tvTitle is only assigned by this
        // bind call.
        ButterKnife.bind(this, inflate);

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WirelessCompleteDialog.this.dismiss();
                // The passed activity is finished right after the dialog closes.
                activity.finish();
            }
        });
    }
}
