/*
 * Wires FaultyDeviceReasonActivity to its inflated layout with Butter Knife. The constructor finds
 * each required view by id, stores it in the matching activity field, and attaches a debouncing
 * click listener for the eight clickable ids. Every listener forwards the clicked view to the
 * activity's onClick, which branches on its id. unbind reverses all of this once and throws if
 * called again.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class FaultyDeviceReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FaultyDeviceReasonActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View headerBackView;
  private View rlNoElectrifyView;
  private View rlDroppedView;
  private View rlPortBadView;
  private View rlCrashView;
  private View rlWlanProblemView;
  private View rlOtherView;
  private View btnNextView;

  @UiThread
  public FaultyDeviceReasonActivity_ViewBinding(FaultyDeviceReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type. The layout must
    // contain all ten of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_camera, "field 'recyclerView'", RecyclerView.class);
    target.etReasonOther = Utils.findRequiredViewAsType(source, R.id.et_reason_other, "field 'etReasonOther'", EditText.class);
    target.cbNoElectrify = Utils.findRequiredViewAsType(source, R.id.cb_noelectrify, "field 'cbNoElectrify'", CheckBox.class);
    target.cbDropped = Utils.findRequiredViewAsType(source, R.id.cb_dropped, "field 'cbDropped'", CheckBox.class);
    target.cbPortBad = Utils.findRequiredViewAsType(source, R.id.cb_portbad, "field 'cbPortBad'", CheckBox.class);
    target.cbCrash = Utils.findRequiredViewAsType(source, R.id.cb_crash, "field 'cbCrash'", CheckBox.class);
    target.cbWlanProblem = Utils.findRequiredViewAsType(source, R.id.cb_wlanproblem, "field 'cbWlanProblem'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A rapid double tap
    // on "next" starts only one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_noelectrify, "method 'onClick'");
    rlNoElectrifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dropped, "method 'onClick'");
    rlDroppedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_portbad, "method 'onClick'");
    rlPortBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_crash, "method 'onClick'");
    rlCrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wlanproblem, "method 'onClick'");
    rlWlanProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next leads to submitReason through the activity's onClick switch.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultyDeviceReasonActivity target = this.target;
    // Calling unbind twice fails here rather than clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDeviceCode = null;
    target.recyclerView = null;
    target.etReasonOther = null;
    target.cbNoElectrify = null;
    target.cbDropped = null;
    target.cbPortBad = null;
    target.cbCrash = null;
    target.cbWlanProblem = null;
    target.cbOther = null;

    // Removes each listener before dropping its view reference, so the views no longer call back
    // into the released activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    rlNoElectrifyView.setOnClickListener(null);
    rlNoElectrifyView = null;
    rlDroppedView.setOnClickListener(null);
    rlDroppedView = null;
    rlPortBadView.setOnClickListener(null);
    rlPortBadView = null;
    rlCrashView.setOnClickListener(null);
    rlCrashView = null;
    rlWlanProblemView.setOnClickListener(null);
    rlWlanProblemView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
