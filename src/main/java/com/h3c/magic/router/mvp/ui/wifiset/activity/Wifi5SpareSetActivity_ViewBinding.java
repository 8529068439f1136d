/*
 * Binds Wifi5SpareSetActivity's four view fields to views under a given root and clears them
 * again. The constructor looks up each id as a required view of the stated type. unbind nulls
 * those fields and drops the stored target.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class Wifi5SpareSetActivity_ViewBinding implements Unbinder {
    private Wifi5SpareSetActivity target;

    @UiThread
    public Wifi5SpareSetActivity_ViewBinding(Wifi5SpareSetActivity target, View source) {
        this.target = target;

        // The quoted field name is the label the lookup uses when it reports a missing view or a
        // view of the wrong type.
        target.siSpareWifi5 = Utils.findRequiredViewAsType(source, R.id.si_spare_wifi5_set, "field 'siSpareWifi5'", SelectItemWifi.class);
        target.ssid24 = Utils.findRequiredViewAsType(source, R.id.tv_wifi5_24_ssid, "field 'ssid24'", TextView.class);
        target.ssid5 = Utils.findRequiredViewAsType(source, R.id.tv_wifi5_5_ssid, "field 'ssid5'", TextView.class);
        target.ssidLl = Utils.findRequiredViewAsType(source, R.id.ll_wifi5_ssid, "field 'ssidLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wifi5SpareSetActivity target = this.target;
        if (target == null) {
            // A second unbind finds the target already null and fails here, so each binding can be
            // released only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.siSpareWifi5 = null;
        target.ssid24 = null;
        target.ssid5 = null;
        target.ssidLl = null;
    }
}
