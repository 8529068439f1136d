/*
 * Binds the activity's annotated fields to views found by ID in the source view and connects
 * clicks to its methods. Both the search icon and the cancel text call toggleSearchBar, which
 * chooses open or close from the bar's visibility. The start button calls startSpeed, and the back
 * button calls back. unbind nulls every bound field and detaches each listener, and a second
 * unbind throws.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class ChinaGboostListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ChinaGboostListActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners; header_back is stored
     * only here, because the activity has no field for it.
     */
    private View viewHeaderRight;
    private View viewCancelSearch;
    private View viewStartSpeed;
    private View viewHeaderBack;

    @UiThread
    public ChinaGboostListActivity_ViewBinding(final ChinaGboostListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.header_right, "field 'tvSearch' and method 'toggleSearchBar'");
        target.tvSearch = Utils.castView(view, R.id.header_right, "field 'tvSearch'", ImageView.class);
        viewHeaderRight = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap cannot
        // start two reveal animations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleSearchBar();
            }
        });
        target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearchParent'", LinearLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        // The cancel text is bound to the same toggle as the search icon, so it closes the bar
        // when it is open.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'toggleSearchBar'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        viewCancelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleSearchBar();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_speed, "field 'tvStartSpeed' and method 'startSpeed'");
        target.tvStartSpeed = Utils.castView(view, R.id.tv_start_speed, "field 'tvStartSpeed'", Button.class);
        viewStartSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startSpeed();
            }
        });
        // The empty view stays a plain View because the activity only sets its visibility, tag and
        // click listener.
        target.emptyView = Utils.findRequiredView(source, R.id.gboost_empty, "field 'emptyView'");
        target.emptyText1 = Utils.findRequiredViewAsType(source, R.id.gboost_empty_tv1, "field 'emptyText1'", TextView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.gboost_empty_iv, "field 'emptyImage'", ImageView.class);
        // Only a click handler is bound here, with no field assignment.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChinaGboostListActivity target = this.target;
        // Calling unbind twice fails here instead of dereferencing the cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.llSearchParent = null;
        target.edSearch = null;
        target.tvCancelSearch = null;
        target.recyclerView = null;
        target.tvStartSpeed = null;
        target.emptyView = null;
        target.emptyText1 = null;
        target.emptyImage = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it alive.
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;
        viewCancelSearch.setOnClickListener(null);
        viewCancelSearch = null;
        viewStartSpeed.setOnClickListener(null);
        viewStartSpeed = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
