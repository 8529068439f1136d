/*
 * Binds the views of WifiStrengthSetActivity's layout to its fields and later clears them. The
 * constructor looks up each view in source by resource id and stores it on target. unbind may then
 * be called once, after which target and all thirteen view fields are null.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;

public class WifiStrengthSetActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private WifiStrengthSetActivity target;

  @UiThread
  public WifiStrengthSetActivity_ViewBinding(WifiStrengthSetActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field string, if the id is missing
    // from source or the view is not of the requested class. A layout that lacks any of these
    // views therefore fails at bind time rather than on first use.
    target.strongIv24 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_strong_24, "field 'strongIv24'", ImageView.class);
    target.standardIv24 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_standard_24, "field 'standardIv24'", ImageView.class);
    target.energyIv24 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_energy_24, "field 'energyIv24'", ImageView.class);
    target.strongIv50 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_strong_50, "field 'strongIv50'", ImageView.class);
    target.standardIv50 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_standard_50, "field 'standardIv50'", ImageView.class);
    target.energyIv50 = Utils.findRequiredViewAsType(source, R.id.iv_mode_strength_energy_50, "field 'energyIv50'", ImageView.class);
    target.setImageLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_strength_level, "field 'setImageLevelIv'", ImageView.class);
    target.llPower24 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_power_24, "field 'llPower24'", LinearLayout.class);
    target.llPower50 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_power_50, "field 'llPower50'", LinearLayout.class);
    // The two selection rows are bound as plain View, so no type check applies to them.
    target.llPowerSelect24 = Utils.findRequiredView(source, R.id.ll_wifi_power_select_24, "field 'llPowerSelect24'");
    target.llPowerSelect50 = Utils.findRequiredView(source, R.id.ll_wifi_power_select_50, "field 'llPowerSelect50'");
    target.siPower24 = Utils.findRequiredViewAsType(source, R.id.si_wifi_power_24, "field 'siPower24'", SelectItemSystem.class);
    target.siPower50 = Utils.findRequiredViewAsType(source, R.id.si_wifi_power_50, "field 'siPower50'", SelectItemSystem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiStrengthSetActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // released.
    target.strongIv24 = null;
    target.standardIv24 = null;
    target.energyIv24 = null;
    target.strongIv50 = null;
    target.standardIv50 = null;
    target.energyIv50 = null;
    target.setImageLevelIv = null;
    target.llPower24 = null;
    target.llPower50 = null;
    target.llPowerSelect24 = null;
    target.llPowerSelect50 = null;
    target.siPower24 = null;
    target.siPower50 = null;
  }
}
