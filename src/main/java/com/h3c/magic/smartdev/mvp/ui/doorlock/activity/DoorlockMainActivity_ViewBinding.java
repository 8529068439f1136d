/*
 * Connects the door-lock main screen's layout to fields and click handlers of
 * DoorlockMainActivity, and undoes that on unbind. The constructor looks up each required view in
 * source. Views that take clicks are kept in private fields so unbind can later remove their
 * listeners. Each listener is a DebouncingOnClickListener that forwards the tapped view to an
 * activity method. unbind may run only once per binding: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;
import com.kyleduo.switchbutton.SwitchButton;

public class DoorlockMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings are
   * already cleared.
   */
  private DoorlockMainActivity target;

  /**
   * This field and the five below hold clickable views only so that unbind can detach their
   * listeners.
   */
  private View viewHeaderRight;

  private View viewTvTempPwd;

  private View viewIvTempPwd;

  private View viewTvUserMgr;

  private View viewIvUserMgr;

  private View viewLlDoorLog;

  @UiThread
  public DoorlockMainActivity_ViewBinding(final DoorlockMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.mTvChgBattery = Utils.findRequiredViewAsType(source, R.id.door_tv_chgbattery, "field 'mTvChgBattery'", TextView.class);
    target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.door_iv_battery, "field 'mIvBattery'", ImageView.class);
    // header_right is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'ivRight' and method 'clickMenu'");
    target.ivRight = Utils.castView(view, R.id.header_right, "field 'ivRight'", ImageView.class);
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    target.cbWarn = Utils.findRequiredViewAsType(source, R.id.door_open_warn_cb, "field 'cbWarn'", SwitchButton.class);
    target.mRvLog = Utils.findRequiredViewAsType(source, R.id.rv_doorlock_log, "field 'mRvLog'", RecyclerView.class);
    // The text and the icon for temporary passwords both call tempPwd, so tapping either one opens
    // the same action.
    view = Utils.findRequiredView(source, R.id.tv_temp_pwd, "method 'tempPwd'");
    viewTvTempPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tempPwd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_pwd, "method 'tempPwd'");
    viewIvTempPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tempPwd(v);
      }
    });
    // As with tempPwd, the text and the icon both route to userMgr.
    view = Utils.findRequiredView(source, R.id.tv_user_mgr, "method 'userMgr'");
    viewTvUserMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userMgr(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_mgr, "method 'userMgr'");
    viewIvUserMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userMgr(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_door_log, "method 'skipToMessage'");
    viewLlDoorLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipToMessage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.mTvChgBattery = null;
    target.mIvBattery = null;
    target.ivRight = null;
    target.cbWarn = null;
    target.mRvLog = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive it.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewTvTempPwd.setOnClickListener(null);
    viewTvTempPwd = null;
    viewIvTempPwd.setOnClickListener(null);
    viewIvTempPwd = null;
    viewTvUserMgr.setOnClickListener(null);
    viewTvUserMgr = null;
    viewIvUserMgr.setOnClickListener(null);
    viewIvUserMgr = null;
    viewLlDoorLog.setOnClickListener(null);
    viewLlDoorLog = null;
  }
}
