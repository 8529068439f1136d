/*
 * Binds ShareAppActivity's title field and routes clicks on the back, circle and chat views to its
 * single onClick, which switches on the view id. unbind nulls the title, detaches the three
 * listeners, and throws if it is called twice.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
    private ShareAppActivity target;

    private View backView;

    private View circleView;

    private View webchatView;

    @UiThread
    public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        // These views have no activity field, so they are looked up only to attach listeners and
        // are held here for unbind.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
        backView = view;
        // All three listeners pass the clicked view on unchanged, so the id switch in onClick
        // decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_ll__circle, "method 'onClick'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_ll_webchat, "method 'onClick'");
        webchatView = view;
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
        ShareAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Detaching drops the listener objects that capture the activity.
        backView.setOnClickListener(null);
        backView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        webchatView.setOnClickListener(null);
        webchatView = null;
    }
}
