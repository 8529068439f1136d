/*
 * Binds SmartBandActivity's view fields to views in a source hierarchy by id and wires the back
 * button to clickBack. unbind clears all of them again. The constructor looks up each required
 * view, which fails when an id is missing or has the wrong type, and keeps the back view so unbind
 * can detach its listener. unbind works only once, because it nulls activity before clearing
 * anything.
 */
package com.h3c.magic.router.mvp.ui.smartband.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * SmartBandActivity的视图绑定，与SmartBandActivity中的@BindView字段一一对应
 */
public class SmartBandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the guard against clearing twice.
   */
  private SmartBandActivity activity;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View backView;

  @UiThread
  public SmartBandActivity_ViewBinding(SmartBandActivity target, View source) {
    this.activity = target;

    View view;
    // Each lookup names its field in the failure message, so a layout missing an id reports which
    // binding broke.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.router_tv_smartband_title, "field 'mTvTitle'", TextView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.header_save_iv, "field 'mIvSave'", ImageView.class);
    target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.router_ll_smartband_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mLlWan1 = Utils.findRequiredViewAsType(source, R.id.ll_smart_band_wan1, "field 'mLlWan1'", LinearLayout.class);
    target.mLlWan1Combo = Utils.findRequiredViewAsType(source, R.id.ll_smart_band_wan1_combo, "field 'mLlWan1Combo'", LinearLayout.class);
    target.mTvWan1Title = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan1_title, "field 'mTvWan1Title'", TextView.class);
    target.mTvWan1Combo = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan1_combo, "field 'mTvWan1Combo'", TextView.class);
    target.mEtWan1Up = Utils.findRequiredViewAsType(source, R.id.et_smart_band_wan1_up, "field 'mEtWan1Up'", EditText.class);
    target.mEtWan1Down = Utils.findRequiredViewAsType(source, R.id.et_smart_band_wan1_down, "field 'mEtWan1Down'", EditText.class);
    target.mLlWan2 = Utils.findRequiredViewAsType(source, R.id.ll_smart_band_wan2, "field 'mLlWan2'", LinearLayout.class);
    target.mLlWan2Combo = Utils.findRequiredViewAsType(source, R.id.ll_smart_band_wan2_combo, "field 'mLlWan2Combo'", LinearLayout.class);
    target.mTvWan2Combo = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan2_combo, "field 'mTvWan2Combo'", TextView.class);
    target.mEtWan2Up = Utils.findRequiredViewAsType(source, R.id.et_smart_band_wan2_up, "field 'mEtWan2Up'", EditText.class);
    target.mEtWan2Down = Utils.findRequiredViewAsType(source, R.id.et_smart_band_wan2_down, "field 'mEtWan2Down'", EditText.class);
    target.mTvWan1UpUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan1_up_unit, "field 'mTvWan1UpUnit'", TextView.class);
    target.mTvWan1DownUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan1_down_unit, "field 'mTvWan1DownUnit'", TextView.class);
    target.mTvWan2UpUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan2_up_unit, "field 'mTvWan2UpUnit'", TextView.class);
    target.mTvWan2DownUnit = Utils.findRequiredViewAsType(source, R.id.tv_smart_band_wan2_down_unit, "field 'mTvWan2DownUnit'", TextView.class);
    target.mSbButton = Utils.findRequiredViewAsType(source, R.id.router_sb_switch, "field 'mSbButton'", SwitchButton.class);
    // The back view has no field; only the clickBack method is bound to it, and the description
    // says so.
    view = Utils.findRequiredView(source, R.id.router_iv_smartband_back, "method 'clickBack'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call clickBack, and so finish, twice.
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
    SmartBandActivity target = activity;
    // Because activity is nulled just below, any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the fields stops the activity from holding views after unbind; code that touches
    // them later gets null.
    target.mTvTitle = null;
    target.mIvSave = null;
    target.mLlSwitch = null;
    target.mLlWan1 = null;
    target.mLlWan1Combo = null;
    target.mTvWan1Title = null;
    target.mTvWan1Combo = null;
    target.mEtWan1Up = null;
    target.mEtWan1Down = null;
    target.mLlWan2 = null;
    target.mLlWan2Combo = null;
    target.mTvWan2Combo = null;
    target.mEtWan2Up = null;
    target.mEtWan2Down = null;
    target.mTvWan1UpUnit = null;
    target.mTvWan1DownUnit = null;
    target.mTvWan2UpUnit = null;
    target.mTvWan2DownUnit = null;
    target.mSbButton = null;

    // Removing the listener drops its reference to the target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
