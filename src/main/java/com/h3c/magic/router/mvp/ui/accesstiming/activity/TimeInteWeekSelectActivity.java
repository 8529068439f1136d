/*
 * Lets the user pick which days of the week a timed rule applies to, and returns the choice as a
 * seven-bit mask. The caller passes the current mask in the "week" extra. initData turns that mask
 * into readable text through StringUtil.describeWeekdays, then ticks checkboxes by matching day
 * names in the text. Taps on checkboxes, rows and labels all end in updateEverydayCheckBox, which
 * keeps the everyday box checked exactly when no single day is. Leaving by the back key or the
 * header back button runs saveResult, which encodes the boxes and finishes with RESULT_OK.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class TimeInteWeekSelectActivity extends BaseActivity {

    /**
     * The companion _ViewBinding class injects the views through these public fields. They are
     * null before binding and after unbind.
     */
    @BindView(R2.id.header_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_timinte_week_everyday)
    public TextView mTvEveryday;
    @BindView(R2.id.cb_timinte_week_everyday)
    public CheckBox mCbEveryday;
    @BindView(R2.id.tv_timinte_week_monday)
    public TextView mTvMonday;
    @BindView(R2.id.cb_timinte_week_monday)
    public CheckBox mCbMonday;
    @BindView(R2.id.tv_timinte_week_tuesday)
    public TextView mTvTuesday;
    @BindView(R2.id.cb_timinte_week_tuesday)
    public CheckBox mCbTuesday;
    @BindView(R2.id.tv_timinte_week_wednesday)
    public TextView mTvWednesday;
    @BindView(R2.id.cb_timinte_week_wednesday)
    public CheckBox mCbWednesday;
    @BindView(R2.id.tv_timinte_week_thursday)
    public TextView mTvThursday;
    @BindView(R2.id.cb_timinte_week_thursday)
    public CheckBox mCbThursday;
    @BindView(R2.id.tv_timinte_week_friday)
    public TextView mTvFriday;
    @BindView(R2.id.cb_timinte_week_friday)
    public CheckBox mCbFriday;
    @BindView(R2.id.tv_timinte_week_saturday)
    public TextView mTvSaturday;
    @BindView(R2.id.cb_timinte_week_saturday)
    public CheckBox mCbSaturday;
    @BindView(R2.id.tv_timinte_week_sunday)
    public TextView mTvSunday;
    @BindView(R2.id.cb_timinte_week_sunday)
    public CheckBox mCbSunday;

    @BindView(R2.id.rl_timinte_week_monday)
    public RelativeLayout mRlMonday;
    @BindView(R2.id.rl_timinte_week_tuesday)
    public RelativeLayout mRlTuesday;
    @BindView(R2.id.rl_timinte_week_wednesday)
    public RelativeLayout mRlWednesday;
    @BindView(R2.id.rl_timinte_week_thursday)
    public RelativeLayout mRlThursday;
    @BindView(R2.id.rl_timinte_week_friday)
    public RelativeLayout mRlFriday;
    @BindView(R2.id.rl_timinte_week_saturday)
    public RelativeLayout mRlSaturday;
    @BindView(R2.id.rl_timinte_week_sunday)
    public RelativeLayout mRlSunday;
    @BindView(R2.id.rl_timinte_week_everyday)
    public RelativeLayout mRlEveryday;

    /**
     * Set by saveResult. Bit 0 is Sunday, bits 1 to 6 are Monday to Saturday, and 127 means every
     * day.
     */
    private int weekMask = 0;

    /**
     * Starts the screen for a result with request code 1 and passes the current mask under "week".
     * The caller reads the new mask from the same key in its result.
     */
    public static void actionStart(Activity activity, int weekMask) {
        Intent intent = new Intent(activity, TimeInteWeekSelectActivity.class);
        intent.putExtra("week", weekMask);
        activity.startActivityForResult(intent, 1);
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked calls made from code also fire this listener. Reacting only to a
                    // pressed button keeps selectEveryday and updateEverydayCheckBox from feeding
                    // back into each other, and ignores the ticks made in initData.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    int id = buttonView.getId();
                    if (id == R.id.cb_timinte_week_everyday) {
                        if (isChecked) {
                            selectEveryday();
                        } else {
                            // Tapping everyday cannot clear it, because the uncheck is undone
                            // here. It turns off only when a single day gets picked.
                            mCbEveryday.toggle();
                        }
                    } else if (id == R.id.cb_timinte_week_monday || id == R.id.cb_timinte_week_tuesday ||
                            id == R.id.cb_timinte_week_wednesday || id == R.id.cb_timinte_week_thursday ||
                            id == R.id.cb_timinte_week_friday || id == R.id.cb_timinte_week_saturday ||
                            id == R.id.cb_timinte_week_sunday) {
                        // A user tick on a day has already changed that box, so only everyday
                        // needs recomputing.
                        updateEverydayCheckBox(buttonView);
                    }

                }
            };

    /**
     * Checks everyday and clears all seven day boxes, so everyday and a single day are never shown
     * together. Used for mask 127, for a zero mask, and for taps on everyday.
     */
    private void selectEveryday() {
        mCbEveryday.setChecked(true);
        mCbMonday.setChecked(false);
        mCbTuesday.setChecked(false);
        mCbWednesday.setChecked(false);
        mCbThursday.setChecked(false);
        mCbFriday.setChecked(false);
        mCbSaturday.setChecked(false);
        mCbSunday.setChecked(false);
    }

    /**
     * Handles taps on the rows and day labels, which make the touch area larger than the checkbox
     * alone. Each day branch flips its box and then recomputes everyday. Tapping the everyday row
     * or label while it is already checked does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_timinte_week_everyday || id == R.id.tv_timinte_week_everyday) {
                if (!mCbEveryday.isChecked()) {
                    selectEveryday();
                }
            } else if (id == R.id.rl_timinte_week_monday || id == R.id.tv_timinte_week_monday) {
                if (mCbMonday.isChecked()) {
                    mCbMonday.setChecked(false);
                } else {
                    mCbMonday.setChecked(true);
                }
                updateEverydayCheckBox(mCbMonday);
            } else if (id == R.id.rl_timinte_week_tuesday || id == R.id.tv_timinte_week_tuesday) {
                if (mCbTuesday.isChecked()) {
                    mCbTuesday.setChecked(false);
                } else {
                    mCbTuesday.setChecked(true);
                }
                updateEverydayCheckBox(mCbTuesday);
            } else if (id == R.id.rl_timinte_week_wednesday || id == R.id.tv_timinte_week_wednesday) {
                if (mCbWednesday.isChecked()) {
                    mCbWednesday.setChecked(false);
                } else {
                    mCbWednesday.setChecked(true);
                }
                updateEverydayCheckBox(mCbWednesday);
            } else if (id == R.id.rl_timinte_week_thursday || id == R.id.tv_timinte_week_thursday) {
                if (mCbThursday.isChecked()) {
                    mCbThursday.setChecked(false);
                } else {
                    mCbThursday.setChecked(true);
                }
                updateEverydayCheckBox(mCbThursday);
            } else if (id == R.id.rl_timinte_week_friday || id == R.id.tv_timinte_week_friday) {
                if (mCbFriday.isChecked()) {
                    mCbFriday.setChecked(false);
                } else {
                    mCbFriday.setChecked(true);
                }
                updateEverydayCheckBox(mCbFriday);
            } else if (id == R.id.rl_timinte_week_saturday || id == R.id.tv_timinte_week_saturday) {
                if (mCbSaturday.isChecked()) {
                    mCbSaturday.setChecked(false);
                } else {
                    mCbSaturday.setChecked(true);
                }
                updateEverydayCheckBox(mCbSaturday);
            } else if (id == R.id.rl_timinte_week_sunday || id == R.id.tv_timinte_week_sunday) {
                if (mCbSunday.isChecked()) {
                    mCbSunday.setChecked(false);
                } else {
                    mCbSunday.setChecked(true);
                }
                updateEverydayCheckBox(mCbSunday);
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_timing_user_week_select_act;
    }

    /**
     * Runs after the layout from initView is bound, so every view field is set. Listeners are
     * attached before the boxes are ticked, but the isPressed guard makes them ignore those ticks.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.week));
        // Reads into a local variable. A value of 0, which is also the result when no extra was
        // passed, is handled below as every day.
        int weekMask = getIntent().getIntExtra("week", 0x00);
        mCbEveryday.setOnCheckedChangeListener(checkedChangeListener);
        mCbMonday.setOnCheckedChangeListener(checkedChangeListener);
        mCbTuesday.setOnCheckedChangeListener(checkedChangeListener);
        mCbWednesday.setOnCheckedChangeListener(checkedChangeListener);
        mCbThursday.setOnCheckedChangeListener(checkedChangeListener);
        mCbFriday.setOnCheckedChangeListener(checkedChangeListener);
        mCbSaturday.setOnCheckedChangeListener(checkedChangeListener);
        mCbSunday.setOnCheckedChangeListener(checkedChangeListener);

        mRlMonday.setOnClickListener(clickListener);
        mRlTuesday.setOnClickListener(clickListener);
        mRlWednesday.setOnClickListener(clickListener);
        mRlThursday.setOnClickListener(clickListener);
        mRlFriday.setOnClickListener(clickListener);
        mRlSaturday.setOnClickListener(clickListener);
        mRlSunday.setOnClickListener(clickListener);
        mRlEveryday.setOnClickListener(clickListener);
        mTvEveryday.setOnClickListener(clickListener);
        mTvMonday.setOnClickListener(clickListener);
        mTvTuesday.setOnClickListener(clickListener);
        mTvWednesday.setOnClickListener(clickListener);
        mTvThursday.setOnClickListener(clickListener);
        mTvFriday.setOnClickListener(clickListener);
        mTvSaturday.setOnClickListener(clickListener);
        mTvSunday.setOnClickListener(clickListener);

        String weekDays = getString(R.string.everyday);
        if (weekMask != 0) {
            weekDays = StringUtil.describeWeekdays(this, weekMask);
        }

        // Matching works on localized text, so it depends on the R.string day names and on the
        // words describeWeekdays emits.
        if (weekDays.contains(getString(R.string.everyday))) {
            selectEveryday();
        } else {
            // The workday label ticks Monday to Friday. Further down, the weekday label ticks
            // Saturday and Sunday. A plain day name ticks only its own box.
            if (weekDays.contains(getString(R.string.Monday2)) ||
                    weekDays.contains(getString(R.string.workday))) {
                mCbMonday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Tuesday2)) ||
                    weekDays.contains(getString(R.string.workday))) {
                mCbTuesday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Wednesday2)) ||
                    weekDays.contains(getString(R.string.workday))) {
                mCbWednesday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Thursday2)) ||
                    weekDays.contains(getString(R.string.workday))) {
                mCbThursday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Friday2)) ||
                    weekDays.contains(getString(R.string.workday))) {
                mCbFriday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Saturday2)) ||
                    weekDays.contains(getString(R.string.weekday))) {
                mCbSaturday.setChecked(true);
            }
            if (weekDays.contains(getString(R.string.Sunday2)) ||
                    weekDays.contains(getString(R.string.weekday))) {
                mCbSunday.setChecked(true);
            }

            // The listener skipped the ticks above, so everyday is settled here. The outcome
            // depends only on the seven boxes, not on which box is passed.
            updateEverydayCheckBox(mCbMonday);
            updateEverydayCheckBox(mCbTuesday);
            updateEverydayCheckBox(mCbWednesday);
            updateEverydayCheckBox(mCbThursday);
            updateEverydayCheckBox(mCbFriday);
            updateEverydayCheckBox(mCbSaturday);
            updateEverydayCheckBox(mCbSunday);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Does not call super. saveResult sets the result and finishes, so leaving by the back key
     * always returns RESULT_OK with a mask.
     */
    @Override
    public void onBackPressed() {
        saveResult();
    }

    /**
     * Everyday is checked exactly when no day box is checked. Because of this, the
     * unchecked-everyday branch of saveResult always has at least one day and never produces 0.
     */
    private void updateEverydayCheckBox(View view) {
        if (mCbMonday.isChecked() || mCbTuesday.isChecked() || mCbWednesday.isChecked() ||
                mCbThursday.isChecked() || mCbFriday.isChecked() || mCbSaturday.isChecked() ||
                mCbSunday.isChecked()) {
            mCbEveryday.setChecked(false);
        } else {
            mCbEveryday.setChecked(true);
        }
    }

    private void saveResult() {
        // 2^7 - 1 = 127, with all seven day bits set.
        double everydayMask = Math.pow(2, 7) - 1;
        weekMask = 0;
        if (mCbEveryday.isChecked()) {
            weekMask = (int) everydayMask;
        } else {
            // Example: Monday, Wednesday and Sunday give 2 + 8 + 1 = 11. Ticking all seven days
            // one by one also gives 127, the same value as everyday.
            if (mCbMonday.isChecked()) {
                weekMask += 2;
            }
            if (mCbTuesday.isChecked()) {
                weekMask += 4;
            }
            if (mCbWednesday.isChecked()) {
                weekMask += 8;
            }
            if (mCbThursday.isChecked()) {
                weekMask += 16;
            }
            if (mCbFriday.isChecked()) {
                weekMask += 32;
            }
            if (mCbSaturday.isChecked()) {
                weekMask += 64;
            }
            if (mCbSunday.isChecked()) {
                weekMask += 1;
            }
        }

        // The result goes back under the same "week" key that actionStart used for the input.
        Intent intent = new Intent();
        intent.putExtra("week", weekMask);
        setResult(RESULT_OK, intent);
        TimeInteWeekSelectActivity.this.finish();

    }

    /**
     * The header back arrow takes the same exit path as the back key.
     */
    @OnClick(R2.id.header_back)
    void back() {
        saveResult();
    }
}
