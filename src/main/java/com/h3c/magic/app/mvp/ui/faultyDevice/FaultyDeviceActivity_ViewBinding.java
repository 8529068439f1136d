/*
 * Wires the faulty-device screen's views into fields of the target activity and sends taps on five
 * views to its single onClick(View) handler. The constructor looks up each view in source and
 * throws an IllegalStateException naming the field if a required id is absent. It keeps each
 * clickable view so that unbind() can later detach its listener. unbind() may run only once: it
 * nulls the target's view fields and the listeners so the views stop referring to the activity.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.ScrollListView;

public class FaultyDeviceActivity_ViewBinding implements Unbinder {
  private FaultyDeviceActivity target;

  /**
   * Kept only so unbind() can remove the click listeners. Back, scan and confirm have no activity
   * field, so this is their only reference.
   */
  private View headerRightView, expandArrowView, headerBackView, scanView, confirmView;

  @UiThread
  public FaultyDeviceActivity_ViewBinding(FaultyDeviceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    View view;
    // header_right is both stored in tvEdit and made clickable, so it is found once as a plain
    // View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.header_right, "field 'tvEdit'", TextView.class);
    headerRightView = view;
    // Every click goes through a debouncing listener, which ignores further taps until the main
    // thread has handled the first. Every click lands in the same onClick, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReplaceSn = Utils.findRequiredViewAsType(source, R.id.et_device_replace_sn, "field 'etReplaceSn'", EditText.class);
    target.tvNoticeTwo = Utils.findRequiredViewAsType(source, R.id.tv_notice_two, "field 'tvNoticeTwo'", TextView.class);
    target.tvNoticeFour = Utils.findRequiredViewAsType(source, R.id.tv_notice_four, "field 'tvNoticeFour'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_replace_notice, "field 'llNotice'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_device_replace_scan, "field 'scrollView'", ScrollView.class);
    target.myDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_device_title, "field 'myDeviceTitle'", TextView.class);
    target.myDeviceList = Utils.findRequiredViewAsType(source, R.id.lv_device_replace_my_device, "field 'myDeviceList'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_expand_arrow, "field 'ivExpandArrow' and method 'onClick'");
    target.ivExpandArrow = Utils.castView(view, R.id.iv_expand_arrow, "field 'ivExpandArrow'", ImageView.class);
    expandArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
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
    // Reading target and then clearing it makes a second call fail fast with "Bindings already
    // cleared." instead of repeating the teardown.
    FaultyDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.etReplaceSn = null;
    target.tvNoticeTwo = null;
    target.tvNoticeFour = null;
    target.llNotice = null;
    target.scrollView = null;
    target.myDeviceTitle = null;
    target.myDeviceList = null;
    target.ivExpandArrow = null;

    // Detaching each listener drops its anonymous class from the view, and that class holds the
    // activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    expandArrowView.setOnClickListener(null);
    expandArrowView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
