package com.h3c.magic.commonres.view.pickerview.listener;

import com.h3c.magic.commonres.view.pickerview.TimePickerDialog;

/**
 * Told the time the user confirmed in a TimePickerDialog.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
