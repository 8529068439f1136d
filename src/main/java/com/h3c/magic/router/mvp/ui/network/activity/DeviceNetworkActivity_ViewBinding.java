/*
 * Binds DeviceNetworkActivity's port container, port list and LAN entry, and routes taps on the
 * LAN and internet setup entries to its onClick through debouncing listeners. The internet entry
 * has no activity field; it is kept in netSetView only so unbind can detach its listener. unbind
 * nulls the fields, removes both listeners and throws if called twice.
 */
package com.h3c.magic.router.mvp.ui.network.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DeviceNetworkActivity_ViewBinding implements Unbinder {
    private DeviceNetworkActivity target;
    private View lanSetView;
    private View netSetView;

    @UiThread
    public DeviceNetworkActivity_ViewBinding(final DeviceNetworkActivity target, final View source) {
        this.target = target;
        // Bound as a plain View, so only its presence is checked, not its type.
        target.rlPort = Utils.findRequiredView(source, R.id.rl_port, "field 'rlPort'");
        target.rvPort = Utils.findRequiredViewAsType(source, R.id.rv_port, "field 'rvPort'", RecyclerView.class);
        // The same view becomes the lanSet field and the LAN click source, and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_lan_set, "field 'lanSet' and method 'onClick'");
        target.lanSet = view;
        this.lanSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // Passes the tapped view on, so onClick can tell the two entries apart by id.
                target.onClick(v);
            }
        });
        // Looked up only for its click; the activity keeps no reference to it.
        View view1 = Utils.findRequiredView(source, R.id.ll_net_set, "method 'onClick'");
        this.netSetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceNetworkActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlPort = null;
        target.rvPort = null;
        target.lanSet = null;
        this.lanSetView.setOnClickListener(null);
        this.lanSetView = null;
        this.netSetView.setOnClickListener(null);
        this.netSetView = null;
    }
}
