/*
 * Fills every view field of a DeviceAccessViewBinder.ViewHolder by looking up its id under the
 * row's root view, and clears those fields again in unbind. The constructor stores the holder and
 * assigns each field once; unbind then nulls them and clears its own reference. Calls must go
 * construct first, then unbind at most once: a second unbind finds target already null and throws
 * IllegalStateException. Each lookup needs its id to exist in the inflated row layout.
 */
package com.h3c.magic.router.mvp.ui.access.binder;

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

public class DeviceAccessViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private DeviceAccessViewBinder.ViewHolder target;

  @UiThread
  public DeviceAccessViewBinder$ViewHolder_ViewBinding(DeviceAccessViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view is the wrong type.
    // The quoted field name goes into the error message, so a layout missing any id listed here
    // fails when the holder is created.
    target.ivAccessType = Utils.findRequiredViewAsType(source, R.id.access_type, "field 'ivAccessType'", ImageView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'ivBrandIcon'", ImageView.class);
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
    // topMargin, bottomMargin and rootRl are declared as plain View in the holder, so they are
    // found without a type check or cast.
    target.topMargin = Utils.findRequiredView(source, R.id.access_top_margin, "field 'topMargin'");
    target.bottomMargin = Utils.findRequiredView(source, R.id.access_bottom_margin, "field 'bottomMargin'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.access_parent, "field 'llParent'", LinearLayout.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.access_center_text, "field 'tvCenterText'", TextView.class);
    target.tvAccessDate = Utils.findRequiredViewAsType(source, R.id.access_date, "field 'tvAccessDate'", TextView.class);
    target.rootRl = Utils.findRequiredView(source, R.id.root_rl, "field 'rootRl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the check and the nulling below work on the same
    // holder.
    DeviceAccessViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind fails at the check above, and
    // this object no longer keeps the holder reachable.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. A field left out of
    // this list would keep its view reachable after unbind.
    target.ivAccessType = null;
    target.ivTypeIcon = null;
    target.ivBrandIcon = null;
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
    target.topMargin = null;
    target.bottomMargin = null;
    target.llParent = null;
    target.tvCenterText = null;
    target.tvAccessDate = null;
    target.rootRl = null;
  }
}
