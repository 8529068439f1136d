/*
 * Binds the guide screen's animation, tick icon and continue button from the root view, and sets
 * debouncing click listeners. The tick icon and the tips text both call select, continue calls
 * continueAdd, and the back icon calls back. It keeps the four clicked views so that unbind can
 * remove their listeners and clear the activity's view fields.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class DoorlockAddGuideActivity_ViewBinding implements Unbinder {
  private DoorlockAddGuideActivity activity;

  private View selectView;

  private View continueView;

  private View backView;

  private View tipsView;

  @UiThread
  public DoorlockAddGuideActivity_ViewBinding(final DoorlockAddGuideActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.mLavGuide = Utils.findRequiredViewAsType(source, R.id.lav_add_guide, "field 'mLavGuide'", LottieAnimationView.class);
    // This one view both fills the mIvSelect field and carries the select click. It is cast to
    // ImageView, and binding fails if it has a different type.
    view = Utils.findRequiredView(source, R.id.doorlock_iv_select, "field 'mIvSelect' and method 'select'");
    activity.mIvSelect = Utils.castView(view, R.id.doorlock_iv_select, "field 'mIvSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.doorlock_btn_continue, "field 'mBtnContinue' and method 'continueAdd'");
    // The continue button keeps its click listener, but the activity's setClickable(false) stops
    // it from firing until the box is ticked.
    activity.mBtnContinue = Utils.castView(view, R.id.doorlock_btn_continue, "field 'mBtnContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.continueAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorlock_iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back(p0);
      }
    });
    // Tapping the tips text calls select too, so it also toggles the tick state.
    view = Utils.findRequiredView(source, R.id.doorlock_tv_addtips, "method 'select'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.select();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockAddGuideActivity activity = this.activity;
    // A second call throws because the activity reference has already been cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mLavGuide = null;
    activity.mIvSelect = null;
    activity.mBtnContinue = null;

    // Removes each listener before the view reference is dropped, so the views stop calling into
    // the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
