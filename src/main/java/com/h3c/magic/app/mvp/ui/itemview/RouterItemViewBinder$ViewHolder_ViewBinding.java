/*
 * Binds the five views of a router row to the holder's fields and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name and calls this
 * constructor. unbind nulls the same five fields.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.kyleduo.switchbutton.SwitchButton;

public class RouterItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RouterItemViewBinder.ViewHolder target;

  @UiThread
  public RouterItemViewBinder$ViewHolder_ViewBinding(RouterItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The quoted field name appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'switchButton'", SwitchButton.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.item_tv_share, "field 'tvShare'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.item_tv_offline, "field 'tvOffline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterItemViewBinder.ViewHolder target = this.target;
    // unbind is allowed once. target is nulled before the fields, so a repeat call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.switchButton = null;
    target.tvShare = null;
    target.tvOffline = null;
  }
}
