/*
 * Binds WifiEncryptionSetActivity's title text, save icon and encryption list from the inflated
 * layout. It wires the save and back icons to onClickSave and onClickBack through debouncing click
 * listeners. Every lookup is required and throws if its id is missing, so the source view must
 * already hold the layout. unbind undoes the work once, nulling the three fields and removing both
 * listeners.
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

public class WifiEncryptionSetActivity_ViewBinding implements Unbinder {
    private WifiEncryptionSetActivity target;

    private View saveView;

    private View backView;

    @UiThread
    public WifiEncryptionSetActivity_ViewBinding(final WifiEncryptionSetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        // One lookup feeds both the ivSave field and the save handler. The view is kept in
        // saveView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'onClickSave'");
        target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.encryption_rv, "field 'recyclerView'", RecyclerView.class);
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
        WifiEncryptionSetActivity target = this.target;
        // Once cleared, target is null, so a repeated unbind throws instead of silently doing
        // nothing.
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
