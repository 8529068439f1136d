/*
 * Binds TimingInternetActivity's views from the inflated source view. The constructor looks up the
 * title TextView and the RecyclerView into the activity's fields and routes taps on the back
 * header to clickBack through a debouncing listener. unbind undoes all of this once.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class TimingInternetActivity_ViewBinding implements Unbinder {

    private TimingInternetActivity target;

    private View headerBackView;

    @UiThread
    public TimingInternetActivity_ViewBinding(final TimingInternetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.timing_recycler, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and the description string names the method
        // it was meant for.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimingInternetActivity target = this.target;
        // The target is nulled first, so a second unbind call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;
        target.recyclerView = null;

        // Dropping the listener stops the back view from holding a reference to the activity.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
