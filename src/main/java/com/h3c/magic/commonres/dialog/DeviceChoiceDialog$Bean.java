package com.h3c.magic.commonres.dialog;

import androidx.annotation.Nullable;

/**
 * One row of data: value holds a payload of type T, and tip may be null.
 */
public class DeviceChoiceDialog$Bean<T> {
    public String label;
    public String subtitle;
    @Nullable
    public String tip;
    public boolean selected;
    public int index;
    public T value;

}
