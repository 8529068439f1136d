/*
 * Binds SmartdevCurtainAty's view fields and its two click handlers to the inflated layout, and
 * clears them again in unbind. Each field is looked up with findRequiredViewAsType, which throws
 * if the id is absent or the view has another type, so the layout must contain every listed id.
 * The back and delete views are kept here so their listeners can be removed later.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.mvp.ui.iswitch.binder.SmartDevDetailItem;

public class SmartdevCurtainAty_ViewBinding implements Unbinder {
  private SmartdevCurtainAty target;

  private View backView;

  private View deleteView;

  @UiThread
  public SmartdevCurtainAty_ViewBinding(final SmartdevCurtainAty target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised by a failed lookup.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.smartdev_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivCurtainOn = Utils.findRequiredViewAsType(source, R.id.iv_curtain_on, "field 'ivCurtainOn'", ImageView.class);
    target.ivCurtainOff = Utils.findRequiredViewAsType(source, R.id.iv_curtain_off, "field 'ivCurtainOff'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smartdev_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.smartdev_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
    target.siRoom = Utils.findRequiredViewAsType(source, R.id.smartdev_room_si, "field 'siRoom'", SmartDevDetailItem.class);
    target.siName = Utils.findRequiredViewAsType(source, R.id.smartdev_name_si, "field 'siName'", SmartDevDetailItem.class);
    target.curtainSb = Utils.findRequiredViewAsType(source, R.id.smartdev_cursb, "field 'curtainSb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.smartdev_head_back, "method 'clickBack'");
    backView = view;
    // Debouncing listeners ignore rapid repeat clicks, so a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.smartdev_delete_btn, "method 'showConfirmDeleteDialog'");
    deleteView = view;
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
    // Kept in a local so the fields can still be cleared after this.target is nulled; a second
    // unbind throws.
    SmartdevCurtainAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the layout be freed along with the activity.
    target.tvHeadTitle = null;
    target.ivCurtainOn = null;
    target.ivCurtainOff = null;
    target.scrollView = null;
    target.llSmallHead = null;
    target.siRoom = null;
    target.siName = null;
    target.curtainSb = null;

    // Removing the listeners releases their hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
