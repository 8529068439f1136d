/*
 * Connects a TestAct to the views under a given root. It looks up the pager, the indicator and two
 * SelectItems by id, stores them in the activity's fields, and sets debounced click listeners on
 * four rows that call the activity's handlers. unbind reverses this once: it clears those fields
 * and listeners and drops its own reference to the activity.
 */
package com.h3c.magic.router.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;

public class TestAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TestAct target;

  /**
   * The clicked views are kept so unbind can remove their listeners. si3 and si4 are held only
   * here, because TestAct has no fields for them.
   */
  private View si1View;

  private View si2View;

  private View si3View;

  private View si4View;

  @UiThread
  public TestAct_ViewBinding(final TestAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // field description goes into the message.
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", IndicatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.si1, "field 'si1' and method 's'");
    target.si1 = Utils.castView(view, R.id.si1, "field 'si1'", SelectItem.class);
    si1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGuideActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.si2, "field 'si2' and method 'c'");
    target.si2 = Utils.castView(view, R.id.si2, "field 'si2'", SelectItem.class);
    si2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSi2Click();
      }
    });
    // si3 only needs a listener, so its view is found but not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.si3, "method 's3'");
    si3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSi3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.si4, "method 's4'");
    si4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSystemStatusActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAct target = this.target;
    // A second unbind call fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorLayout = null;
    target.viewPager = null;
    target.si1 = null;
    target.si2 = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep it reachable.
    si1View.setOnClickListener(null);
    si1View = null;
    si2View.setOnClickListener(null);
    si2View = null;
    si3View.setOnClickListener(null);
    si3View = null;
    si4View.setOnClickListener(null);
    si4View = null;
  }
}
