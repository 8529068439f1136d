/*
 * A dialog at the bottom of the window that edits a time range and a seven-day repeat mask.
 * setSegment hands it a copy of the caller's segment. initViews then finds the views, wires the
 * click handlers and calls applySegment, which loads the times and, if asked, marks day tags from
 * the mask. Until confirm, day choices live only in each TextView's selected state, kept
 * consistent by the toggle methods and updateQuickSelection. Confirm writes the times and the
 * getWeekMask result back into the copy and hands it to the listener; back reports cancel and
 * dismisses.
 */
package com.h3c.magic.router.mvp.ui.timing;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;

import java.util.List;

public class TimeSetWithWeekDialog extends BaseDialog {
    TimeSetLayout timeSetLayout;
    TextView monday;
    TextView tuesday;
    TextView wednesday;
    TextView friday;
    TextView thursday;
    TextView saturday;
    TextView sunday;
    TextView everyday;
    TextView workday;
    LinearLayout weekBlock;
    private ImageView backButton;
    private TextView okButton;
    private OnClickListener listener;

    /**
     * The dialog's own copy made by setSegment. It must be set before initViews, which calls
     * applySegment and reads it, and confirm writes the edited values back into it.
     */
    public RouterTimerInfo.TimeSegment segment;
    /**
     * When false, the week block is hidden and the day tags are not loaded from segment.week, yet
     * confirm still rebuilds week from the tags through getWeekMask.
     */
    private boolean showWeekBlock;

    /**
     * Builds the mask from the tags' selected state: Sunday 1, Monday 2, Tuesday 4, Wednesday 8,
     * Thursday 16, Friday 32, Saturday 64. For example, Monday, Wednesday and Friday give 2 + 8 +
     * 32 = 42, and the five workdays give 62.
     */
    private int getWeekMask() {
        int mask = 0;
        // The everyday tag wins over the single tags and gives 2^7 - 1 = 127, all seven bits; the
        // double from Math.pow is exact here, so the cast yields 127.
        if (everyday.isSelected()) {
            mask = (int) (Math.pow(2, 7) - 1);//full value
        } else {
            if (monday.isSelected()) mask += 2;
            if (tuesday.isSelected()) mask += 4;
            if (wednesday.isSelected()) mask += 8;
            if (thursday.isSelected()) mask += 16;
            if (friday.isSelected()) mask += 32;
            if (saturday.isSelected()) mask += 64;
        if(sunday.isSelected()) mask += 1;
        }
        return mask;
    }

    /**
     * Loads the times in the order start hour, end hour, start minute, end minute, the same order
     * in which the confirm handler reads timeSetLayout.getTime().
     */
    private void applySegment() {
        timeSetLayout.setTime(segment.startHour, segment.endHour, segment.startMin, segment.endMin);

        if (showWeekBlock) {
            applyWeekSelection();
            weekBlock.setVisibility(View.VISIBLE);
        } else {
            weekBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the mask into text with StringUtil.describeWeekdays and selects each tag whose
     * localized name appears in that text. It only ever selects, never clears, and it does not
     * call updateQuickSelection, so the quick tags are set only by a text match. The weekday
     * string selects both Saturday and Sunday.
     */
    private void applyWeekSelection() {
        String weekText = StringUtil.describeWeekdays(getActivity().getApplicationContext(), segment.week);
        if (weekText.contains(getString(R.string.everyday))) {
            everyday.setSelected(true);
            monday.setSelected(true);
            tuesday.setSelected(true);
            wednesday.setSelected(true);
            thursday.setSelected(true);
            friday.setSelected(true);
            saturday.setSelected(true);
            sunday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.workday))) {
            workday.setSelected(true);
            monday.setSelected(true);
            tuesday.setSelected(true);
            wednesday.setSelected(true);
            thursday.setSelected(true);
            friday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Monday2))) {
            monday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Tuesday2))) {
            tuesday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Wednesday2))) {
            wednesday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Thursday2))) {
            thursday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Friday2))) {
            friday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Saturday2)) || weekText.contains(getString(R.string.weekday))) {
            saturday.setSelected(true);
        }
        if (weekText.contains(getString(R.string.Sunday2)) || weekText.contains(getString(R.string.weekday))) {
            sunday.setSelected(true);
        }
    }

    /**
     * 根据单个选择标签的结果更新快捷选择
     *
     * @return 始终为 false
     */
    private boolean updateQuickSelection() {
        // Leaves at most one quick tag on. All seven days give everyday, exactly Monday to Friday
        // gives workday, and any other set clears both; for example, Monday to Saturday without
        // Sunday clears both.
        if (monday.isSelected()
                && tuesday.isSelected()
                && wednesday.isSelected()
                && thursday.isSelected()
                && friday.isSelected()
                && saturday.isSelected()
                && sunday.isSelected()) {
            everyday.setSelected(true);
            workday.setSelected(false);
        } else if (monday.isSelected()
                && tuesday.isSelected()
                && wednesday.isSelected()
                && thursday.isSelected()
                && friday.isSelected()
                && !sunday.isSelected()
                && !saturday.isSelected()) {
            workday.setSelected(true);
            everyday.setSelected(false);
        } else {
            everyday.setSelected(false);
            workday.setSelected(false);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_dialog_time_week_set;
    }

    @Override
    public void initViews(View source) {
        // Views are looked up by id here, so each id must exist in the getLayoutId layout, or the
        // listener calls below throw NullPointerException.
        backButton = source.findViewById(R.id.iv_back);
        okButton = source.findViewById(R.id.dlg_ok);
        timeSetLayout = source.findViewById(R.id.layout_timeset);
        monday = source.findViewById(R.id.tv_monday);
        tuesday = source.findViewById(R.id.tv_tuesday);
        wednesday = source.findViewById(R.id.tv_wednesday);
        thursday = source.findViewById(R.id.tv_thursday);
        friday = source.findViewById(R.id.tv_friday);
        saturday = source.findViewById(R.id.tv_saturday);
        sunday = source.findViewById(R.id.tv_sunday);
        everyday = source.findViewById(R.id.tv_everyday);
        workday = source.findViewById(R.id.tv_workday);
        weekBlock = source.findViewById(R.id.ll_week_block);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing and segment stays unchanged. With one,
                // the edited values are written into segment and passed on, and the dialog is not
                // dismissed here, unlike with the back button.
                if (listener != null) {
                    List<Integer> time = timeSetLayout.getTime();
                    segment.startHour = time.get(0);
                    segment.endHour = time.get(1);
                    segment.startMin = time.get(2);
                    segment.endMin = time.get(3);
                    segment.week = getWeekMask();
                    listener.onConfirm(TimeSetWithWeekDialog.this, segment);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always dismisses, after reporting onCancel if a listener is set.
                if (listener != null){
                    listener.onCancel();
                }
                dismissDialog();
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
        // Runs last, after every view is found, because it writes to timeSetLayout and the tags.
        applySegment();
    }

    @Override
    protected void initDefaults() {
        // Places the dialog at the bottom; -1 and -2 equal ViewGroup.LayoutParams.MATCH_PARENT and
        // WRAP_CONTENT.
        gravity = Gravity.BOTTOM;
        width = -1;
        height = -2;
        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }


    /**
     * Selecting workday selects Monday to Friday and clears everyday, Saturday and Sunday.
     * Deselecting it clears only Monday to Friday; selected holds the state from before the flip.
     */
    void toggleWorkday() {
        boolean selected = workday.isSelected();
        workday.setSelected(!selected);
        if (!selected) {
            monday.setSelected(true);
            tuesday.setSelected(true);
            wednesday.setSelected(true);
            thursday.setSelected(true);
            friday.setSelected(true);
            everyday.setSelected(false);
            sunday.setSelected(false);
            saturday.setSelected(false);
        } else {
            monday.setSelected(false);
            tuesday.setSelected(false);
            wednesday.setSelected(false);
            thursday.setSelected(false);
            friday.setSelected(false);
        }
    }

    /**
     * Selecting everyday selects all seven days and clears workday; deselecting clears all seven
     * days and leaves workday as it is.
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
     * Replaces any earlier listener; with null, confirm does nothing while back still dismisses.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Each single-day toggle flips its own tag and then calls updateQuickSelection, so the
     * everyday and workday tags follow the new set of days.
     */
    void toggleFriday() {
        boolean selected = friday.isSelected();
        friday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleMonday() {
        boolean selected = monday.isSelected();
        monday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleSaturday() {
        boolean selected = saturday.isSelected();
        saturday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleSunday() {
        boolean selected = sunday.isSelected();
        sunday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleThursday() {
        boolean selected = thursday.isSelected();
        thursday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleTuesday() {
        boolean selected = tuesday.isSelected();
        tuesday.setSelected(!selected);
        updateQuickSelection();
    }

    void toggleWednesday() {
        boolean selected = wednesday.isSelected();
        wednesday.setSelected(!selected);
        updateQuickSelection();
    }

    /**
     * Copies the five fields into a fresh TimeSegment, so edits and confirm never change the
     * caller's object; the confirmed values arrive as this copy. Must be called before the
     * dialog's views are initialized.
     */
    public void setSegment(RouterTimerInfo.TimeSegment segment, boolean showWeekBlock) {
        this.segment = new RouterTimerInfo.TimeSegment();
        if (segment != null) {
            this.segment.startMin = segment.startMin;
            this.segment.startHour = segment.startHour;
            this.segment.endHour = segment.endHour;
            this.segment.endMin = segment.endMin;
            this.segment.week = segment.week;
        } else {
            // all seven days
            this.segment.week = 127;
        }
        this.showWeekBlock = showWeekBlock;
    }

    /**
     * The dialog itself is passed to onConfirm, since confirming does not dismiss it.
     */
    public interface OnClickListener {
        /**
         * 确定按钮点击
         *
         * @param dialog     Dialog 对象
         * @param timeSegment 选定的时间
         */
        void onConfirm(TimeSetWithWeekDialog dialog, RouterTimerInfo.TimeSegment timeSegment);

        /**
         * 取消按钮点击
         */
        void onCancel();
    }
}
