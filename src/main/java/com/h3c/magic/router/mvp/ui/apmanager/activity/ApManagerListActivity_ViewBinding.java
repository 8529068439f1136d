/*
 * Connects an ApManagerListActivity to the views under a root. It fills the no-data panel, image,
 * text and list fields by id, and sets a debounced listener on the back area that calls clickBack.
 * unbind undoes this once and throws if called again.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class ApManagerListActivity_ViewBinding implements Unbinder {
  private ApManagerListActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View clickBackView;

  @UiThread
  public ApManagerListActivity_ViewBinding(final ApManagerListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the field name
    // goes into the message.
    target.rlApListNoData = Utils.findRequiredViewAsType(source, R.id.rl_ap_list_nodata, "field 'rlApListNoData'", RelativeLayout.class);
    target.rvApList = Utils.findRequiredViewAsType(source, R.id.router_rv_tools_content, "field 'rvApList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_ap_list_nodata, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_ap_list_nodata, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.router_rl_tools_back, "method 'clickBack'");
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApManagerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApListNoData = null;
    target.rvApList = null;
    target.ivNoData = null;
    target.tvNoData = null;

    // Clearing the listener drops the anonymous class that holds the activity.
    clickBackView.setOnClickListener(null);
    clickBackView = null;
  }
}
