/*
 * Binds the success screen's views. The constructor looks up the device list and the count text
 * and stores them on the activity. It also attaches click handlers: the back control and the
 * success button call back(), and the header action calls backToMain(). unbind undoes all of this
 * and may run only once.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class DoorlockAddSucActivity_ViewBinding implements Unbinder {
    private DoorlockAddSucActivity target;

    private View backView;

    private View sucButtonView;

    private View headerRightView;

    @UiThread
    public DoorlockAddSucActivity_ViewBinding(final DoorlockAddSucActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has another type; the quoted
        // text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_addsuc_devs, "field 'recyclerView'", RecyclerView.class);
        target.mTvSucsize = Utils.findRequiredViewAsType(source, R.id.addsuc_tv_suc_num, "field 'mTvSucsize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // Debouncing listeners drop clicks that arrive right after an earlier one, so a double tap
        // runs back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.addsuc_btn_suc, "method 'back'");
        sucButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right, "method 'backToMain'");
        headerRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backToMain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorlockAddSucActivity target = this.target;
        if (target == null) {
            // A second unbind fails here rather than touching views that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above catches any later call.
        this.target = null;

        target.recyclerView = null;
        target.mTvSucsize = null;

        // Removing the listeners stops these views from holding references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        sucButtonView.setOnClickListener(null);
        sucButtonView = null;
        headerRightView.setOnClickListener(null);
        headerRightView = null;
    }
}
