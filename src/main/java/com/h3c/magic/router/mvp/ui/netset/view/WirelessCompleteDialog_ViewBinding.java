/*
 * Assigns WirelessCompleteDialog's title TextView and OK LinearLayout from a view hierarchy by id,
 * throwing if either is missing or has the wrong type. It attaches no click listener; the dialog
 * sets its own. unbind nulls both fields and may succeed only once.
 */
package com.h3c.magic.router.mvp.ui.netset.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WirelessCompleteDialog_ViewBinding implements Unbinder {
    private WirelessCompleteDialog target;

    @UiThread
    public WirelessCompleteDialog_ViewBinding(final WirelessCompleteDialog target, final View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'llOk'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WirelessCompleteDialog target = this.target;
        // The first call clears target, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.llOk = null;
    }
}
