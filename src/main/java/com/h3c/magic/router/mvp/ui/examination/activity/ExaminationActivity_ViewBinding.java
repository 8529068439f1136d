/*
 * Connects ExaminationActivity's views and taps. The constructor looks up each view by id in the
 * source view and stores it in the activity's fields. It also attaches debouncing click listeners
 * that call clickSignStrength, clickNetEnvironment, start and clickBack. Each view that has a
 * listener is also kept here so unbind can remove it. unbind clears the activity's fields and
 * those listeners, and it can run only once.
 */
package com.h3c.magic.router.mvp.ui.examination.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.examination.view.SelectItemExamination;

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ExaminationActivity target;

  private View viewSignStrength;

  private View viewNetEnvironment;

  private View viewStart;

  private View viewHeaderBack;

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, for the error raised when the layout has no view
    // with this id.
    target.siNetConnection = Utils.findRequiredViewAsType(source, R.id.net_connection, "field 'siNetConnection'", SelectItemExamination.class);
    // One lookup serves both the field and the click method, so the listener goes on the same view
    // stored in siSignStrength.
    view = Utils.findRequiredView(source, R.id.sign_strength, "field 'siSignStrength' and method 'clickSignStrength'");
    target.siSignStrength = Utils.castView(view, R.id.sign_strength, "field 'siSignStrength'", SelectItemExamination.class);
    viewSignStrength = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not open the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignStrength();
      }
    });
    view = Utils.findRequiredView(source, R.id.net_environment, "field 'siNetEnvironment' and method 'clickNetEnvironment'");
    target.siNetEnvironment = Utils.castView(view, R.id.net_environment, "field 'siNetEnvironment'", SelectItemExamination.class);
    viewNetEnvironment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNetEnvironment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    // The magnifier has no click handler, so it is stored only in the activity field.
    target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.img_magnifier, "field 'ivMagnifier'", ImageView.class);
    // The back button is bound only for its click method; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    viewHeaderBack = view;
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
    ExaminationActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siNetConnection = null;
    target.siSignStrength = null;
    target.siNetEnvironment = null;
    target.tvStart = null;
    target.ivMagnifier = null;

    // Removing each listener drops the views' link back to the activity through the click
    // callbacks.
    viewSignStrength.setOnClickListener(null);
    viewSignStrength = null;
    viewNetEnvironment.setOnClickListener(null);
    viewNetEnvironment = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
