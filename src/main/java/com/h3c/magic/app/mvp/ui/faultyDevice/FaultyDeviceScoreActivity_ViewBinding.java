/*
 * Connects FaultyDeviceScoreActivity to its layout. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it to the activity. For the four question
 * buttons, the submit button and the header back view, it also keeps the view and installs a
 * debouncing click listener that forwards to click, submit or back. unbind can run only once: it
 * clears every bound field, detaches those listeners and drops the references, and a second call
 * throws.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.AutoLinechangeLayout;
import com.h3c.magic.commonres.view.ScoreStarLayout;

public class FaultyDeviceScoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FaultyDeviceScoreActivity target;

  /**
   * The clickable views are kept only so unbind can remove the listeners it installed on them.
   */
  private View viewFirstQuestionFirstRb;

  private View viewFirstQuestionSecondRb;

  private View viewSecondQuestionFirstRb;

  private View viewSecondQuestionSecondRb;

  private View viewSubmitBtn;

  private View viewHeaderBack;

  @UiThread
  public FaultyDeviceScoreActivity_ViewBinding(final FaultyDeviceScoreActivity target,
      View source) {
    // Because the lookups are required, a missing id or a view of the wrong type throws here,
    // naming the field in the message.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.scoreStarLayout = Utils.findRequiredViewAsType(source, R.id.score_star_layout, "field 'scoreStarLayout'", ScoreStarLayout.class);
    target.badQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fourth_question_rl_bad, "field 'badQuestionLayout'", LinearLayout.class);
    target.goodQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fourth_question_rl_good, "field 'goodQuestionLayout'", LinearLayout.class);
    target.firstQuestionRg = Utils.findRequiredViewAsType(source, R.id.first_question_rg, "field 'firstQuestionRg'", RadioGroup.class);
    target.secondQuestionRg = Utils.findRequiredViewAsType(source, R.id.second_question_rg, "field 'secondQuestionRg'", RadioGroup.class);
    // Looks up the view and then casts it, because the same view serves as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.first_question_first_rb, "field 'firstQuestionFirstRb' and method 'click'");
    target.firstQuestionFirstRb = Utils.castView(view, R.id.first_question_first_rb, "field 'firstQuestionFirstRb'", RadioButton.class);
    viewFirstQuestionFirstRb = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, then passes the
    // tapped view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_question_second_rb, "field 'firstQuestionSecondRb' and method 'click'");
    target.firstQuestionSecondRb = Utils.castView(view, R.id.first_question_second_rb, "field 'firstQuestionSecondRb'", RadioButton.class);
    viewFirstQuestionSecondRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_question_first_rb, "field 'secondQuestionFirstRb' and method 'click'");
    target.secondQuestionFirstRb = Utils.castView(view, R.id.second_question_first_rb, "field 'secondQuestionFirstRb'", RadioButton.class);
    viewSecondQuestionFirstRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_question_second_rb, "field 'secondQuestionSecondRb' and method 'click'");
    target.secondQuestionSecondRb = Utils.castView(view, R.id.second_question_second_rb, "field 'secondQuestionSecondRb'", RadioButton.class);
    viewSecondQuestionSecondRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.badLabelLayout = Utils.findRequiredViewAsType(source, R.id.bad_label_layout, "field 'badLabelLayout'", AutoLinechangeLayout.class);
    target.goodLabelLayout = Utils.findRequiredViewAsType(source, R.id.good_label_layout, "field 'goodLabelLayout'", AutoLinechangeLayout.class);
    target.badOtherLayout = Utils.findRequiredViewAsType(source, R.id.ll_bad_other_layout, "field 'badOtherLayout'", LinearLayout.class);
    target.goodOtherLayout = Utils.findRequiredViewAsType(source, R.id.ll_good_other_layout, "field 'goodOtherLayout'", LinearLayout.class);
    target.goodOtherMsg = Utils.findRequiredViewAsType(source, R.id.et_good_other_msg, "field 'goodOtherMsg'", EditText.class);
    target.badOtherMsg = Utils.findRequiredViewAsType(source, R.id.et_bad_other_msg, "field 'badOtherMsg'", EditText.class);
    // The submit button is bound as a field and as a click target. Submit is called without the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The back view has no field, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    viewHeaderBack = view;
    // The debounced click here calls back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the activity's references are
    // reset.
    FaultyDeviceScoreActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.scoreStarLayout = null;
    target.badQuestionLayout = null;
    target.goodQuestionLayout = null;
    target.firstQuestionRg = null;
    target.secondQuestionRg = null;
    target.firstQuestionFirstRb = null;
    target.firstQuestionSecondRb = null;
    target.secondQuestionFirstRb = null;
    target.secondQuestionSecondRb = null;
    target.badLabelLayout = null;
    target.goodLabelLayout = null;
    target.badOtherLayout = null;
    target.goodOtherLayout = null;
    target.goodOtherMsg = null;
    target.badOtherMsg = null;
    target.submitBtn = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer refer to the activity.
    viewFirstQuestionFirstRb.setOnClickListener(null);
    viewFirstQuestionFirstRb = null;
    viewFirstQuestionSecondRb.setOnClickListener(null);
    viewFirstQuestionSecondRb = null;
    viewSecondQuestionFirstRb.setOnClickListener(null);
    viewSecondQuestionFirstRb = null;
    viewSecondQuestionSecondRb.setOnClickListener(null);
    viewSecondQuestionSecondRb = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
