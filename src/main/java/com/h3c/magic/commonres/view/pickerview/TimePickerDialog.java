/*
 * Builds a bottom-anchored dialog with five LoopView wheels for year, month, day, hour and minute,
 * and reports the confirmed time in milliseconds. A Builder fills a PickerConfig and hands it to a
 * new dialog before it is shown. onCreateView reads that config to lay out the wheels: the year
 * range comes from minMillis and maxMillis, and the start positions come from currentCalendar.
 * Changing the year or month rebuilds the day wheel. OK reads the wheel positions back through
 * getSelectedMillis, which needs the wheels that onCreateView built.
 */
package com.h3c.magic.commonres.view.pickerview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.commonres.view.pickerview.data.Type;
import com.h3c.magic.commonres.view.pickerview.data.WheelCalendar;
import com.h3c.magic.commonres.view.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom sheet with wheels for year, month, day, hour and minute; "OK" hands the chosen time,
 * kept between the minimum and maximum, to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    /**
     * The settings of a picker, made by its Builder.
     */
    public static class PickerConfig {
        public Type type = Type.ALL;
        public OnDateSetListener callback;
        public long minMillis;
        public long maxMillis = Long.MAX_VALUE;
        /**
         * Start position of the wheels, read once when the view is created. By default it holds
         * the time the config was made, not the time the dialog is shown.
         */
        public WheelCalendar currentCalendar = new WheelCalendar(System.currentTimeMillis());
        public int defaultTextColor;
        public int titleTextColor;
        public int normalTextColor;
        /**
         * Passed to each LoopView's setTextSize.
         */
        public int textSize = 16;
    }

    private PickerConfig pickerConfig;
    private LoopView yearView;
    private LoopView monthView;
    private LoopView dayView;
    private LoopView hourView;
    private LoopView minuteView;
    /**
     * Year of minMillis. Index i on the year wheel stands for firstYear + i, and each
     * index-to-year conversion adds this back.
     */
    private int firstYear;

    public PickerConfig getPickerConfig() {
        return pickerConfig;
    }

    /**
     * Skips show() when the fragment is already added, so a second call while it is up does not
     * add it again.
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (!isAdded()) {
            show(manager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog);
        // Builder.build sets the config before the fragment is created, so this default with no
        // callback is used only when the dialog was made with its bare constructor, as the system
        // does when it recreates a fragment.
        if (pickerConfig == null) {
            pickerConfig = new PickerConfig();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart(), when the dialog exists, so full width and content height
        // apply to its window. Bottom gravity pins it to the screen's bottom edge.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_dialog_time_picker, container, false);
        TextView title = view.findViewById(R.id.tp_title);
        title.setTextColor(pickerConfig.titleTextColor);
        view.findViewById(R.id.tp_cancel).setOnClickListener(v -> dismiss());
        // OK passes the clamped time on before dismissing; without a callback it just closes.
        view.findViewById(R.id.tp_sure).setOnClickListener(v -> {
            if (pickerConfig.callback != null) {
                pickerConfig.callback.onDateSet(this, getSelectedMillis());
            }
            dismiss();
        });
        LinearLayout wheels = view.findViewById(R.id.tp_wheels);
        WheelCalendar current = pickerConfig.currentCalendar;
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(pickerConfig.minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(pickerConfig.maxMillis);
        // Each wheel's start index is the field minus the wheel's first value. For example, min
        // year 2020 and current year 2023 give year index 3, and month 7 gives index 6. Hours and
        // minutes start at 0, so their value is their index.
        firstYear = min.get(Calendar.YEAR);
        yearView = addWheel(wheels, numbers(firstYear, max.get(Calendar.YEAR)), current.year - firstYear);
        monthView = addWheel(wheels, numbers(1, 12), current.month - 1);
        dayView = addWheel(wheels, numbers(1, daysOfMonth(current.year, current.month)), current.day - 1);
        hourView = addWheel(wheels, numbers(0, 23), current.hour);
        minuteView = addWheel(wheels, numbers(0, 59), current.minute);
        // Only the year and month change how many days exist, so only these two rebuild the day
        // wheel.
        yearView.setListener(index -> updateDays());
        monthView.setListener(index -> updateDays());
        return view;
    }

    private LoopView addWheel(LinearLayout parent, List<String> items, int position) {
        LoopView loopView = new LoopView(getContext());
        loopView.setIsChannel(true);
        loopView.setTextSize(pickerConfig.textSize);
        loopView.setItems(items);
        loopView.setInitPosition(position);
        // Width 0 with weight 1 gives the five wheels equal shares of the row.
        parent.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return loopView;
    }

    /**
     * Rebuilds the day list for the selected year and month and keeps the day index if it still
     * exists, else moves to the last day. For example, index 30 (the 31st) after a switch to
     * February 2023 (28 days) becomes index 27, the 28th.
     */
    private void updateDays() {
        int day = dayView.getSelectedItem();
        // Month indexes are zero-based, hence +1, because daysOfMonth takes months 1 to 12.
        int days = daysOfMonth(firstYear + yearView.getSelectedItem(), monthView.getSelectedItem() + 1);
        dayView.setItems(numbers(1, days));
        dayView.setInitPosition(Math.min(day, days - 1));
    }

    /**
     * Number of days in a month (1 to 12) of a year, leap years included. clear() plus day 1 give
     * a valid date, and getActualMaximum then returns 29 for February 2024 and 28 for February
     * 2023.
     */
    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Items from..to inclusive, with values below 10 padded to two digits: numbers(0, 3) gives 00,
     * 01, 02, 03. If from > to, the list is empty.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    /**
     * @return the time on the wheels, kept between the minimum and maximum
     */
    long getSelectedMillis() {
        // clear() drops seconds and milliseconds, so the result falls on a whole minute. The month
        // index goes in unchanged because Calendar months are zero-based, while the day index
        // needs +1.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear + yearView.getSelectedItem(), monthView.getSelectedItem(),
                dayView.getSelectedItem() + 1, hourView.getSelectedItem(), minuteView.getSelectedItem());
        long millis = calendar.getTimeInMillis();
        // Clamps into [minMillis, maxMillis], because the wheels can still form times before the
        // minimum in the first year or after the maximum in the last.
        return Math.max(pickerConfig.minMillis, Math.min(pickerConfig.maxMillis, millis));
    }

    public static class Builder {
        /**
         * Each setter writes into this one config and returns the builder. build() hands over the
         * same object, so setters called after build still change that dialog.
         */
        private final PickerConfig config = new PickerConfig();

        public Builder setType(Type type) {
            config.type = type;
            return this;
        }

        public Builder setCallback(OnDateSetListener listener) {
            config.callback = listener;
            return this;
        }

        public Builder setMinMillis(long millis) {
            config.minMillis = millis;
            return this;
        }

        public Builder setMaxMillis(long millis) {
            config.maxMillis = millis;
            return this;
        }

        public Builder setCurrentMillis(long millis) {
            config.currentCalendar = new WheelCalendar(millis);
            return this;
        }

        public Builder setDefaultTextColor(int color) {
            config.defaultTextColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder setNormalTextColor(int color) {
            config.normalTextColor = color;
            return this;
        }

        public Builder setTextSize(int sp) {
            config.textSize = sp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.pickerConfig = config;
            return dialog;
        }
    }
}
