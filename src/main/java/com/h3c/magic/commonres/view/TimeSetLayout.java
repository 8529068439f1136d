/*
 * Inflates a layout with four number wheels, limits the hour wheels to 0 to 23 and the minute
 * wheels to 0 to 59, and reads and writes them in one fixed order: start hour, end hour, start
 * minute, end minute.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.h3c.magic.commonres.R;

import net.simonvt.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Start and end time of a period: four wheels, hour and minute of each.
 */
public class TimeSetLayout extends LinearLayout {

    private final NumberPicker startHourPicker;
    private final NumberPicker endHourPicker;
    private final NumberPicker startMinutePicker;
    private final NumberPicker endMinutePicker;

    public TimeSetLayout(Context context) {
        this(context, null);
    }

    public TimeSetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.public_layout_time_set, this, true);
        // The layout must contain these four ids, since the setup below uses every picker
        // directly.
        startHourPicker = findViewById(R.id.dlg_start_hour);
        endHourPicker = findViewById(R.id.dlg_end_hour);
        startMinutePicker = findViewById(R.id.dlg_start_min);
        endMinutePicker = findViewById(R.id.dlg_end_min);
        startHourPicker.setMinValue(0);
        startHourPicker.setMaxValue(23);
        endHourPicker.setMinValue(0);
        endHourPicker.setMaxValue(23);
        startMinutePicker.setMinValue(0);
        startMinutePicker.setMaxValue(59);
        endMinutePicker.setMinValue(0);
        endMinutePicker.setMaxValue(59);
    }

    /**
     * Both hours come first and then both minutes, not start time then end time; setTime(8, 18,
     * 30, 0) means 08:30 to 18:00.
     */
    public void setTime(int startHour, int endHour, int startMinute, int endMinute) {
        startHourPicker.setValue(startHour, null);
        endHourPicker.setValue(endHour, null);
        startMinutePicker.setValue(startMinute, null);
        endMinutePicker.setValue(endMinute, null);
    }

    /**
     * @return start hour, end hour, start minute, end minute (the order of setTime)
     */
    public List<Integer> getTime() {
        // A new list is built on each call, so changing it does not move the wheels.
        List<Integer> time = new ArrayList<>();
        time.add(startHourPicker.getValue());
        time.add(endHourPicker.getValue());
        time.add(startMinutePicker.getValue());
        time.add(endMinutePicker.getValue());
        return time;
    }

    @Override
    public void clearFocus() {
        // Each wheel is cleared as well, so none keeps focus after the layout gives it up.
        super.clearFocus();
        startHourPicker.clearFocus();
        endHourPicker.clearFocus();
        startMinutePicker.clearFocus();
        endMinutePicker.clearFocus();
    }
}
