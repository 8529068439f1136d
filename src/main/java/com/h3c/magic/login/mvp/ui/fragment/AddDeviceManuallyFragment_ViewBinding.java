/*
 * Binds AddDeviceManuallyFragment's ListView and RecyclerView fields to the views with the ids
 * login_lv_good_type and login_rv_goods in the layout passed in. unbind clears both fields again.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class AddDeviceManuallyFragment_ViewBinding implements Unbinder {
  private AddDeviceManuallyFragment target;

  @UiThread
  public AddDeviceManuallyFragment_ViewBinding(AddDeviceManuallyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and its message
    // names the field.
    target.mLvGoodType = Utils.findRequiredViewAsType(source, R.id.login_lv_good_type, "field 'mLvGoodType'", ListView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.login_rv_goods, "field 'mRvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceManuallyFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGoodType = null;
    target.mRvGoods = null;
  }
}
