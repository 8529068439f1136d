/*
 * Binds the add-device screen's tab indicator, pager and header-right container onto
 * RouterOrSmartAddActivity's fields. It attaches debounced listeners that call back, clickKey and
 * clickScan; only clickScan receives the clicked view. The three clickable views are stored so
 * that unbind can remove their listeners and drop the references. Construction must come before
 * unbind, and unbind works only once because it clears the target first and throws on a second
 * call.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.login.R;

public class RouterOrSmartAddActivity_ViewBinding implements Unbinder {
    private RouterOrSmartAddActivity target;

    private View backView;

    private View keyView;

    private View scanView;

    @UiThread
    public RouterOrSmartAddActivity_ViewBinding(final RouterOrSmartAddActivity target, View source) {
        this.target = target;

        View view;
        // Field names and view types must match the activity's @BindView declarations; a missing
        // or mistyped view fails here with the quoted field name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.il_scanadd_tab, "field 'tabLayout'", IndicatorLayout.class);
        target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scanadd_tab, "field 'homeViewPager'", ViewPager.class);
        target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_rl_scanadd_back, "method 'back'");
        backView = view;
        // The debouncing listener ignores a rapid second click, so a double tap does not call back
        // or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right_add_key, "method 'clickKey'");
        keyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickKey();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right_add_scan, "method 'clickScan'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickScan(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RouterOrSmartAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound view fields are null, so any code that touches them
        // after unbind would fail.
        target.tabLayout = null;
        target.homeViewPager = null;
        target.llHeaderRight = null;

        backView.setOnClickListener(null);
        backView = null;
        keyView.setOnClickListener(null);
        keyView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
