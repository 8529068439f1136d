/*
 * Looks up the four child views of an air-conditioner row by id and stores them in the holder's
 * fields, then clears them on unbind. The constructor fills every field at once, and unbind may
 * follow it only once.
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

public class AirCondItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private AirCondItemViewBinder.ViewHolder target;

  @UiThread
  public AirCondItemViewBinder$ViewHolder_ViewBinding(AirCondItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another class, so
    // the layout must hold all four views.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'switchButton'", SwitchButton.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.item_temp, "field 'temp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirCondItemViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target was already cleared
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.switchButton = null;
    target.temp = null;
  }
}
