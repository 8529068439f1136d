package com.h3c.magic.commonres.view.pickerview.data;

/**
 * The fields a TimePickerDialog shows.
 */
public enum Type {
    /** year, month, day, hour and minute */
    ALL
}
