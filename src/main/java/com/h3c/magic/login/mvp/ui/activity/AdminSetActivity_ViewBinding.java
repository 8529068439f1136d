/*
 * Binds AdminSetActivity's tab indicator, pager and back button to views found under a source
 * view, and undoes that in unbind. The constructor writes the activity's package-private fields
 * and attaches a debounced click listener that calls back(). unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.login.R;

public class AdminSetActivity_ViewBinding implements Unbinder {
  private AdminSetActivity target;

  private View backView;

  @UiThread
  public AdminSetActivity_ViewBinding(final AdminSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.il_adminset_tab, "field 'tabLayout'", IndicatorLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_adminset_tab, "field 'homeViewPager'", ViewPager.class);
    // The quoted method name is used only in the error message if the back view is missing.
    view = Utils.findRequiredView(source, R.id.login_rl_adminset_back, "method 'back'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so back() does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminSetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.homeViewPager = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
