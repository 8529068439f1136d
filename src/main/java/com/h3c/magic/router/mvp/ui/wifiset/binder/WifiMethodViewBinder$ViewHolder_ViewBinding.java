/*
 * Binds the eight views of a WifiMethodViewBinder row, including the password field and its eye
 * icon, to the ViewHolder. It also routes the eye icon's clicks to onclickWifiPsdEye. unbind
 * clears the fields and that listener, and may be called only once.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiMethodViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private WifiMethodViewBinder.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set on it, since that listener captures
   * target.
   */
  private View eyeView;

  @UiThread
  public WifiMethodViewBinder$ViewHolder_ViewBinding(final WifiMethodViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.ll_item, "field 'view'");
    target.ll_view = Utils.findRequiredView(source, R.id.add_id_for_test, "field 'll_view'");
    target.llPwd = Utils.findRequiredView(source, R.id.item_ll_pwd, "field 'llPwd'");
    target.itemDivider = Utils.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
    target.itemPwd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_psd, "field 'itemPwd'", EditText.class);
    // The eye view is looked up once. It is stored in itemEye after castView checks that it is an
    // ImageView, and it is given the click handler.
    View view = Utils.findRequiredView(source, R.id.iv_eye_wifi_psd, "field 'itemEye' and method 'onclickWifiPsdEye'");
    target.itemEye = Utils.castView(view, R.id.iv_eye_wifi_psd, "field 'itemEye'", ImageView.class);
    eyeView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a single tap toggles
    // the eye once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWifiPsdEye(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiMethodViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ll_view = null;
    target.llPwd = null;
    target.itemDivider = null;
    target.itemTitle = null;
    target.itemCheckBox = null;
    target.itemPwd = null;
    target.itemEye = null;

    // Removing the listener releases the anonymous class that still references the holder.
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
