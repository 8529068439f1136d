/*
 * Sets ManualConnectFragment's SSID text view and attaches the Wi-Fi settings button's click
 * handler from the inflated layout; unbind clears the field and detaches the handler.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class ManualConnectFragment_ViewBinding implements Unbinder {
    private ManualConnectFragment target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View wifiSetView;

    @UiThread
    public ManualConnectFragment_ViewBinding(final ManualConnectFragment target, View source) {
        this.target = target;

        target.mTvSsid = Utils.findRequiredViewAsType(source, R.id.route_tv_ssid_name, "field 'mTvSsid'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.router_btn_wifi_set, "method 'wifiSet'");
        wifiSetView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
        // main thread, so a quick double tap calls wifiSet once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wifiSet();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualConnectFragment target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSsid = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        wifiSetView.setOnClickListener(null);
        wifiSetView = null;
    }
}
