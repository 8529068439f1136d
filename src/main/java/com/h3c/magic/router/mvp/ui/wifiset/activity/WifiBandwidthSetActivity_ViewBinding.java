/*
 * Binds WifiBandwidthSetActivity's title text, save icon and bandwidth list from the inflated
 * layout. It wires the save and back icons to the activity's onClickSave and onClickBack through
 * debouncing click listeners. Every lookup is required and throws if its id is missing, so the
 * constructor needs a source view that already holds the layout. unbind reverses the work once,
 * clearing the three fields and both listeners.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiBandwidthSetActivity_ViewBinding implements Unbinder {
    private WifiBandwidthSetActivity target;

    private View saveView;

    private View backView;

    @UiThread
    public WifiBandwidthSetActivity_ViewBinding(final WifiBandwidthSetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the ivSave field and the click handler. The raw view is kept in
        // saveView so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'onClickSave'");
        target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bandwidth_rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiBandwidthSetActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSave = null;
        target.recyclerView = null;

        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
