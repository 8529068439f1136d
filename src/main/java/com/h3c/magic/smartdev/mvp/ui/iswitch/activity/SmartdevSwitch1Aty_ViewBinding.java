/*
 * Connects SmartdevSwitch1Aty's annotated fields and click methods to views in an inflated layout,
 * and undoes that on unbind. The constructor looks up each id in source, casts it to the field
 * type and fails with the quoted field or method name if a view is missing. The back and delete
 * buttons get debouncing listeners that call clickBack and showConfirmDeleteDialog. Both button
 * views are kept so that unbind can remove their listeners.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.smartdev.VerticalLayoutTextView;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.mvp.ui.iswitch.binder.SmartDevDetailItem;

public class SmartdevSwitch1Aty_ViewBinding implements Unbinder {
  private SmartdevSwitch1Aty target;

  private View headBackView;

  private View deleteBtnView;

  @UiThread
  public SmartdevSwitch1Aty_ViewBinding(final SmartdevSwitch1Aty target, View source) {
    // target is kept so unbind can clear it; a null target marks the bindings as already cleared.
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.smartdev_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvSwitchState = Utils.findRequiredViewAsType(source, R.id.tv_switch1_state, "field 'tvSwitchState'", TextView.class);
    target.llSwitchBg = Utils.findRequiredViewAsType(source, R.id.ll_switch1_bg, "field 'llSwitchBg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smartdev_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.smartdev_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
    target.siRoom = Utils.findRequiredViewAsType(source, R.id.smartdev_room_si, "field 'siRoom'", SmartDevDetailItem.class);
    target.siName = Utils.findRequiredViewAsType(source, R.id.smartdev_name_si, "field 'siName'", SmartDevDetailItem.class);
    target.switch1Name = Utils.findRequiredViewAsType(source, R.id.vertical_switch1_name, "field 'switch1Name'", VerticalLayoutTextView.class);
    view = Utils.findRequiredView(source, R.id.smartdev_head_back, "method 'clickBack'");
    headBackView = view;
    // The debouncing listener drops rapid repeat taps, so one press calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.smartdev_delete_btn, "method 'showConfirmDeleteDialog'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showConfirmDeleteDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartdevSwitch1Aty target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer points at the unbound layout.
    target.tvHeadTitle = null;
    target.tvSwitchState = null;
    target.llSwitchBg = null;
    target.scrollView = null;
    target.llSmallHead = null;
    target.siRoom = null;
    target.siName = null;
    target.switch1Name = null;

    // Listeners are removed so the button views no longer reach the activity through them.
    headBackView.setOnClickListener(null);
    headBackView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
