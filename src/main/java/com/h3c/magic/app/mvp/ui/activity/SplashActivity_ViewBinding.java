/*
 * Binds SplashActivity's views from its layout: the constructor looks up the ad background and
 * countdown views, assigns them to the activity's fields and routes clicks on the background to
 * onClickAd, and unbind reverses this.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.RoundCountdownView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View adView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        //广告页
        view = Utils.findRequiredView(source, R.id.splash_bg, "field 'ivBg' and method 'onClickAd'");
        target.ivBg = Utils.castView(view, R.id.splash_bg, "field 'ivBg'", ImageView.class);
        // Kept so unbind can detach the click listener after the activity's field is cleared.
        adView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
        // activity's own adClicking guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAd(view);
            }
        });


        //倒计时
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", RoundCountdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.countdownView = null;

        adView.setOnClickListener(null);
        adView = null;
    }
}
