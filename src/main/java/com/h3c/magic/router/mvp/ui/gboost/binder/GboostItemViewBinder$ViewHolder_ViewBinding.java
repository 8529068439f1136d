/*
 * Finds the four views of one game-boost row inside its item view, stores them on the holder, and
 * sets them back to null on unbind.
 */
package com.h3c.magic.router.mvp.ui.gboost.binder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class GboostItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private GboostItemViewBinder.ViewHolder target;

  @UiThread
  public GboostItemViewBinder$ViewHolder_ViewBinding(GboostItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Every id here is required; a row layout missing one throws at bind time, naming the field in
    // the message.
    target.llItemType2 = Utils.findRequiredViewAsType(source, R.id.ll_gboost, "field 'llItemType2'", LinearLayout.class);
    target.siWithSwitch = Utils.findRequiredViewAsType(source, R.id.si_gboost, "field 'siWithSwitch'", SelectItemWifi.class);
    target.llBoost = Utils.findRequiredViewAsType(source, R.id.ll_boost_now, "field 'llBoost'", LinearLayout.class);
    target.siBoost = Utils.findRequiredViewAsType(source, R.id.si_boost_now, "field 'siBoost'", SelectItemWifi.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GboostItemViewBinder.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of the row.
    target.llItemType2 = null;
    target.siWithSwitch = null;
    target.llBoost = null;
    target.siBoost = null;
  }
}
