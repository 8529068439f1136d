/*
 * Links a WifiChainSelectDialog to its inflated view by assigning the LoopView field and sending
 * tv_ok clicks to ok(). The unbind method reverses both, and a second unbind throws.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.router.R;

public class WifiChainSelectDialog_ViewBinding implements Unbinder{
    private WifiChainSelectDialog target;
    private View tvOkView;

    @UiThread
    public WifiChainSelectDialog_ViewBinding(WifiChainSelectDialog target, View source){
        // Kept until unbind; a null value afterwards marks the binding as cleared.
        this.target = target;

        View view;
        // Fails with the quoted field name if channel_loopview is absent or is not a LoopView.
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.channel_loopview, "field 'numberPicker'", LoopView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
        tvOkView = view;
        // Clicks that arrive in quick succession are debounced, so ok runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ok();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind(){
        WifiChainSelectDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberPicker = null;

        // Detaching the listener drops its captured reference to the dialog.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
