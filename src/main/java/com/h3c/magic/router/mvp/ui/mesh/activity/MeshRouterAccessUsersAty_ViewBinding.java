/*
 * Binds MeshRouterAccessUsersAty's layout. The constructor looks up six views into the activity's
 * fields and wires header_back to back and rl_device to childSet with debounced click listeners.
 * The clicked views are kept in fields so that unbind can remove their listeners. unbind also sets
 * the activity's view fields back to null.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class MeshRouterAccessUsersAty_ViewBinding implements Unbinder {
  private MeshRouterAccessUsersAty target;

  private View headerBackView;

  private View deviceView;

  @UiThread
  public MeshRouterAccessUsersAty_ViewBinding(final MeshRouterAccessUsersAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, and the typed lookups also
    // throw on a view of another class. emptyView is taken as a plain View.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_route_img, "field 'ivDeviceImg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_router_name, "field 'tvDeviceName'", TextView.class);
    target.tvAccessNum = Utils.findRequiredViewAsType(source, R.id.tv_access_num, "field 'tvAccessNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.access_user_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.access_user_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    headerBackView = view;
    // The debounced listener ignores a second click that comes before the first one's posted
    // reset, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device, "method 'childSet'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.childSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshRouterAccessUsersAty target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDeviceImg = null;
    target.tvDeviceName = null;
    target.tvAccessNum = null;
    target.recyclerView = null;
    target.emptyView = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
