/*
 * Binds the game boost activity's views to its fields and wires its clicks. The domestic item, the
 * UU item without a switch and the boost-now row all call onGboostClick with the clicked view, and
 * the header back view calls back. Each listener is a DebouncingOnClickListener, which ButterKnife
 * uses to drop rapid repeat clicks. Views that carry listeners are kept in the fields below, so
 * unbind can detach the listeners as well as null the activity's fields.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.gboost.view.SelectItemGboost;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class GboostActivity_ViewBinding implements Unbinder {
  private GboostActivity target;

  /**
   * These four views exist only to detach their click listeners in unbind.
   */
  private View siCnView;
  private View siUUNoSwitchView;
  private View backView;
  private View boostNowView;

  @UiThread
  public GboostActivity_ViewBinding(final GboostActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    // The view is first looked up untyped so it can serve both as the siCn field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.si_gboost_cn, "field 'siCn' and method 'onGboostClick'");
    target.siCn = Utils.castView(view, R.id.si_gboost_cn, "field 'siCn'", SelectItemGboost.class);
    siCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGboostClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_gboost_uu_no_switch, "field 'siUUNoSwitch' and method 'onGboostClick'");
    target.siUUNoSwitch = Utils.castView(view, R.id.si_gboost_uu_no_switch, "field 'siUUNoSwitch'", SelectItemGboost.class);
    siUUNoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGboostClick(v);
      }
    });
    target.siUU = Utils.findRequiredViewAsType(source, R.id.si_gboost_uu, "field 'siUU'", SelectItemWifi.class);
    // Stored as a plain View, because only its visibility is changed.
    target.siUUView = Utils.findRequiredView(source, R.id.ll_gboost_uu, "field 'siUUView'");
    target.llBoostNow = Utils.findRequiredView(source, R.id.ll_boost_now, "field 'llBoostNow'");
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // This row has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.si_boost_now, "method 'onGboostClick'");
    boostNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGboostClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GboostActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.siCn = null;
    target.siUUNoSwitch = null;
    target.siUU = null;
    target.siUUView = null;
    target.llBoostNow = null;

    // Removing the listeners drops the listeners' references to the activity held by views that
    // may outlive it.
    siCnView.setOnClickListener(null);
    siCnView = null;
    siUUNoSwitchView.setOnClickListener(null);
    siUUNoSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
    boostNowView.setOnClickListener(null);
    boostNowView = null;
  }
}
