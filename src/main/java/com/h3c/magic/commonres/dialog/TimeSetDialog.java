/*
 * A bottom-anchored dialog that lets the user choose a start and an end time with four number
 * pickers. setTime stores initial values, initViews copies them into the pickers and wires the OK
 * and Cancel buttons, and both buttons report to an optional OnClickListener along with the tag
 * field. The dialog closes itself on neither button; SimpleOnClickListener supplies a cancel that
 * dismisses it.
 */
package com.h3c.magic.commonres.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h3c.magic.commonres.R;

import net.simonvt.numberpicker.NumberPicker;

public class TimeSetDialog extends BaseDialog {

    private TextView cancelButton, okButton;
    private NumberPicker startHourPicker, endHourPicker, startMinutePicker, endMinutePicker;
    /**
     * Only initial values, read once in initViews; the choice made by the user is read straight
     * from the pickers at confirm time, not stored here.
     */
    private int startHour = 0, endHour = 0, startMinute = 0, endMinute = 0;
    /**
     * Passed back unchanged in both callbacks.
     */
    private int tag = 0;

    private OnClickListener clickListener;

    public TimeSetDialog() {
    }

    /**
     * Has an effect only if called before the view is built, since initViews is the only place
     * these values reach the pickers; the argument order is start hour, end hour, then the two
     * minutes.
     */
    public void setTime(int startHour, int endHour, int startMinute, int endMinute) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    @Override
    public void initViews(View view) {
        cancelButton = (TextView) view.findViewById(R.id.dlg_cancel);
        okButton = (TextView) view.findViewById(R.id.dlg_ok);
        startHourPicker = (NumberPicker) view.findViewById(R.id.dlg_start_hour);
        endHourPicker = (NumberPicker) view.findViewById(R.id.dlg_end_hour);
        startMinutePicker = (NumberPicker) view.findViewById(R.id.dlg_start_min);
        endMinutePicker = (NumberPicker) view.findViewById(R.id.dlg_end_min);

        // Hours run 0–23 and minutes 0–59; there is no check that the start comes before the end,
        // so 22:30 to 06:00 is reported as is.
        startHourPicker.setMaxValue(23);
        endHourPicker.setMaxValue(23);
        startHourPicker.setMinValue(0);
        endHourPicker.setMinValue(0);
        startHourPicker.setValue(startHour, null);
        endHourPicker.setValue(endHour, null);

        startMinutePicker.setMaxValue(59);
        endMinutePicker.setMaxValue(59);
        startMinutePicker.setMinValue(0);
        endMinutePicker.setMinValue(0);
        startMinutePicker.setValue(startMinute, null);
        endMinutePicker.setValue(endMinute, null);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared before the getValue calls, so the values are read once no
                // picker is still being edited.
                clearPickerFocus();
                if (clickListener != null) {
                    // Confirming does not dismiss the dialog; the listener decides whether to
                    // close it.
                    clickListener.onConfirm(TimeSetDialog.this, startHourPicker.getValue(), endHourPicker.getValue(), startMinutePicker.getValue(), endMinutePicker.getValue(), tag);
                }
            }
        });
        // With no listener set, Cancel does nothing and the dialog stays open.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel(TimeSetDialog.this, tag);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_dialog_time_set;
    }

    @Override
    protected void initDefaults() {
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    public void clearPickerFocus() {
        startHourPicker.clearFocus();
        endHourPicker.clearFocus();
        startMinutePicker.clearFocus();
        endMinutePicker.clearFocus();
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onConfirm(TimeSetDialog dialog, int startHour, int endHour, int startMinute, int endMinute, int tag);

        void onCancel(TimeSetDialog dialog, int tag);
    }


    /**
     * Subclasses only need to implement onConfirm; cancel closes the dialog through dismissDialog.
     */
    public static abstract class SimpleOnClickListener implements OnClickListener {

        public SimpleOnClickListener() {
        }

        @Override
        public void onCancel(TimeSetDialog dialog, int tag) {
            dialog.dismissDialog();
        }
    }
}
