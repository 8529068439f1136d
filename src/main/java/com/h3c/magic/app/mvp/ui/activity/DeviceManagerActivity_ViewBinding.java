/*
 * Wires a DeviceManagerActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches click listeners that call
 * back into the activity; unbind reverses all of it. The five views that carry listeners are also
 * kept here so unbind can detach them. The constructor must run on the UI thread once the layout
 * exists, and unbind may be called only once per binding.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks this binding as already released.
     */
    private DeviceManagerActivity target;

    /**
     * Views with listeners are kept separately because some, like the back button, have no
     * matching field on the activity.
     */
    private View deleteView;

    private View editView;

    private View selectAllView;

    private View upgradeView;

    private View backView;

    @UiThread
    public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of a different type, makes this lookup throw, and the quoted
        // description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_btn, "field 'ivSelectAll'", ImageView.class);
        // The delete view is fetched once, untyped, so the same instance can both fill tvDelete
        // and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        // A debouncing listener ignores further clicks on any bound view until the main thread
        // runs its posted reset, so a double tap cannot call delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivEdit' and method 'toggleEditMode'");
        target.ivEdit = Utils.castView(view, R.id.header_save_iv, "field 'ivEdit'", ImageView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that the clicked view is an ImageView before passing it to
                // toggleEditMode, and throws on a mismatch instead of passing the wrong type.
                target.toggleEditMode(Utils.castParam(v, "doClick", 0, "toggleEditMode", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'selectAll'");
        target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'upgrade'");
        target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upgrade();
            }
        });
        // Back has no activity field, only a listener, so backView is its only reference here.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceManagerActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.llEdit = null;
        target.ivSelectAll = null;
        target.tvDelete = null;
        target.ivEdit = null;
        target.llSelectAll = null;
        target.tvUpgrade = null;

        // Removing the listeners drops the anonymous instances that capture the activity, so the
        // released views no longer reach it.
        deleteView.setOnClickListener(null);
        deleteView = null;
        editView.setOnClickListener(null);
        editView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
