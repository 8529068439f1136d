/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * view by id, casts it into the matching target field, and gives four views debounced click
 * listeners that call goToFail, retry, back and complete. References to those four views are kept
 * so that unbind can detach their listeners and null every field. After that, a second unbind is
 * refused.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.view.View;
import android.widget.Button;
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

import com.h3c.magic.commonres.view.smartdev.RadarScanView;
import com.h3c.magic.smartdev.R;

public class SmartDevKeyAddActivity_ViewBinding implements Unbinder {
  private SmartDevKeyAddActivity target;

  private View viewNotFind;

  private View viewScanRetry;

  private View viewBack;

  private View viewComplete;

  @UiThread
  public SmartDevKeyAddActivity_ViewBinding(final SmartDevKeyAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type, so the layout and the fields must stay in step.
    target.mRadarScan = Utils.findRequiredViewAsType(source, R.id.key_add_radar_scan, "field 'mRadarScan'", RadarScanView.class);
    target.mRouterName = Utils.findRequiredViewAsType(source, R.id.key_add_router_name, "field 'mRouterName'", TextView.class);
    target.mRadarDes = Utils.findRequiredViewAsType(source, R.id.key_add_radar_des, "field 'mRadarDes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_smartdev_list, "field 'recyclerView'", RecyclerView.class);
    target.mLlInstructionsL = Utils.findRequiredViewAsType(source, R.id.rl_key_add_instructions, "field 'mLlInstructionsL'", LinearLayout.class);
    target.mRlAddMain = Utils.findRequiredViewAsType(source, R.id.rl_smartdev_add_main, "field 'mRlAddMain'", RelativeLayout.class);
    target.mInstructionDes2 = Utils.findRequiredViewAsType(source, R.id.tv_key_add_instruction_des2, "field 'mInstructionDes2'", TextView.class);
    target.mInstructionImg = Utils.findRequiredViewAsType(source, R.id.iv_key_add_instruction_img, "field 'mInstructionImg'", ImageView.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_not_find_device, "field 'mNotFind' and method 'goToFail'");
    target.mNotFind = Utils.castView(view, R.id.tv_not_find_device, "field 'mNotFind'", TextView.class);
    viewNotFind = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap does not open the fail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_retry, "field 'mScanRetry' and method 'retry'");
    target.mScanRetry = Utils.castView(view, R.id.btn_scan_retry, "field 'mScanRetry'", Button.class);
    viewScanRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    // The back and complete views are not stored on the activity; they are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.smartdev_iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_complete, "method 'complete'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartDevKeyAddActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadarScan = null;
    target.mRouterName = null;
    target.mRadarDes = null;
    target.recyclerView = null;
    target.mLlInstructionsL = null;
    target.mRlAddMain = null;
    target.mInstructionDes2 = null;
    target.mInstructionImg = null;
    target.mNotFind = null;
    target.mScanRetry = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep alive.
    viewNotFind.setOnClickListener(null);
    viewNotFind = null;
    viewScanRetry.setOnClickListener(null);
    viewScanRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
