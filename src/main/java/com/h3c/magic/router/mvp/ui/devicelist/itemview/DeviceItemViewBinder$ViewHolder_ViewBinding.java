/*
 * Fills the device row holder's view fields by looking up each id in the inflated row and checking
 * the view's class, and later clears those fields. The constructor runs once per holder, right
 * after inflation. unbind reverses it and may be called only once, because it nulls its own
 * reference first and a second call throws.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DeviceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which holder to clear; null means the bindings are already gone.
   */
  private DeviceItemViewBinder.ViewHolder target;

  @UiThread
  public DeviceItemViewBinder$ViewHolder_ViewBinding(DeviceItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing from the row or the view is
    // not of the given class, so a layout change fails when the holder is created rather than
    // later as a null.
    target.ivAccessType = Utils.findRequiredViewAsType(source, R.id.access_type, "field 'ivAccessType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.access_title, "field 'tvTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.access_bottom_ll, "field 'llBottom'", LinearLayout.class);
    target.ivInternetForbidden = Utils.findRequiredViewAsType(source, R.id.access_internet_forbidden, "field 'ivInternetForbidden'", ImageView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.access_signal, "field 'ivSignal'", ImageView.class);
    target.tvAccessNetType = Utils.findRequiredViewAsType(source, R.id.access_net_type, "field 'tvAccessNetType'", TextView.class);
    target.llGboost = Utils.findRequiredViewAsType(source, R.id.access_gboost_ll, "field 'llGboost'", LinearLayout.class);
    target.ivGboostUU = Utils.findRequiredViewAsType(source, R.id.access_gboost_uu, "field 'ivGboostUU'", ImageView.class);
    target.ivGboostCn = Utils.findRequiredViewAsType(source, R.id.access_gboost_cn, "field 'ivGboostCn'", ImageView.class);
    target.ivGboostOther = Utils.findRequiredViewAsType(source, R.id.access_gboost_other, "field 'ivGboostOther'", ImageView.class);
    target.ivAcceleVideo = Utils.findRequiredViewAsType(source, R.id.access_accele_video, "field 'ivAcceleVideo'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.access_right_fl, "field 'flRight'", FrameLayout.class);
    target.tvAccessForbidden = Utils.findRequiredViewAsType(source, R.id.access_forbidden, "field 'tvAccessForbidden'", TextView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.access_rate_ll, "field 'llRate'", LinearLayout.class);
    target.tvRateUp = Utils.findRequiredViewAsType(source, R.id.access_rate_up, "field 'tvRateUp'", TextView.class);
    target.tvRateDown = Utils.findRequiredViewAsType(source, R.id.access_rate_down, "field 'tvRateDown'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.access_bg, "field 'ivBg'", ImageView.class);
    // The divider is held as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.access_divider, "field 'divider'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.access_parent, "field 'llParent'", LinearLayout.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.access_center_text, "field 'tvCenterText'", TextView.class);
    // The date field is declared third in the holder but bound last here; lookup order does not
    // matter because each id is resolved on its own.
    target.tvAccessDate = Utils.findRequiredViewAsType(source, R.id.access_date, "field 'tvAccessDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceItemViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivAccessType = null;
    target.tvTitle = null;
    target.llBottom = null;
    target.ivInternetForbidden = null;
    target.ivSignal = null;
    target.tvAccessNetType = null;
    target.llGboost = null;
    target.ivGboostUU = null;
    target.ivGboostCn = null;
    target.ivGboostOther = null;
    target.ivAcceleVideo = null;
    target.flRight = null;
    target.tvAccessForbidden = null;
    target.llRate = null;
    target.tvRateUp = null;
    target.tvRateDown = null;
    target.ivBg = null;
    target.divider = null;
    target.llParent = null;
    target.tvCenterText = null;
    target.tvAccessDate = null;
  }
}
