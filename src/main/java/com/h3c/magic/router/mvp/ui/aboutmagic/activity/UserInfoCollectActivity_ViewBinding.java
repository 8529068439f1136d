/*
 * Wires the auth, service, device and download views of UserInfoCollectActivity to the activity's
 * single onClick handler, and undoes that wiring in unbind. The constructor looks up each view in
 * the source hierarchy and keeps a reference to it. It then installs a debouncing listener on each
 * view that forwards to target.onClick. unbind may be called only once; afterwards the target and
 * all four view references are null.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class UserInfoCollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UserInfoCollectActivity target;

    private View viewAuth;
    private View viewService;
    private View viewDevice;
    private View viewDownload;

    @UiThread
    public UserInfoCollectActivity_ViewBinding(final UserInfoCollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.user_info_auth, "method 'onClick'");
        viewAuth = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it; rapid repeat clicks are suppressed before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_service, "method 'onClick'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_device, "method 'onClick'");
        viewDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_download, "method 'onClick'");
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoCollectActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise dereference view fields that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops its captured target reference before the view field itself
        // is cleared.
        viewAuth.setOnClickListener(null);
        viewAuth = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewDevice.setOnClickListener(null);
        viewDevice = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
    }
}
