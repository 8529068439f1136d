/*
 * Binds LocalDeviceScanFragment's views from an inflated layout and later undoes that binding. The
 * constructor finds each required view by id, casts it into the fragment's field, and links the
 * rescan button's click to btnRearchGw through a debouncing listener. unbind sets those fields to
 * null and removes the listener.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.smartdev.RadarScanView;
import com.h3c.magic.login.R;

public class LocalDeviceScanFragment_ViewBinding implements Unbinder {
  private LocalDeviceScanFragment target;

  private View btnResearchView;

  @UiThread
  public LocalDeviceScanFragment_ViewBinding(final LocalDeviceScanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mRlErr = Utils.findRequiredViewAsType(source, R.id.login_rl_devdis_err, "field 'mRlErr'", RelativeLayout.class);
    target.mRlSearching = Utils.findRequiredViewAsType(source, R.id.login_rl_devdis_searching, "field 'mRlSearching'", RelativeLayout.class);
    target.mRadarScan = Utils.findRequiredViewAsType(source, R.id.login_radar_scan, "field 'mRadarScan'", RadarScanView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_research, "field 'mBtnResearch' and method 'btnRearchGw'");
    target.mBtnResearch = Utils.castView(view, R.id.login_btn_research, "field 'mBtnResearch'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    btnResearchView = view;
    // The debouncing listener ignores taps that come again before the current one finishes, so one
    // quick double tap starts only one rescan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRearchGw();
      }
    });
    target.mTvSelectdesc = Utils.findRequiredViewAsType(source, R.id.login_tv_devdis_selectdesc, "field 'mTvSelectdesc'", TextView.class);
    target.mLvDevs = Utils.findRequiredViewAsType(source, R.id.login_lv_devdis_devs, "field 'mLvDevs'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDeviceScanFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlErr = null;
    target.mRlSearching = null;
    target.mRadarScan = null;
    target.mBtnResearch = null;
    target.mTvSelectdesc = null;
    target.mLvDevs = null;

    btnResearchView.setOnClickListener(null);
    btnResearchView = null;
  }
}
