/*
 * Binds SmartdevSwitch2Aty's @BindView fields and @OnClick methods to views in an inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id under the source root and
 * throws if one is missing or has another type, so the layout must contain every id listed. The
 * back and delete views are kept in fields so that unbind can remove their click listeners.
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

public class SmartdevSwitch2Aty_ViewBinding implements Unbinder {
  private SmartdevSwitch2Aty target;

  private View headBackView;

  private View deleteBtnView;

  /**
   * Assigns the twelve view fields first, then wires the two click targets; the quoted strings
   * name the field or method in lookup error messages.
   */
  @UiThread
  public SmartdevSwitch2Aty_ViewBinding(final SmartdevSwitch2Aty target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.smartdev_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvSwitch1State = Utils.findRequiredViewAsType(source, R.id.tv_switch1_state, "field 'tvSwitch1State'", TextView.class);
    target.tvSwitch2State = Utils.findRequiredViewAsType(source, R.id.tv_switch2_state, "field 'tvSwitch2State'", TextView.class);
    target.llSwitch1Bg = Utils.findRequiredViewAsType(source, R.id.ll_switch1_bg, "field 'llSwitch1Bg'", LinearLayout.class);
    target.llSwitch2Bg = Utils.findRequiredViewAsType(source, R.id.ll_switch2_bg, "field 'llSwitch2Bg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smartdev_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.smartdev_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
    target.siRoom = Utils.findRequiredViewAsType(source, R.id.smartdev_room_si, "field 'siRoom'", SmartDevDetailItem.class);
    target.siKey1Name = Utils.findRequiredViewAsType(source, R.id.smartdev_switch1_name_si, "field 'siKey1Name'", SmartDevDetailItem.class);
    target.siKey2Name = Utils.findRequiredViewAsType(source, R.id.smartdev_switch2_name_si, "field 'siKey2Name'", SmartDevDetailItem.class);
    target.switch1Name = Utils.findRequiredViewAsType(source, R.id.vertical_switch1_name, "field 'switch1Name'", VerticalLayoutTextView.class);
    target.switch2Name = Utils.findRequiredViewAsType(source, R.id.vertical_switch2_name, "field 'switch2Name'", VerticalLayoutTextView.class);
    view = Utils.findRequiredView(source, R.id.smartdev_head_back, "method 'clickBack'");
    headBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.smartdev_delete_btn, "method 'showConfirmDeleteDialog'");
    deleteBtnView = view;
    // Same debounced wiring, routing the delete button to showConfirmDeleteDialog.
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
    SmartdevSwitch2Aty target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field so the activity no longer holds the views.
    target.tvHeadTitle = null;
    target.tvSwitch1State = null;
    target.tvSwitch2State = null;
    target.llSwitch1Bg = null;
    target.llSwitch2Bg = null;
    target.scrollView = null;
    target.llSmallHead = null;
    target.siRoom = null;
    target.siKey1Name = null;
    target.siKey2Name = null;
    target.switch1Name = null;
    target.switch2Name = null;

    // Removing the listeners drops their references to target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
