/*
 * Binds Wifi6ModeSetActivity's single switch item to its required view under the given root, and
 * unbind clears that field and the stored target.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class Wifi6ModeSetActivity_ViewBinding implements Unbinder {
    private Wifi6ModeSetActivity target;

    @UiThread
    public Wifi6ModeSetActivity_ViewBinding(Wifi6ModeSetActivity target, View source) {
        this.target = target;

        target.siWifi6Mode = Utils.findRequiredViewAsType(source, R.id.si_wifi6_mode_set, "field 'siWifi6Mode'", SelectItemWifi.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wifi6ModeSetActivity target = this.target;
        // Once the bindings are cleared, the target is null, so calling unbind again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.siWifi6Mode = null;
    }
}
