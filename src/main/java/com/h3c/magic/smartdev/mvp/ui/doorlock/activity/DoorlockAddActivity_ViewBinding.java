/*
 * Binds DoorlockAddActivity's radar animation, progress text and radar container from the given
 * root view, and routes clicks on the back view to back(). unbind clears these references and the
 * listener so that the activity can be released.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class DoorlockAddActivity_ViewBinding implements Unbinder {
  private DoorlockAddActivity activity;

  private View backView;

  @UiThread
  public DoorlockAddActivity_ViewBinding(final DoorlockAddActivity activity, View source) {
    this.activity = activity;

    View view;
    // Finds each view by id and checks its type; if a view is missing or of the wrong type,
    // binding fails with an error that names the field.
    activity.mLavRadar = Utils.findRequiredViewAsType(source, R.id.lav_add_radar, "field 'mLavRadar'", LottieAnimationView.class);
    activity.mTvAddProgress = Utils.findRequiredViewAsType(source, R.id.tv_lockreg_progress, "field 'mTvAddProgress'", TextView.class);
    activity.mRlRadar = Utils.findRequiredViewAsType(source, R.id.rl_radar, "field 'mRlRadar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so back() is
    // not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockAddActivity activity = this.activity;
    // Unbinding is allowed only once; a second call throws, because the activity reference is
    // already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mLavRadar = null;
    activity.mTvAddProgress = null;
    activity.mRlRadar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
