/*
 * Binds WarrantyCardActivity's annotated fields to views in its layout and routes three buttons to
 * its onClick. The constructor looks up each required view by id and assigns it to the matching
 * activity field; a missing view makes the lookup throw with the given field or method
 * description. The back, scan and confirm views each get a DebouncingOnClickListener, and the
 * binding keeps these views so unbind can detach them. unbind clears the activity fields and
 * listeners and can run only once.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.MediumBoldTextView;

public class WarrantyCardActivity_ViewBinding implements Unbinder {
  private WarrantyCardActivity target;

  private View headerBackView;

  private View scanView;

  private View confirmView;

  @UiThread
  public WarrantyCardActivity_ViewBinding(final WarrantyCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.etReplaceSn = Utils.findRequiredViewAsType(source, R.id.et_device_replace_sn, "field 'etReplaceSn'", EditText.class);
    target.rlDeviceCard = Utils.findRequiredView(source, R.id.rl_device_card, "field 'rlDeviceCard'");
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_device_card_code, "field 'tvCardCode'", MediumBoldTextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_device_card_time, "field 'tvCardTime'", MediumBoldTextView.class);
    target.tvCardDays = Utils.findRequiredViewAsType(source, R.id.tv_device_card_days, "field 'tvCardDays'", MediumBoldTextView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_device_card_levle, "field 'tvCardLevel'", MediumBoldTextView.class);
    target.tvCardTip = Utils.findRequiredViewAsType(source, R.id.tv_device_card_tip, "field 'tvCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
    // DebouncingOnClickListener passes the tap to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_replace_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_device_replace_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be released; any use of them after
    // unbind hits a null field.
    target.tvTitle = null;
    target.etReplaceSn = null;
    target.rlDeviceCard = null;
    target.tvCardCode = null;
    target.tvCardTime = null;
    target.tvCardDays = null;
    target.tvCardLevel = null;
    target.tvCardTip = null;

    // Detaching the listeners removes their references to the activity, so the views no longer
    // hold it.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
