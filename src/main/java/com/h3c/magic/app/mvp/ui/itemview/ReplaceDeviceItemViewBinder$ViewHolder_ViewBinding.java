/*
 * Finds the thirteen child views of a replacement-record row by id and assigns them to the
 * holder's fields, and nulls all of them in unbind. Construction fills every field in one pass.
 * Unbind may run once afterwards, and a second call throws.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class ReplaceDeviceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ReplaceDeviceItemViewBinder.ViewHolder target;

  @UiThread
  public ReplaceDeviceItemViewBinder$ViewHolder_ViewBinding(
      ReplaceDeviceItemViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when its id is absent from the layout or the view has another
    // class, so a layout change must keep every id and widget type.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'itemTime'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'itemCode'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.device_replace_address, "field 'itemAddress'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.device_replace_name, "field 'itemName'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.device_replace_phone, "field 'itemPhone'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.device_replace_state, "field 'itemState'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.device_replace_num, "field 'itemNum'", TextView.class);
    target.itemCourier = Utils.findRequiredViewAsType(source, R.id.device_replace_courier, "field 'itemCourier'", TextView.class);
    target.itemRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'itemRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_replace_top, "field 'rlTop'", RelativeLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_replace_detail, "field 'llDetail'", LinearLayout.class);
    // The two button containers are taken as plain views with no type check, so any view class may
    // carry these ids.
    target.btnLogistic = Utils.findRequiredView(source, R.id.ll_courier_logistic, "field 'btnLogistic'");
    target.btnScore = Utils.findRequiredView(source, R.id.ll_score, "field 'btnScore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceDeviceItemViewBinder.ViewHolder target = this.target;
    // Refuses a second unbind, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.itemTime = null;
    target.itemCode = null;
    target.itemAddress = null;
    target.itemName = null;
    target.itemPhone = null;
    target.itemState = null;
    target.itemNum = null;
    target.itemCourier = null;
    target.itemRight = null;
    target.rlTop = null;
    target.llDetail = null;
    target.btnLogistic = null;
    target.btnScore = null;
  }
}
