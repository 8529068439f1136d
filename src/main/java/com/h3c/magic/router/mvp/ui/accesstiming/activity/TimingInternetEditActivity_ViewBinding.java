/*
 * Connects the timed-internet edit screen's views to fields of TimingInternetEditActivity and
 * sends their clicks to its handler methods. The constructor looks up each view by id under
 * source, casts it, and stores it in the activity. It keeps its own reference to every clickable
 * view, including the back button, which has no field in the activity. unbind() later clears the
 * activity's fields and those listeners. It can run only once per binding, because a second call
 * throws.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.router.R;

public class TimingInternetEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value marks the bindings as cleared, and
   * unbind() checks it to detect a repeated call.
   */
  private TimingInternetEditActivity target;

  /**
   * These views are held only so unbind() can detach their click listeners; the activity fields
   * alone would not cover the back button.
   */
  private View saveView;
  private View mondayView;
  private View tuesdayView;
  private View wednesdayView;
  private View thursdayView;
  private View fridayView;
  private View saturdayView;
  private View sundayView;
  private View everydayView;
  private View workdayView;
  private View backView;

  @UiThread
  public TimingInternetEditActivity_ViewBinding(TimingInternetEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // class. The quoted description is used in that error message.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_edit_main, "field 'llMain'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once and then cast separately.
    // The description names both uses, so a missing-view error mentions each of them.
    View view = Utils.findRequiredView(source, R.id.header_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.header_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap on save calls target.save() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.save();
      }
    });
    target.timeSetLayout = Utils.findRequiredViewAsType(source, R.id.layout_timeset, "field 'timeSetLayout'", TimeSetLayout.class);
    // Each weekday button follows the same steps as save: find it, cast and store it in the
    // activity, remember it for unbind, then route its click to the matching handler.
    view = Utils.findRequiredView(source, R.id.tv_monday, "field 'tvMonday' and method 'clickMonday'");
    target.tvMonday = Utils.castView(view, R.id.tv_monday, "field 'tvMonday'", TextView.class);
    mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMonday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuesday, "field 'tvTuesday' and method 'clickTuesday'");
    target.tvTuesday = Utils.castView(view, R.id.tv_tuesday, "field 'tvTuesday'", TextView.class);
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTuesday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wednesday, "field 'tvWednesday' and method 'clickWednesday'");
    target.tvWednesday = Utils.castView(view, R.id.tv_wednesday, "field 'tvWednesday'", TextView.class);
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickWednesday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thursday, "field 'tvThursday' and method 'clickThursday'");
    target.tvThursday = Utils.castView(view, R.id.tv_thursday, "field 'tvThursday'", TextView.class);
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickThursday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friday, "field 'tvFriday' and method 'clickFriday'");
    target.tvFriday = Utils.castView(view, R.id.tv_friday, "field 'tvFriday'", TextView.class);
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFriday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saturday, "field 'tvSaturday' and method 'clickSaturday'");
    target.tvSaturday = Utils.castView(view, R.id.tv_saturday, "field 'tvSaturday'", TextView.class);
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSaturday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sunday, "field 'tvSunday' and method 'clickSunday'");
    target.tvSunday = Utils.castView(view, R.id.tv_sunday, "field 'tvSunday'", TextView.class);
    sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSunday();
      }
    });
    // The everyday and workday shortcuts are bound the same way as the single days.
    view = Utils.findRequiredView(source, R.id.tv_everyday, "field 'tvEveryday' and method 'clickEveryday'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
    everydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEveryday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workday, "field 'tvWorkday' and method 'clickWorkday'");
    target.tvWorkday = Utils.castView(view, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    workdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickWorkday();
      }
    });
    // Only a handler is bound here, with no activity field, so backView is the only reference
    // through which unbind() can remove this listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingInternetEditActivity target = this.target;
    // A repeated unbind() fails loudly rather than failing later on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the guard above.
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbinding.
    target.llMain = null;
    target.tvSave = null;
    target.timeSetLayout = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.tvEveryday = null;
    target.tvWorkday = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;
    everydayView.setOnClickListener(null);
    everydayView = null;
    workdayView.setOnClickListener(null);
    workdayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
