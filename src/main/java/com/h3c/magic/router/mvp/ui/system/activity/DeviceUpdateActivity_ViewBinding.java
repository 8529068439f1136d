/*
 * Connects DeviceUpdateActivity to its layout by looking up each view by id under the given root
 * view and storing it in the activity's fields. The four clickable views are also kept in private
 * fields here, each with a click listener that calls one of the activity's methods. unbind
 * reverses this by clearing the activity's fields and detaching every listener. It must run only
 * once per binding, because a second call finds the target already null and throws.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.ProgressRoundWaveView;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemDeviceUpdate;

public class DeviceUpdateActivity_ViewBinding implements Unbinder {
  private DeviceUpdateActivity target;

  /**
   * Clickable views are held here so that unbind can reach them after the activity's own fields
   * have been cleared.
   */
  private View siCurVerView;

  private View siNewVerView;

  private View btnUpdateView;

  private View headerBackView;

  @UiThread
  public DeviceUpdateActivity_ViewBinding(final DeviceUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvHintInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tvHintInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.progress_wave, "field 'waveView'", ProgressRoundWaveView.class);
    // The lookup and the cast are done in two steps so the same untyped view can be kept for its
    // listener. The message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.si_cur_ver, "field 'siCurVer' and method 'clickCurVer'");
    target.siCurVer = Utils.castView(view, R.id.si_cur_ver, "field 'siCurVer'", SelectItemDeviceUpdate.class);
    siCurVerView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCurVer();
      }
    });
    target.siCurVerDetail = Utils.findRequiredViewAsType(source, R.id.si_cur_ver_detail, "field 'siCurVerDetail'", SelectItemDeviceUpdate.class);
    view = Utils.findRequiredView(source, R.id.si_new_ver, "field 'siNewVer' and method 'clickNewVer'");
    target.siNewVer = Utils.castView(view, R.id.si_new_ver, "field 'siNewVer'", SelectItemDeviceUpdate.class);
    siNewVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNewVer();
      }
    });
    target.siNewVerDetail = Utils.findRequiredViewAsType(source, R.id.si_new_ver_detail, "field 'siNewVerDetail'", SelectItemDeviceUpdate.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpdate();
      }
    });
    // The back header is bound only for its click handler, so no field in the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceUpdateActivity target = this.target;
    // The target is nulled first, so any later call fails here and does not touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHintInfo = null;
    target.tvTitle = null;
    target.waveView = null;
    target.siCurVer = null;
    target.siCurVerDetail = null;
    target.siNewVer = null;
    target.siNewVerDetail = null;
    target.btnUpdate = null;

    // Detaching the listeners stops these views from holding on to the activity through the
    // anonymous classes.
    siCurVerView.setOnClickListener(null);
    siCurVerView = null;
    siNewVerView.setOnClickListener(null);
    siNewVerView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
