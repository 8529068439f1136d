/*
 * Binds DoorlockAdd1Activity to its layout. The radar animation, result text, radar container and
 * retry button become fields, and the retry button, back and the header's right view get debounced
 * listeners that call retry, back and backToMain. Any missing view or wrong type makes the
 * constructor throw. unbind may run once: it clears those four fields, then removes and drops each
 * listener so the views no longer reference the activity.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class DoorlockAdd1Activity_ViewBinding implements Unbinder {
    private DoorlockAdd1Activity target;

    /**
     * Views holding a listener, kept so unbind can detach them.
     */
    private View viewRetry;
    private View viewBack;
    private View viewHeaderRight;

    @UiThread
    public DoorlockAdd1Activity_ViewBinding(final DoorlockAdd1Activity target, View source) {
        this.target = target;

        View view;
        target.mLavRadar = Utils.findRequiredViewAsType(source, R.id.lav_add_radar, "field 'mLavRadar'", LottieAnimationView.class);
        target.mTvAddSuccess = Utils.findRequiredViewAsType(source, R.id.tv_added_success, "field 'mTvAddSuccess'", TextView.class);
        target.mRlRadar = Utils.findRequiredViewAsType(source, R.id.rl_radar, "field 'mRlRadar'", RelativeLayout.class);
        // The retry button is found once as a View, so one instance serves as both mBtnRetry and
        // click target; setRetryEnabled later toggles whether it is clickable.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'retry'");
        target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry();
            }
        });
        // back and header_right have no field; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right, "method 'backToMain'");
        viewHeaderRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToMain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        DoorlockAdd1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLavRadar = null;
        target.mTvAddSuccess = null;
        target.mRlRadar = null;
        target.mBtnRetry = null;

        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;
    }
}
