/*
 * Shows a bottom sheet where the user picks an hour (0–23), a minute (0–59) and, optionally, the
 * weekdays a schedule repeats on, and hands them to an OnClickListener. Callers store the starting
 * values with setTimeWithRepeat or setTime. initViews then sets up the pickers, wires every click
 * handler and ends with refreshView, which copies those stored values into the views, so values
 * set after the views are built are not shown. Each day or shortcut click flips view selection
 * states, and the everyday and workday shortcuts are kept in step with the seven day views. On
 * confirm the selection is turned back into a bit mask and sent with the picker values.
 */
package com.h3c.magic.commonres.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.utils.StringUtil;

import net.simonvt.numberpicker.NumberPicker;

public class SingleTimeSetDialog extends BaseDialog {

  private NumberPicker hourPicker;
  private NumberPicker minutePicker;
  private ImageView backButton;
  private TextView okButton;
  TextView everyday;
  TextView workday;
  TextView monday;
  TextView tuesday;
  TextView wednesday;
  TextView thursday;
  TextView friday;
  TextView saturday;
  TextView sunday;

  LinearLayout weekBlock;
  private OnClickListener listener;

  private int hour;
  private int minute;
  /**
   * Repeat days as bits: Sunday 1, Monday 2, Tuesday 4, Wednesday 8, Thursday 16, Friday 32,
   * Saturday 64, so 127 means every day. restoreWeekSelection reads it, and getRepeatMask
   * overwrites it on confirm.
   */
  private int repeatMask;

  /**
   * When false the whole week block is hidden and no day selection is restored. Both setters turn
   * it on, so it stays false only if neither is called.
   */
  private boolean weekVisible;




  /**
   * Builds the mask from the selection states of the views, not from the stored field. A selected
   * everyday short-circuits to 2^7 - 1 = 127. Otherwise each selected day adds its bit: Monday,
   * Wednesday and Friday give 2 + 8 + 32 = 42, Monday to Friday gives 62, and no selection gives
   * 0.
   */
  private int getRepeatMask() {
    if (everyday.isSelected()) {
      return 2 * 2 * 2 * 2 * 2 * 2 * 2 - 1;
    }
    int mk = 0;
    if (monday.isSelected()) {
      mk += 2;
    }
    if (tuesday.isSelected()) {
      mk += 4;
    }
    if (wednesday.isSelected()) {
      mk += 8;
    }
    if (thursday.isSelected()) {
      mk += 16;
    }
    if (friday.isSelected()) {
      mk += 32;
    }
    if (saturday.isSelected()) {
      mk += 64;
    }
    if (sunday.isSelected()) {
      mk += 1;
    }
    return mk;
  }

  /**
   * Callbacks for the two buttons. The dialog does not dismiss itself on either, so
   * implementations decide when to close it. onConfirm gets the values the pickers hold at click
   * time, not the stored hour and minute.
   */
  public interface OnClickListener {
    /**
     * 返回按钮
     */
    void onBackClick(SingleTimeSetDialog dialog);

    /**
     * 确定按钮点击事件
     *
     * @param repeatMask 计划的周 每一位有效的表示一个星期
     */
    void onConfirm(SingleTimeSetDialog dialog, int hour, int minute, int repeatMask);
  }

  /**
   * Pushes the stored hour and minute into the pickers and shows or hides the week block. It runs
   * only from initViews, after every view field has been looked up.
   */
  private void refreshView() {

    hourPicker.setValue(hour, null);
    minutePicker.setValue(minute, null);
    if (weekVisible) {
      restoreWeekSelection();
      weekBlock.setVisibility(View.VISIBLE);
    } else {
      weekBlock.setVisibility(View.GONE);
    }
  }

  /**
   * Reads the mask back through its formatted text rather than its bits, so it depends on
   * describeWeekdays emitting these exact localized strings. It only ever selects views and never
   * clears them, so the day views must start unselected.
   */
  private void restoreWeekSelection() {
    String mk = StringUtil.describeWeekdays(getActivity().getApplicationContext(), repeatMask);
    if (mk.contains(getString(R.string.everyday))) {
      everyday.setSelected(true);
      monday.setSelected(true);
      tuesday.setSelected(true);
      wednesday.setSelected(true);
      thursday.setSelected(true);
      friday.setSelected(true);
      saturday.setSelected(true);
      sunday.setSelected(true);
    }
    if (mk.contains(getString(R.string.workday))) {
      workday.setSelected(true);
      monday.setSelected(true);
      tuesday.setSelected(true);
      wednesday.setSelected(true);
      thursday.setSelected(true);
      friday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Monday2))) {
      monday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Tuesday2))) {
      tuesday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Wednesday2))) {
      wednesday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Thursday2))) {
      thursday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Friday2))) {
      friday.setSelected(true);
    }
    // Saturday and Sunday are also marked when the text contains the weekday string, so a
    // description that names the pair that way still restores both days.
    if (mk.contains(getString(R.string.Saturday2)) || mk.contains(getString(R.string.weekday))) {
      saturday.setSelected(true);
    }
    if (mk.contains(getString(R.string.Sunday2)) || mk.contains(getString(R.string.weekday))) {
      sunday.setSelected(true);
    }
  }

  /**
   * Derives the two shortcut views from the seven days. All seven selected marks everyday, exactly
   * Monday to Friday marks workday, and anything else clears both. For example, deselecting Sunday
   * from a full week clears everyday and leaves workday off, because Saturday is still on.
   */
  private boolean syncEverydayState() {
    if (monday.isSelected() && tuesday.isSelected() && wednesday.isSelected() && thursday
        .isSelected() && friday.isSelected() && saturday.isSelected() && sunday.isSelected()) {
      everyday.setSelected(true);
      workday.setSelected(false);
    } else if (monday.isSelected() && tuesday.isSelected() && wednesday.isSelected() && thursday
        .isSelected() && friday.isSelected() && !saturday.isSelected() && !sunday.isSelected()) {
      everyday.setSelected(false);
      workday.setSelected(true);
    } else {
      everyday.setSelected(false);
      workday.setSelected(false);
    }
    return false;
  }

  /**
   * Each single-day toggle flips its own view first and then re-derives the shortcuts through
   * syncEverydayState, so the shortcuts see the new state.
   */
  void toggleMonday() {
    boolean original = monday.isSelected();
    monday.setSelected(!original);
    syncEverydayState();
  }

  void toggleTuesday() {
    boolean original = tuesday.isSelected();
    tuesday.setSelected(!original);
    syncEverydayState();
  }

  void toggleWednesday() {
    boolean original = wednesday.isSelected();
    wednesday.setSelected(!original);
    syncEverydayState();
  }

  void toggleThursday() {
    boolean original = thursday.isSelected();
    thursday.setSelected(!original);
    syncEverydayState();
  }

  void toggleFriday() {
    boolean original = friday.isSelected();
    friday.setSelected(!original);
    syncEverydayState();
  }

  void toggleSaturday() {
    boolean original = saturday.isSelected();
    saturday.setSelected(!original);
    syncEverydayState();
  }

  void toggleSunday() {
    boolean original = sunday.isSelected();
    sunday.setSelected(!original);
    syncEverydayState();
  }

  /**
   * Selecting workday picks exactly Monday to Friday and clears everyday and the weekend.
   * Deselecting clears Monday to Friday but leaves Saturday and Sunday as they are. It sets the
   * shortcuts directly instead of calling syncEverydayState.
   */
  void toggleWorkday() {
    boolean original = workday.isSelected();
    workday.setSelected(!original);
    if (original) {
      monday.setSelected(false);
      tuesday.setSelected(false);
      wednesday.setSelected(false);
      thursday.setSelected(false);
      friday.setSelected(false);
    } else {
      monday.setSelected(true);
      tuesday.setSelected(true);
      wednesday.setSelected(true);
      thursday.setSelected(true);
      friday.setSelected(true);
      everyday.setSelected(false);
      sunday.setSelected(false);
      saturday.setSelected(false);
    }
  }

  /**
   * Turns all seven days on or off together based on the current everyday state. Turning on also
   * clears workday, while turning off leaves workday untouched.
   */
  void toggleEveryday() {
    if (everyday.isSelected()) {
      everyday.setSelected(false);
      monday.setSelected(false);
      tuesday.setSelected(false);
      wednesday.setSelected(false);
      thursday.setSelected(false);
      friday.setSelected(false);
      sunday.setSelected(false);
      saturday.setSelected(false);
    } else {
      everyday.setSelected(true);
      monday.setSelected(true);
      tuesday.setSelected(true);
      wednesday.setSelected(true);
      thursday.setSelected(true);
      friday.setSelected(true);
      saturday.setSelected(true);
      sunday.setSelected(true);
      workday.setSelected(false);
    }

  }

  /**
   * Default for callers that only care about confirmation: back dismisses the dialog, and
   * subclasses must still supply onConfirm.
   */
  public static abstract class SimpleOnClickListener implements OnClickListener {

    @Override
    public void onBackClick(SingleTimeSetDialog dialog) {
      dialog.dismissDialog();
    }
  }

  /**
   * Called on confirm before the values are read, so neither picker still holds focus when
   * getValue is called.
   */
  public void clearPickerFocus() {
    hourPicker.clearFocus();
    minutePicker.clearFocus();
  }

  public void setOnClickListener(OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.public_dialog_single_time_set;
  }

  /**
   * Sets the window fields inherited from BaseDialog so the dialog sits at the bottom of the
   * screen, spans the full width, wraps its content height and uses the bottom in/out animation
   * style.
   */
  @Override
  protected void initDefaults() {
    gravity = Gravity.BOTTOM;
    width = ViewGroup.LayoutParams.MATCH_PARENT;
    height = ViewGroup.LayoutParams.WRAP_CONTENT;
    windowAnimations = R.style.public_dialog_bottom_inout_anim;
  }

  /**
   * Only stores values; they take effect when initViews calls refreshView.
   */
  public void setTimeWithRepeat(int hour, int minute, int repeatMask) {
    this.hour = hour;
    this.minute = minute;
    this.weekVisible = true;
    this.repeatMask = repeatMask;
  }
  /**
   * Like setTimeWithRepeat but with the mask fixed to 127, so all seven days start selected.
   */
  public void setTime(int hour, int minute) {
    this.hour = hour;
    this.minute = minute;
    this.repeatMask = 127;
    this.weekVisible = true;
  }

  @Override
  public void initViews(View view) {
    backButton = view.findViewById(R.id.iv_back);
    okButton = view.findViewById(R.id.dlg_ok);
    hourPicker = view.findViewById(R.id.dlg_start_hour);
    minutePicker = view.findViewById(R.id.dlg_start_min);
    monday = view.findViewById(R.id.tv_monday);
    tuesday = view.findViewById(R.id.tv_tuesday);
    wednesday = view.findViewById(R.id.tv_wednesday);
    thursday = view.findViewById(R.id.tv_thursday);
    friday = view.findViewById(R.id.tv_friday);
    saturday = view.findViewById(R.id.tv_saturday);
    sunday = view.findViewById(R.id.tv_sunday);
    everyday = view.findViewById(R.id.tv_everyday);
    workday = view.findViewById(R.id.tv_workday);
    weekBlock = view.findViewById(R.id.ll_week_block);
    // Ranges are set before refreshView writes the stored hour and minute, giving a 24-hour clock.
    hourPicker.setMaxValue(23);
    hourPicker.setMinValue(0);
    minutePicker.setMaxValue(59);
    minutePicker.setMinValue(0);

    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clearPickerFocus();
        // The mask comes from the current day views, and the field is updated so it matches what
        // is sent to the listener.
        repeatMask = getRepeatMask();
        if (listener!=null) {
          listener.onConfirm(SingleTimeSetDialog.this, hourPicker.getValue(), minutePicker.getValue(), repeatMask);
        }
      }
    });

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener!=null) {
          listener.onBackClick(SingleTimeSetDialog.this);
        }
      }
    });

    monday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleMonday();
      }
    });
    tuesday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleTuesday();
      }
    });
    wednesday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleWednesday();
      }
    });
    thursday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleThursday();
      }
    });
    thursday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleThursday();
      }
    });
    friday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleFriday();
      }
    });
    saturday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSaturday();
      }
    });
    sunday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSunday();
      }
    });
    workday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleWorkday();
      }
    });
    everyday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleEveryday();
      }
    });
    // Runs last so the pickers already have their ranges and every day view has been found before
    // values are applied.
    refreshView();

  }
}
