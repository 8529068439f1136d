/*
 * Binds the views of an inflated DeviceMainPageAty layout to the activity's fields and wires seven
 * clickable views to its click handlers, then undoes both in unbind. The constructor runs on the
 * UI thread with the inflated source view, and each lookup fails at once if an id is absent or has
 * the wrong class, so the layout and the fields must stay in step. The seven private View fields
 * exist so unbind can detach the listeners it attached. unbind clears the activity's fields and
 * can succeed only once.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.h3c.magic.router.R;

public class DeviceMainPageAty_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and null afterwards, which is how a second unbind is detected.
   */
  private DeviceMainPageAty target;

  /**
   * Kept so unbind can remove its click listener; the activity gets the same view as devChildNum.
   */
  private View meshNumView;

  private View rocketView;

  private View deviceMsgView;

  private View backView;

  private View serviceView;

  private View nameEditView;

  private View searchView;

  @UiThread
  public DeviceMainPageAty_ViewBinding(DeviceMainPageAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class, and the quoted text names the field in that error message.
    target.devHeadTitle = Utils.findRequiredViewAsType(source, R.id.dev_head_title, "field 'devHeadTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.root_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.devImgIv = Utils.findRequiredViewAsType(source, R.id.dev_img_iv, "field 'devImgIv'", ImageView.class);
    View view;
    // Used for a view that is both a field and a click target: findRequiredView fetches it,
    // castView checks its class, and the same view is kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.dev_mesh_child_num, "field 'devChildNum' and method 'clickMeshNum'");
    target.devChildNum = Utils.castView(view, R.id.dev_mesh_child_num, "field 'devChildNum'", TextView.class);
    meshNumView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMeshNum();
      }
    });
    target.upRateLl = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_ll, "field 'upRateLl'", LinearLayout.class);
    target.tvRateUp = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_tv, "field 'tvRateUp'", TextView.class);
    target.tvRateUpUnit = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_unit_tv, "field 'tvRateUpUnit'", TextView.class);
    target.downRateLl = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_ll, "field 'downRateLl'", LinearLayout.class);
    target.tvRateDown = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_tv, "field 'tvRateDown'", TextView.class);
    target.tvRateDownUnit = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_unit_tv, "field 'tvRateDownUnit'", TextView.class);
    target.devNetStateTv = Utils.findRequiredViewAsType(source, R.id.dev_net_state_tv, "field 'devNetStateTv'", TextView.class);
    // Bound as a plain View with no class check, so any view type at that id is accepted.
    target.devStorageLl = Utils.findRequiredView(source, R.id.dev_goto_storage_ll, "field 'devStorageLl'");
    target.upRateLl2 = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_ll2, "field 'upRateLl2'", LinearLayout.class);
    target.downRateLl2 = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_ll2, "field 'downRateLl2'", LinearLayout.class);
    target.devRocket = Utils.findRequiredViewAsType(source, R.id.dev_iv_rocket, "field 'devRocket'", ImageView.class);
    target.rlSupportOpt = Utils.findRequiredViewAsType(source, R.id.dev_rl_support_opt, "field 'rlSupportOpt'", RelativeLayout.class);
    target.rlNotSupportOpt = Utils.findRequiredViewAsType(source, R.id.dev_rl_not_support_opt, "field 'rlNotSupportOpt'", RelativeLayout.class);
    target.tvRateUp2 = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_tv2, "field 'tvRateUp2'", TextView.class);
    target.tvRateUpUnit2 = Utils.findRequiredViewAsType(source, R.id.dev_up_rate_unit_tv2, "field 'tvRateUpUnit2'", TextView.class);
    target.tvRateDown2 = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_tv2, "field 'tvRateDown2'", TextView.class);
    target.tvRateDownUnit2 = Utils.findRequiredViewAsType(source, R.id.dev_down_rate_unit_tv2, "field 'tvRateDownUnit2'", TextView.class);
    // viewRocket gets this container view, which is separate from the devRocket image bound above.
    view = Utils.findRequiredView(source, R.id.dev_rocket_ll, "field 'viewRocket' and method 'clickRocket'");
    target.viewRocket = view;
    rocketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRocket();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_msg, "field 'rldeviceMsg' and method 'clickDeviceMsg'");
    target.rldeviceMsg = view;
    deviceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeviceMsg();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dev_recycler, "field 'recyclerView'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Click-only binding: the activity has no field for this view, so the local field is its only
    // reference here, kept for unbind.
    view = Utils.findRequiredView(source, R.id.dev_head_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_service, "method 'clickService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_title_edit_ll, "method 'clickNameEdit'");
    nameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNameEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickSearch is the only handler that receives the clicked view.
        target.clickSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMainPageAty target = this.target;
    // A second call throws instead of doing nothing, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that touches them must
    // run before unbind.
    target.devHeadTitle = null;
    target.appBarLayout = null;
    target.devImgIv = null;
    target.devChildNum = null;
    target.upRateLl = null;
    target.tvRateUp = null;
    target.tvRateUpUnit = null;
    target.downRateLl = null;
    target.tvRateDown = null;
    target.tvRateDownUnit = null;
    target.devNetStateTv = null;
    target.devStorageLl = null;
    target.upRateLl2 = null;
    target.downRateLl2 = null;
    target.devRocket = null;
    target.rlSupportOpt = null;
    target.rlNotSupportOpt = null;
    target.tvRateUp2 = null;
    target.tvRateUpUnit2 = null;
    target.tvRateDown2 = null;
    target.tvRateDownUnit2 = null;
    target.viewRocket = null;
    target.rldeviceMsg = null;
    target.recyclerView = null;
    target.collapsingToolbarLayout = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target, so
    // clearing the field does not stop them; removing each listener is what stops clicks reaching
    // the activity after unbind.
    meshNumView.setOnClickListener(null);
    meshNumView = null;
    rocketView.setOnClickListener(null);
    rocketView = null;
    deviceMsgView.setOnClickListener(null);
    deviceMsgView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    nameEditView.setOnClickListener(null);
    nameEditView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
